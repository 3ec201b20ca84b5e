// Stands in for Guava's AbstractMapBasedMultimap as its views use it: the map from each key to the
// collection of its values, and the total count of values, which the views keep up to date.
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class AbstractMapBasedMultimap {
    public final Map map;
    public int totalSize;

    /**
     * Unlike Guava, which requires the map to be empty and otherwise throws
     * IllegalArgumentException, this stub accepts any map and leaves totalSize at zero.
     */
    public AbstractMapBasedMultimap(Map map) {
        this.map = map;
    }

    /** The key view's iterator: removing a key also empties its values and takes them off the total. */
    public static final class KeyIterator implements Iterator {
        private final KeySetView view;
        private final Iterator entries;
        private Map.Entry entry;

        public KeyIterator(KeySetView view, Iterator entries) {
            this.view = view;
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Object next() {
            entry = (Map.Entry) entries.next();
            return entry.getKey();
        }

        @Override
        public void remove() {
            Preconditions.checkState(entry != null, "no calls to next() since the last call to remove()");
            Collection values = (Collection) entry.getValue();
            entries.remove();
            view.collection.totalSize -= values.size();
            values.clear();
            entry = null;
        }
    }
}
