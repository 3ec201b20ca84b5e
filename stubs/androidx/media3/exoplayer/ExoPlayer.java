// Stand-in for Media3's ExoPlayer (not served here): the player interface that the project holds;
// the calls it makes are those of Player.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
}
