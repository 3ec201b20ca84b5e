// Stand-in for Media3's ExoPlayerImpl (not served here): the player that ExoPlayer.Builder makes.
// It keeps the playback state (play/pause, position, track selection parameters, video output)
// and tells its listeners and analytics of changes. It holds no media yet: its timeline and
// tracks are empty and it stays idle.
package androidx.media3.exoplayer;

import android.os.Looper;
import android.view.SurfaceView;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public class ExoPlayerImpl extends BasePlayer implements ExoPlayer {
    public final ListenerSet<Player.Listener> listeners = new ListenerSet<>();
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(Clock.DEFAULT);
    public final ComponentListener componentListener = new ComponentListener(this);
    public Object videoOutput;
    private boolean playWhenReady;
    private long positionMs;
    private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;

    public ExoPlayerImpl(ExoPlayer.Builder builder, Player wrappingPlayer) {
        analyticsCollector.setPlayer(this, Looper.getMainLooper());
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        listeners.sendEvent(5, listener -> listener.onPlayWhenReadyChanged(playWhenReady, 1));
        if (wasPlaying != isPlaying()) {
            listeners.sendEvent(7, listener -> listener.onIsPlayingChanged(isPlaying()));
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return getPlaybackState() == STATE_READY && playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        // Always idle in this stub, so isPlaying never turns true and only the play-when-ready
        // event fires; Media3's player moves through buffering, ready and ended once media is
        // prepared.
        return STATE_IDLE;
    }

    @Override
    public void seekTo(long positionMs) {
        // Stores the clamped target and notifies no listener; Media3's player reports a seek to
        // its listeners as a position discontinuity.
        this.positionMs = Math.max(0, positionMs);
    }

    @Override
    public long getCurrentPosition() {
        // Returns the last seek target, which never advances; Media3's player derives the position
        // from its playback state as media plays.
        return positionMs;
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        videoOutput = surfaceView;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsCollector.addListener(listener);
    }

    /** Every command is available: no wrapper restricts this player. */
    @Override
    public boolean isCommandAvailable(int command) {
        return true;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public PlaybackException getPlayerError() {
        return null;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return Timeline.EMPTY;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    @Override
    public Tracks getCurrentTracks() {
        return Tracks.EMPTY;
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        if (parameters.equals(trackSelectionParameters)) {
            return;
        }
        trackSelectionParameters = parameters;
        listeners.sendEvent(19, listener -> listener.onTrackSelectionParametersChanged(parameters));
    }

    /**
     * The renderers' listener. Copies that R8 inlined reach the player through the outer-instance
     * field, which the stand-in names as javac does.
     */
    public static final class ComponentListener implements VideoRendererEventListener {
        public final ExoPlayerImpl this$0;

        ComponentListener(ExoPlayerImpl player) {
            this.this$0 = player;
        }
    }
}
