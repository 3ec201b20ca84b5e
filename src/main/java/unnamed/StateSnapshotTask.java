package unnamed;

import java.util.ArrayList;

/**
 * MuxerEvent selects what compute returns: 0 reads the derived value, 1 recomputes it, and
 * anything else builds a map from the entry list.
 */
public final class StateSnapshotTask implements ComposableContent {
    public final int MuxerEvent;
    public final Object target;

    public StateSnapshotTask(int i, Object obj) {
        this.MuxerEvent = i;
        this.target = obj;
    }

    @Override // unnamed.ComposableContent
    public final Object compute() {
        switch (this.MuxerEvent) {
            case 0:
                return ((DerivedState) this.target).derived.getValue();
            case 1:
                return ((DerivedState) this.target).computeValue();
            default:
                ArrayList arrayList = ((EntryList) this.target).entries;
                // Sized for one key per entry, which is the most the loop can insert.
                ScatterTable scatterTable = new ScatterTable(arrayList.size());
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    KeyedValue keyedValue = (KeyedValue) arrayList.get(i);
                    Object obj = keyedValue;
                    Object obj2 = keyedValue.extra;
                    int i2 = keyedValue.id;
                    // The key is the id alone when extra is null, and id plus extra otherwise, so
                    // equal ids with different extras stay apart.
                    Object obj3 = obj2 != null ? new JoinedKey(i2, keyedValue.extra) : Integer.valueOf(i2);
                    int iIndexOf = scatterTable.indexOf(obj3);
                    Object existing = null;
                    boolean z = iIndexOf < 0;
                    if (!z) {
                        existing = scatterTable.values[iIndexOf];
                    }
                    // Several entries under one key are collected into a list
                    if (existing != null) {
                        if (existing instanceof ValueList) {
                            ((ValueList) existing).add(obj);
                            obj = existing;
                        } else {
                            // A single entry stays bare. A second entry moves both into a
                            // ValueList in arrival order, and later ones are appended to it.
                            Object[] objArr2 = EmptyObjects.EMPTY;
                            ValueList valueList = new ValueList(2);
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
