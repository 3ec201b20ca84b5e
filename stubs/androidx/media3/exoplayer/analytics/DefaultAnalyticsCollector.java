// Stand-in for Media3's DefaultAnalyticsCollector (not served here): stamps player events with the
// time and the player's position, and sends them to the analytics listeners.
package androidx.media3.exoplayer.analytics;

import android.os.Looper;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

public final class DefaultAnalyticsCollector {
    private final Clock clock;
    private final ListenerSet<AnalyticsListener> listeners = new ListenerSet<>();
    private Player player;

    public DefaultAnalyticsCollector(Clock clock) {
        this.clock = clock;
    }

    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    public void setPlayer(Player player, Looper looper) {
        this.player = player;
    }

    /** The time of an event from the media being read: now, and the player's current place. */
    public AnalyticsListener.EventTime generateReadingMediaPeriodEventTime() {
        return new AnalyticsListener.EventTime(clock.elapsedRealtime(), player.getCurrentTimeline(),
                player.getCurrentMediaItemIndex(), player.getCurrentPosition());
    }

    /**
     * The eventTime is ignored in this stub; Media3's collector also records it under the event
     * flag before sending.
     */
    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        listeners.sendEvent(eventFlag, event);
    }
}
