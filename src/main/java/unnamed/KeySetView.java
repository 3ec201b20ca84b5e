/*
 * Live view of the keys of a multimap's backing map. Queries are answered by the map and its key
 * set, and iteration runs through a KeyIterator over the map's entries. Removal goes through this
 * view so that the owner's totalSize value count stays in step with the values dropped.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import unnamed.AbstractMapBasedMultimap.KeyIterator;

public class KeySetView extends KeySet {
    public final AbstractMapBasedMultimap collection;
    public final Map map;

    public KeySetView(AbstractMapBasedMultimap owner, Map map) {
        this.collection = owner;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Removes entries one at a time through the iterator rather than calling map.clear().
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean containsAll(Collection keys) {
        return this.map.keySet().containsAll(keys);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality and hash are those of the backing map's key set, so this view equals any set
        // with the same keys.
        return this.map.keySet().equals(other);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object key) {
        Collection removedValues = (Collection) this.map.remove(key);
        int removedCount = 0;
        if (removedValues != null) {
            int valueCount = removedValues.size();
            // The removed value collection is emptied and its size is subtracted from totalSize.
            // Example: a key holding 3 values lowers totalSize by 3 and returns true. An absent
            // key, or one whose collection is empty, returns false.
            removedValues.clear();
            this.collection.totalSize -= valueCount;
            removedCount = valueCount;
        }
        return removedCount > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
