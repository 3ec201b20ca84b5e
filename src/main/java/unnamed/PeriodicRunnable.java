/*
 * One tick of a repeating report loop on the tracker's handler. A report goes to the executor only
 * when a checkpoint exists, the deadline has passed and compareAndSet wins the saving flag, which
 * NotifyTask clears afterwards. The tick then posts itself again, so the loop stops only once
 * finished or closed is seen.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Kind 3: every 5 seconds while the tracker is open, reports its checkpoint once the report
 * deadline has passed and no report is under way.
 */
public final class PeriodicRunnable implements Runnable {

    public final int kind;
    public final CheckpointTracker tracker;

    public PeriodicRunnable(int kind, CheckpointTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.finished || tracker.closed) {
            return;
        }
        Checkpoint checkpoint = tracker.checkpoint;
        // elapsedRealtime counts from boot, including deep sleep, so wall-clock changes do not
        // move the deadline.
        if (checkpoint != null && SystemClock.elapsedRealtime() >= tracker.deadline && tracker.saving.compareAndSet(false, true)) {
            tracker.executor.execute(new NotifyTask(25, tracker, checkpoint));
        }
        tracker.handler.postDelayed(this, 5000);
    }
}
