/*
 * Marks the source as the current play. If the status still refers to that play, it also records
 * it as playing with no error.
 */
package unnamed;

/**
 * What the app keeps of the play on screen.
 */
public final class HomeIconCache {

    private HomeIconCache() {
    }

    /** The source's first frame is shown: it is the play on screen, and the status says it plays. */
    public static void recordPlayback(ControlApi api, PlaybackSource source) {
        api.lastPlayId = source.id;
        ApiStatus status = api.status;
        // Holding the status lock keeps the id check and both writes together.
        synchronized (status) {
            if (source.id.equals(status.playId)) {
                status.playState = "playing";
                status.playError = null;
            }
        }
    }
}
