// Stand-in for Media3's MediaItem (not served here): what a player plays; the project only
// receives it in a listener callback.
package androidx.media3.common;

public final class MediaItem {
    private MediaItem() {}
}
