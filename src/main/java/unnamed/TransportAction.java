/*
 * Acts on the player for one button press and then bumps a shared counter. Observers of token see
 * a change on every press, even two presses of the same kind in a row.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The seek panel's transport buttons: kind 0 goes back 10 seconds (not before the start), kind 1
 * pauses a playing player and plays a paused one. Each press counts in token, which restarts the
 * controls' hide timer.
 */
public final class TransportAction implements Function0 {
    public final ExoPlayer player;
    public final MutableIntState token;
    public final int kind;

    public TransportAction(ExoPlayer player, MutableIntState token, int kind) {
        this.player = player;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ExoPlayer player = this.player;
        if (this.kind == 0) {
            // At 25000 ms this seeks to 15000. At 4000 ms, 4000 - 10000 is negative and max clamps
            // it to 0.
            player.seekTo(Math.max(0L, player.getCurrentPosition() - 10000L));
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
        MutableIntState token = this.token;
        token.setIntValue(token.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
