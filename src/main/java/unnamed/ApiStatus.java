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

    public final synchronized void recordImage(boolean loaded) {
        if (loaded) {
            imagesLoaded++;
        } else {
            imagesFailed++;
        }
    }

    /** Forgets the catalogue after a failed load. */
    public final synchronized void reset() {
        catalogSize = 0;
        catalogState = "error";
    }
}
