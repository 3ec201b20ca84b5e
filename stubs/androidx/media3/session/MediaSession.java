// Stand-in for Media3's MediaSession (not served here): its Callback, whose every method has a
// default.
package androidx.media3.session;

public class MediaSession {
    private MediaSession() {}

    public interface Callback {
    }
}
