// Stands in for Guava's AbstractMapBasedMultimap.AsMap, a multimap's map view over one of its maps
// (the whole map or a range of it) from each key to its values.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class AsMap extends AbstractMap {
    public final Map backingMap;

    public AsMap(AbstractMapBasedMultimap owner, Map map) {
        this.backingMap = map;
    }

    @Override
    public Set entrySet() {
        // Unlike Guava's, these entries hold the raw value collections, and removing one leaves
        // totalSize unchanged.
        return backingMap.entrySet();
    }
}
