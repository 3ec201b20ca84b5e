/*
 * Gathers the latest playback, control, catalogue, guide and image results in one mutable object
 * that is read for diagnostics. Its fields are public, and each recording method is synchronized
 * on the object. The play-specific methods change state only for the play whose id is current.
 */
package unnamed;

/**
 * What the app last saw of playback, control, catalogue, guide and images, for diagnostics.
 * Writers hold the object's lock.
 */
public final class ApiStatus {

    public String playId = "";
    public String playState = "";
    public String controlState = "";
    public String catalogState = "";
    public String epgState = "";
    public String playError;
    public String controlError;
    public Integer httpCode;
    public int catalogSize;
    public int epgSize;
    public int imagesLoaded;
    public int imagesFailed;
    public long startupMs;

    public final synchronized void recordImage(boolean loaded) {
        if (loaded) {
            imagesLoaded++;
        } else {
            imagesFailed++;
        }
    }

    /** The play's first frame came startupMs after it opened. */
    public final synchronized void recordStartup(long startupMs, String playId) {
        // Results for another play id are dropped, so a late event from an earlier play cannot
        // overwrite the current one; e.g. with playId "b", recordStartup(900, "a") changes
        // nothing.
        if (playId.equals(this.playId)) {
            this.startupMs = startupMs;
        }
    }

    /** The play failed: in its decoder, or in reading its stream. */
    public final synchronized void recordError(String playId, boolean decoder) {
        if (playId.equals(this.playId)) {
            this.playState = "failed";
            this.playError = decoder ? "decoder" : "playback";
        }
    }

    /** Forgets the catalogue after a failed load. */
    public final synchronized void reset() {
        // Only the catalogue fields change; the guide, the image counts and the play fields keep
        // their values.
        catalogSize = 0;
        catalogState = "error";
    }
}
