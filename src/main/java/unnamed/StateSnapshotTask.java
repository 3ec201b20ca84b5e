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

    public StateSnapshotTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((DerivedState) this.target).derived.getValue();
            case 1:
                return ((DerivedState) this.target).computeValue();
            default:
                ArrayList arrayList = ((EntryList) this.target).entries;
                // Sized for one key per entry, which is the most the loop can insert.
                MutableScatterMap scatterTable = new MutableScatterMap(arrayList.size());
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    KeyInfo keyedValue = (KeyInfo) arrayList.get(i);
                    Object obj = keyedValue;
                    Object obj2 = keyedValue.getObjectKey();
                    int i2 = keyedValue.getKey();
                    // The key is the id alone when extra is null, and id plus extra otherwise, so
                    // equal ids with different extras stay apart.
                    Object obj3 = obj2 != null ? new JoinedKey(i2, keyedValue.getObjectKey()) : Integer.valueOf(i2);
                    int iIndexOf = scatterTable.findInsertIndex(obj3);
                    Object existing = null;
                    boolean z = iIndexOf < 0;
                    if (!z) {
                        existing = scatterTable.values[iIndexOf];
                    }
                    // Several entries under one key are collected into a list
                    if (existing != null) {
                        if (existing instanceof MutableObjectList) {
                            ((MutableObjectList) existing).add(obj);
                            obj = existing;
                        } else {
                            // A single entry stays bare. A second entry moves both into a
                            // MutableObjectList in arrival order, and later ones are appended to it.
                            Object[] objArr2 = ContainerHelpersKt.EMPTY_OBJECTS;
                            MutableObjectList valueList = new MutableObjectList(2);
                            valueList.add(existing);
                            valueList.add(obj);
                            obj = valueList;
                        }
                    }
                    if (z) {
                        // A negative index encodes the free slot as its complement, e.g. -4 means
                        // slot 3.
                        int i3 = ~iIndexOf;
                        scatterTable.keys[i3] = obj3;
                        scatterTable.values[i3] = obj;
                    } else {
                        scatterTable.values[iIndexOf] = obj;
                    }
                }
                return new SnapshotMap(scatterTable);
        }
    }
}
