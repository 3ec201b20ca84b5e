// Stands in for Guava's AbstractMapBasedMultimap.WrappedList: the list of one key's values in a
// multimap (or a sublist of it, through its ancestor), whose additions count in the multimap's
// total and put the key in its map when the list was empty.
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Unlike Guava's WrappedList, set and remove throw here, from AbstractList, and nothing refreshes
 * the delegate from the map.
 */
public class WrappedList extends AbstractList {
    public final AbstractMapBasedMultimap parent;
    public final Object key;
    public final List delegate;
    public final WrappedList ancestor;

    public WrappedList(AbstractMapBasedMultimap parent, Object key, List delegate, WrappedList ancestor) {
        this.parent = parent;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void add(int index, Object element) {
        boolean wasEmpty = delegate.isEmpty();
        delegate.add(index, element);
        parent.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    private void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            parent.map.put(key, delegate);
        }
    }
}
