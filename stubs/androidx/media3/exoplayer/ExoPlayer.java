// Stand-in for Media3's ExoPlayer (not served here): the player interface that the project holds;
// the calls it makes are those of Player, plus analytics listeners, and Builder makes one.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public interface ExoPlayer extends Player {
    void addAnalyticsListener(AnalyticsListener listener);

    final class Builder {
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            // No once-only check here, while Media3's build throws if it is called twice.
            return new ExoPlayerImpl(this, null);
        }
    }
}
