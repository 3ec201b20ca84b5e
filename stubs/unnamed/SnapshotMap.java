// Stands in for the runtime's MultiValueMap (a value class whose boxing Java cannot call): the
// scatter map from each key to its one value or to a MutableObjectList of its values.
package unnamed;

import androidx.collection.MutableScatterMap;

public final class SnapshotMap {
    public final MutableScatterMap map;

    public SnapshotMap(MutableScatterMap map) {
        this.map = map;
    }
}
