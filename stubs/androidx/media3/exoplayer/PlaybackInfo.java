// Stand-in for Media3's PlaybackInfo (package-private there, not served here): the player's
// buffered duration and whether it is loading. Copies that R8 inlined read it from the player,
// so the stand-in makes it public.
package androidx.media3.exoplayer;

public final class PlaybackInfo {
    public final int playbackState;
    public final boolean isLoading;
    public volatile long totalBufferedDurationUs;

    public PlaybackInfo(int playbackState, boolean isLoading, long totalBufferedDurationUs) {
        this.playbackState = playbackState;
        this.isLoading = isLoading;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
    }
}
