// Stands in for Guava's AbstractMapBasedMultimap.SortedKeySet: the key view of a sorted map of a
// multimap, a sorted set whose ranges are views of the map's ranges.
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends KeySetView implements SortedSet {
    public SortedKeySet(AbstractMapBasedMultimap owner, SortedMap map) {
        super(owner, map);
    }

    private SortedMap sortedMap() {
        return (SortedMap) map;
    }

    @Override
    public Comparator comparator() {
        return sortedMap().comparator();
    }

    @Override
    public Object first() {
        return sortedMap().firstKey();
    }

    @Override
    public Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return new SortedKeySet(collection, sortedMap().headMap(toElement));
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySet(collection, sortedMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new SortedKeySet(collection, sortedMap().tailMap(fromElement));
    }
}
