/*
 * Turns the entries of a SparseIndex hash table into an IndexMap: a sorted list of key indices
 * that always includes 0 and emptyIndex, plus a map from each stored key to an IndexedValue of the
 * looked-up key and the entry's value.
 */
package unnamed;

import androidx.collection.MutableIntList;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.internal.RuntimeHelpersKt;
import androidx.compose.animation.core.AnimationVector;
import java.util.Arrays;
import kotlin.collections.ArraysKt;
import unnamed.IndexMap.Metadata;

public final class SparseIndexMapper implements IndexMapper {
    public final SparseIndex index;

    public SparseIndexMapper(SparseIndex value) {
        this.index = value;
    }

    @Override
    public final IndexMap map(IndexSource value) {
        SparseIndex current = index;
        MutableIntList indices = new MutableIntList((current.table.getCapacity() + 2));
        MutableIntObjectMap cache = new MutableIntObjectMap(current.table.getCapacity());

        int[] keys = current.table.keys;
        Object[] values = current.table.values;
        long[] controlBytes = current.table.metadata;
        int maxIndex = controlBytes.length - 2;

        if (maxIndex >= 0) {
            for (int baseIndex = 0; baseIndex <= maxIndex; baseIndex++) {
                long controlValue = controlBytes[baseIndex];

                // A group is skipped when every one of its eight metadata bytes has the high bit
                // set and the low bit clear.
                if ((((~controlValue << 7) & controlValue) & 0x8080808080808080L) != -9187201950435737472L) {
                    // offset is 1 only when baseIndex equals maxIndex, so earlier groups scan 8
                    // slots and the last scans 7, then the loop stops; with maxIndex 2, groups 0
                    // and 1 give 8 slots and group 2 gives 7.
                    int offset = (((baseIndex - maxIndex) ^ -1) >>> 31);
                    int bitIndex = 8 - offset;

                    for (int slot = 0; slot < bitIndex; slot++) {
                        // A slot holds an entry when the high bit of the lowest byte is clear;
                        // shifting right by 8 brings the next slot's byte down.
                        if ((controlValue & 0x80) <= 0x7F) {
                            int arrayIndex = (baseIndex << 3) + slot;
                            int keyVal = keys[arrayIndex];
                            SparseEntry entry = (SparseEntry) values[arrayIndex];
                            indices.add(keyVal);
                            cache.put(keyVal, new IndexedValue((AnimationVector) value.lookup.invoke(entry.key), entry.value));
                        }
                        controlValue = controlValue >> 8;
                    }
                    if (bitIndex != 8) {
                        break;
                    }
                }
                if (baseIndex == maxIndex) {
                    break;
                }
            }
        }

        // Index 0 is always present, inserted at the front
        if (!current.table.containsKey(0)) {
            int addPos = indices._size;
            if (addPos < 0) {
                RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
                return null;
            }
            indices.ensureCapacity(addPos + 1);
            int[] data = indices.content;
            int size = indices._size;
            if (size != 0) {
                ArraysKt.copyInto(data, data, 1, 0, size);
            }
            data[0] = 0;
            indices._size++;
        }

        // The end index is always present as well
        if (!current.table.containsKey(current.emptyIndex)) {
            indices.add(current.emptyIndex);
        }

        // Hash order is arbitrary, so the list is sorted: table keys 5 and 2 with emptyIndex 9
        // give [5, 2], then [0, 5, 2], then [0, 5, 2, 9], sorted to [0, 2, 5, 9]. Only table keys
        // get cache entries.
        int currSize = indices._size;
        if (currSize != 0) {
            int[] updateArray = indices.content;
            updateArray.getClass();
            Arrays.sort(updateArray, 0, currSize);
        }

        return new IndexMap(indices, cache, current.emptyIndex, Metadata.EMPTY);

    }
}
