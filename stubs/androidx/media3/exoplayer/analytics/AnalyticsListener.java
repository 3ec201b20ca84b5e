// Stand-in for Media3's AnalyticsListener (not served here): player events with the time they
// happened at.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Timeline;

public interface AnalyticsListener {
    default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
    }

    /** When an event happened: the clock time and where the player was. */
    final class EventTime {
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        public final long eventPlaybackPositionMs;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, long eventPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
        }
    }
}
