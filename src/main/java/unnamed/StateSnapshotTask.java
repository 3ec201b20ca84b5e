/*
 * Builds or reads state on demand as a Function0. Kinds 0 and 1 read or recompute a DerivedState's
 * value. Any other kind groups an EntryList's KeyInfo entries by key into a MutableScatterMap and
 * wraps it in a SnapshotMap, with entries that share a key keeping their list order.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.internal.ContainerHelpersKt;
import androidx.compose.runtime.composer.gapbuffer.KeyInfo;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/**
 * kind selects what invoke returns: 0 reads the derived value, 1 recomputes it, and
 * anything else builds a map from the entry list.
 */
public final class StateSnapshotTask implements Function0 {
    public final int kind;
    public final Object target;

    public StateSnapshotTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((DerivedState) this.target).derived.getValue();
            case 1:
                return ((DerivedState) this.target).computeValue();
            default:
                ArrayList entries = ((EntryList) this.target).entries;
                // The map is sized to the entry count, the most distinct keys there can be.
                MutableScatterMap scatterTable = new MutableScatterMap(entries.size());
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    KeyInfo keyedValue = (KeyInfo) entries.get(i);
                    Object groupValue = keyedValue;
                    Object objectKey = keyedValue.getObjectKey();
                    int keyId = keyedValue.getKey();
                    // An entry with an object key is keyed by a JoinedKey of both parts, so two
                    // entries with int key 5 but different object keys stay in separate buckets;
                    // without an object key the boxed int alone is the key.
                    Object key = objectKey != null ? new JoinedKey(keyId, keyedValue.getObjectKey()) : Integer.valueOf(keyId);
                    // A non-negative result is the slot already holding key; a negative one
                    // encodes a free slot, recovered with ~ below, so -4 gives slot 3.
                    int insertIndex = scatterTable.findInsertIndex(key);
                    Object existing = null;
                    boolean isAbsent = insertIndex < 0;
                    if (!isAbsent) {
                        existing = scatterTable.values[insertIndex];
                    }
                    // Several entries under one key are collected into a list
                    if (existing != null) {
                        if (existing instanceof MutableObjectList) {
                            ((MutableObjectList) existing).add(groupValue);
                            groupValue = existing;
                        } else {
                            // A single entry stays bare. A second entry moves both into a
                            // MutableObjectList in arrival order, and later ones are appended to it.
                            Object[] emptyObjects = ContainerHelpersKt.EMPTY_OBJECTS;
                            MutableObjectList valueList = new MutableObjectList(2);
                            valueList.add(existing);
                            valueList.add(groupValue);
                            groupValue = valueList;
                        }
                    }
                    // A new key fills both arrays at the free slot, while a known key only has its
                    // value replaced, now the grown list.
                    if (isAbsent) {
                        int freeSlot = ~insertIndex;
                        scatterTable.keys[freeSlot] = key;
                        scatterTable.values[freeSlot] = groupValue;
                    } else {
                        scatterTable.values[insertIndex] = groupValue;
                    }
                }
                // The finished table is returned wrapped, and no further entries are added to it
                // here.
                return new SnapshotMap(scatterTable);
        }
    }
}
