/*
 * A posted Runnable that invokes the tracker's listener only while the tracker is neither finished
 * nor closed, so a refusal that arrives after the session has ended notifies no one.
 */
package unnamed;

/**
 * Kind 24: on the main thread, tells the tracker's listener that the control API refused the
 * session's reports.
 */
public final class ReauthTask implements Runnable {

    public final int kind;
    public final CheckpointTracker tracker;

    public ReauthTask(int kind, CheckpointTracker tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (!tracker.finished && !tracker.closed) {
            tracker.listener.invoke();
        }
    }
}
