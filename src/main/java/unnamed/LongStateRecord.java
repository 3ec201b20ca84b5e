/*
 * The snapshot system copies records through create and assign. create makes a new record holding
 * this value, and assign copies another record's value into this one.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

/**
 * One snapshot's value of a MutableLongState. Records of the same state are chained through the
 * runtime's next link, newest first.
 */
public final class LongStateRecord extends StateRecord {
    public long value;

    public LongStateRecord(long snapshotId, long value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(StateRecord value) {
        // The argument must be a LongStateRecord, or the cast throws ClassCastException.
        this.value = ((LongStateRecord) value).value;
    }

    @Override
    public final StateRecord create() {
        // The new record keeps this record's snapshot id.
        return create(getSnapshotId$runtime());
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return new LongStateRecord(snapshotId, this.value);
    }
}
