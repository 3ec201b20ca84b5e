/*
 * Forward-seek click handler that reads the player's current position and the duration state at
 * the moment of the press. The captures are cast on every call, so a capture of the wrong type
 * fails with a ClassCastException only when the button is pressed.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 9: the seek panel's forward button. It goes 10 seconds forward, not past the duration when
 * one is known, and counts the press in the token that restarts the controls' hide timer. The
 * captures arrive as Objects: player, duration (MutableLongState) and token.
 */
public final class SeekLambda implements Function0 {
    public final Object player;
    public final Object duration;
    public final Object token;
    public final int kind;

    public SeekLambda(Object player, Object duration, Object token, int kind) {
        this.player = player;
        this.duration = duration;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ExoPlayer player = (ExoPlayer) this.player;
        long duration = ((MutableLongState) this.duration).getLongValue();
        long target = player.getCurrentPosition() + 10000L;
        // The target is clamped only when the duration is positive: at 55000 ms into a 60000 ms
        // play, the target 65000 becomes 60000. With a duration of 0, the unclamped target is
        // used.
        player.seekTo(duration > 0L ? Math.min(target, duration) : target);
        MutableIntState token = (MutableIntState) this.token;
        token.setIntValue(token.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
