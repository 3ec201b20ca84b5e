/*
 * Persists one checkpoint off the handler thread, on the executor that PeriodicRunnable hands it
 * to.
 */
package unnamed;

/**
 * Kind 25: reports a checkpoint, then lets the tracker queue the next report.
 */
public final class NotifyTask implements Runnable {

    public final int kind;
    public final CheckpointTracker tracker;
    public final Checkpoint checkpoint;

    public NotifyTask(int kind, CheckpointTracker tracker, Checkpoint checkpoint) {
        this.kind = kind;
        this.tracker = tracker;
        this.checkpoint = checkpoint;
    }

    @Override
    public void run() {
        try {
            tracker.persist(checkpoint);
        } finally {
            // Cleared in finally so that a persist that throws still frees the flag.
            // PeriodicRunnable claims the flag with compareAndSet, so a flag left true would block
            // every later report.
            tracker.saving.set(false);
        }
    }
}
