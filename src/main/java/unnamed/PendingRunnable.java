/*
 * Runnable that reports a first rendered video frame. It sends event 26,
 * EVENT_RENDERED_FIRST_FRAME, to the analytics collector with the output token and the stored time
 * value, and then to the player's listeners. The host's listener must be ExoPlayerImpl's
 * ComponentListener, or the cast in run throws.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class PendingRunnable implements Runnable {
    public final long $handler;
    public final VideoRendererEventListener.EventDispatcher host;
    public final Object token;

    public PendingRunnable(VideoRendererEventListener.EventDispatcher host, Object obj, long j) {
        this.host = host;
        this.token = obj;
        this.$handler = j;
    }

    @Override
    public final void run() {
        ExoPlayerImpl.ComponentListener callbacks = (ExoPlayerImpl.ComponentListener) this.host.listener;
        String device = Util.DEVICE;
        ExoPlayerImpl player = callbacks.this$0;
        DefaultAnalyticsCollector analytics = player.analyticsCollector;
        // The event time is taken from the period currently being read.
        AnalyticsListener.EventTime stamp = analytics.generateReadingMediaPeriodEventTime();
        Object token = this.token;
        analytics.sendEvent(stamp, 26, listener -> listener.onRenderedFirstFrame(stamp, token, this.$handler));
        // Compared by identity: a frame from an output that is no longer the player's video output
        // reaches analytics only.
        if (player.videoOutput == token) {
            player.listeners.sendEvent(26, Player.Listener::onRenderedFirstFrame);
        }
    }
}
