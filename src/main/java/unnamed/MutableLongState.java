/*
 * Holds a long in Compose's snapshot system. Reads go through SnapshotKt.readable on the record
 * chain. Writes take the snapshot lock to get a writable record, and each real change is reported
 * with notifyWrite. The same value is exposed boxed through getValue and setValue, as a
 * destructuring pair, and as a Parcel entry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutableLongState extends StateObjectImpl
        implements Parcelable, androidx.compose.runtime.MutableLongState, StateObject, SnapshotMutableState<Long> {

    public LongStateRecord currentRecord;

    @Override
    public final StateRecord getFirstStateRecord() {
        return currentRecord;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord applied, StateRecord current) {
        // Two snapshots that wrote the same long merge by keeping the applied record; differing
        // values return null, which the snapshot system treats as a conflict it cannot merge.
        LongStateRecord appliedRecord = (LongStateRecord) applied;
        LongStateRecord currentRecord = (LongStateRecord) current;
        if (appliedRecord.value == currentRecord.value) {
            return applied;
        }
        return null;
    }

    @Override
    public final void prependStateRecord(StateRecord value) {
        // Throws NullPointerException on a null record before the cast and store.
        value.getClass();
        currentRecord = (LongStateRecord) value;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long getLongValue() {
        LongStateRecord current = SnapshotKt.readable(
                currentRecord,
                this
        );
        return current.value;
    }

    @Override
    public final Long getValue() {
        return getLongValue();
    }

    public final void setLongValue(long value) {
        LongStateRecord current = SnapshotKt.current(this.currentRecord);
        // Writing the value already held does nothing: no record is copied and no observers are
        // notified.
        if (current.value != value) {
            LongStateRecord r = this.currentRecord;
            Snapshot snapshot;
            // The writable record is chosen and updated inside the global snapshot lock; the write
            // notification runs only after the lock is released.
            synchronized (SnapshotKt.getLock()) {
                snapshot = SnapshotKt.currentSnapshot();
                LongStateRecord r2 = SnapshotKt.overwritableRecord(
                        r,
                        this,
                        snapshot,
                        current
                );
                r2.value = value;
            }
            SnapshotKt.notifyWrite(
                    snapshot,
                    this
            );
        }
    }

    @Override
    public final void setValue(Long value) {
        setLongValue(((Number) value).longValue());
    }

    @Override
    public final Long component1() {
        return getLongValue();
    }

    @Override
    public final Function1<Long, Unit> component2() {
        // Setter half of the destructuring pair; each call goes through setLongValue, so writing
        // an equal value is still skipped.
        return value -> {
            setLongValue(value);
            return Unit.INSTANCE;
        };
    }

    @Override
    public final String toString() {
        LongStateRecord current = SnapshotKt.current(this.currentRecord);
        return "MutableLongState(value=" + current.value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // Only the current long is written; reading it back is left to CREATOR.
        out.writeLong(getLongValue());
    }

    public MutableLongState(long value) {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        LongStateRecord record = new LongStateRecord(snapshot.getSnapshotId(), value);
        // Outside the global snapshot, a second record with snapshot id 1 is chained behind the
        // first, so snapshots that cannot see the creating snapshot's record still read the
        // initial value.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.setNext$runtime(new LongStateRecord(1L, value));
        }
        this.currentRecord = record;
    }

    public static final Parcelable.Creator<MutableLongState> CREATOR = new ParcelCreator(9);
}
