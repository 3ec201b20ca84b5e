// Stand-in for Media3's DeviceInfo (not served here): the playback device's kind; the project only
// receives it in a listener callback.
package androidx.media3.common;

public final class DeviceInfo {
    public static final int PLAYBACK_TYPE_LOCAL = 0;

    /**
     * Only playbackType; Media3's also has volume limits.
     */
    public final int playbackType;

    public DeviceInfo(int playbackType) {
        this.playbackType = playbackType;
    }
}
