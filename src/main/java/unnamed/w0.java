package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function1;

/**
 * Base for lists whose change operations (c, b, h, g, f, d) return a w0 result instead of a
 * boolean.
 */
public abstract class w0 extends AbstractList {
    public w0() {
        super();
    }

    @Override
    public final boolean contains(Object o) {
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
        for (Object o : iterable) {
            if (!contains(o)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the result through the builder from e(), adding the whole collection in one call.
     */
    public w0 d(Collection collection) {
        tv1 builder = e();
        builder.addAll(collection);
        return builder.c();
    }

    public abstract w0 c(Object element);

    public abstract tv1 e();

    public abstract w0 b(int index, Object element);

    public abstract w0 h(int index, Object element);

    public abstract w0 g(int index);

    public abstract w0 f(Function1 predicate);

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
