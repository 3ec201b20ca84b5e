/*
 * Exposes a SortedMap-backed AsMap as a SortedMap. comparator, firstKey and lastKey are forwarded
 * to the backing map. headMap, subMap and tailMap wrap their results in new SortedGroupMap
 * instances bound to the same owner.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedGroupMap extends AsMap implements SortedMap {
    public SortedSet keySetCache;
    public final AbstractMapBasedMultimap owner;

    public SortedGroupMap(AbstractMapBasedMultimap context, SortedMap map) {
        super(context, map);
        this.owner = context;
    }

    public SortedSet createKeySet() {
        return new SortedKeySet(this.owner, delegate());
    }

    /**
     * The key set is built on the first call and cached. Each range view starts with an empty
     * cache and builds its own.
     */
    public SortedSet getKeySet() {
        SortedSet set = this.keySetCache;
        if (set == null) {
            set = createKeySet();
            this.keySetCache = set;
        }
        return set;
    }

    @Override
    public final Comparator comparator() {
        return delegate().comparator();
    }

    public SortedMap delegate() {
        return (SortedMap) this.backingMap;
    }

    @Override
    public final Object firstKey() {
        return delegate().firstKey();
    }

    @Override
    public SortedMap headMap(Object key) {
        SortedMap map = delegate().headMap(key);
        return new SortedGroupMap(this.owner, map);
    }

    @Override
    public Set keySet() {
        return getKeySet();
    }

    @Override
    public final Object lastKey() {
        return delegate().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        SortedMap map = delegate().subMap(fromKey, toKey);
        return new SortedGroupMap(this.owner, map);
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        SortedMap map = delegate().tailMap(fromKey);
        return new SortedGroupMap(this.owner, map);
    }
}
