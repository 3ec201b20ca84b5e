/*
 * Holds one shared, mutable int-keyed map created with capacity 0, and a factory for new maps with
 * the default capacity.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public abstract class ConstantsHolder {
    public static final MutableIntObjectMap DEFAULT = new MutableIntObjectMap(0);

    public static final MutableIntObjectMap create() {
        return new MutableIntObjectMap();
    }
}
