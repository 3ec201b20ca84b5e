/*
 * Base for immutable lists whose change methods hand back a new list instead of changing this one.
 * Queries come from the list's own indexOf and listIterator, and bulk adding goes through a
 * builder that the subclass supplies. contains, containsAll, iterator, listIterator and subList
 * are final, so every subclass answers them the same way.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function1;

/**
 * Base for lists whose change operations (adding, replacing, removingAt, removingAll, addingAll)
 * return a new list instead of a boolean.
 */
public abstract class AbstractPersistentList extends AbstractList {
    public AbstractPersistentList() {
        super();
    }

    @Override
    public final boolean contains(Object o) {
        // Membership rests entirely on indexOf, and -1 is the only result that counts as absent.
        return indexOf(o) != -1;
    }

    @Override
    public final boolean containsAll(Collection c) {
        Iterable iterable = c;
        // An empty argument returns true without iterating. The instanceof test always passes
        // because c is declared as a Collection.
        if (iterable instanceof Collection && c.isEmpty()) {
            return true;
        }
        // Stops at the first element missing from this list; e.g. checking [a, x] against a list
        // [a, b] returns false on x, and a duplicate in c is just checked again.
        for (Object o : iterable) {
            if (!contains(o)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the result through the builder from builder(), adding the whole collection in one call.
     */
    public AbstractPersistentList addingAll(Collection collection) {
        // A fresh builder per call: the whole collection goes in with one addAll, and build()
        // makes the list that is returned.
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract AbstractPersistentList adding(Object element);

    public abstract PersistentListBuilder builder();

    public abstract AbstractPersistentList adding(int index, Object element);

    public abstract AbstractPersistentList replacing(int index, Object element);

    public abstract AbstractPersistentList removingAt(int index);

    public abstract AbstractPersistentList removingAll(Function1 predicate);

    @Override
    public final Iterator iterator() {
        // Iteration always starts at position 0.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int start, int end) {
        return super.subList(start, end);
    }
}
