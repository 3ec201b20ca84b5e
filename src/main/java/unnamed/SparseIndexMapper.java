package unnamed;

import java.util.Arrays;

public final class SparseIndexMapper implements IndexMapper {
    public final SparseIndex index;

    public SparseIndexMapper(SparseIndex value) {
        this.index = value;
    }

    /**
     * Collects the key of every occupied table slot with its looked-up value, makes sure 0 and
     * emptyIndex are present, and returns them sorted.
     */
    @Override
    public final IndexMap map(IndexSource value) {
        SparseIndex current = index;
        IntArrayList indices = new IntArrayList((current.table.capacity + 2));
        ValueCache cache = new ValueCache(current.table.capacity);

        int[] keys = current.table.keys;
        Object[] values = current.table.values;
        long[] controlBytes = current.table.control;
        int maxIndex = controlBytes.length - 2;

        if (maxIndex >= 0) {
            for (int baseIndex = 0; baseIndex <= maxIndex; baseIndex++) {
                long controlValue = controlBytes[baseIndex];

                // -9187201950435737472L equals 0x8080808080808080L. A group of eight control bytes
                // is skipped only when every byte has its high bit set and its lowest bit clear.
                if ((((~controlValue << 7) & controlValue) & 0x8080808080808080L) != -9187201950435737472L) {
                    // offset is 1 only on the last group (baseIndex == maxIndex), so that group
                    // reads 7 slots and then the loop stops.
                    int offset = (((baseIndex - maxIndex) ^ -1) >>> 31);
                    int bitIndex = 8 - offset;

                    for (int slot = 0; slot < bitIndex; slot++) {
                        // A slot is occupied when its control byte's high bit is clear.
                        if ((controlValue & 0x80) <= 0x7F) {
                            // Group 2, slot 3 maps to array index 19.
                            int arrayIndex = (baseIndex << 3) + slot;
                            int keyVal = keys[arrayIndex];
                            SparseEntry entry = (SparseEntry) values[arrayIndex];
                            indices.add(keyVal);
                            cache.put(keyVal, new IndexedValue((LookupValue) value.lookup.get(entry.key), entry.value));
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
        if (!current.table.hasIndex(0)) {
            // 0 goes in at the front and later entries shift right. The final sort fixes the order
            // either way.
            int addPos = indices.size;
            if (addPos < 0) {
                ErrorLogger.log("Index must be between 0 and size");
                return null;
            }
            indices.ensureCapacity(addPos + 1);
            int[] data = indices.data;
            int size = indices.size;
            if (size != 0) {
                ArrayUtil.copyInto(1, 0, size, data, data);
            }
            data[0] = 0;
            indices.size++;
        }

        // The end index is always present as well
        if (!current.table.hasIndex(current.emptyIndex)) {
            indices.add(current.emptyIndex);
        }

        int currSize = indices.size;
        if (currSize != 0) {
            int[] updateArray = indices.data;
            updateArray.getClass();
            // Only the first currSize entries are sorted, since data can be longer than size.
            Arrays.sort(updateArray, 0, currSize);
        }

        return new IndexMap(indices, cache, current.emptyIndex, Metadata.EMPTY);

    }
}
