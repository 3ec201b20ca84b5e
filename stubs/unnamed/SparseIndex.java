// Stands in for animation-core's keyframes config as SparseIndexMapper reads it: the keyframes by
// time in milliseconds (SparseEntry values) and the duration (emptyIndex).
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class SparseIndex {
    public final MutableIntObjectMap table;
    public final int emptyIndex;

    public SparseIndex(MutableIntObjectMap table, int emptyIndex) {
        this.table = table;
        this.emptyIndex = emptyIndex;
    }
}
