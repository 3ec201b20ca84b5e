/*
 * Works with SeekPreviewChange through the shared preview state: that handler writes fractions
 * while the slider is dragged, and this one turns the last fraction into a seek. The preview is
 * cleared and the token is bumped even when no seek happens.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The seek slider's end of change: seeks to the previewed fraction of the duration (0.25 of
 * 180000 ms seeks to 45000), clears the preview so the slider follows the position again, and
 * counts in the token that restarts the controls' hide timer. Without a preview or a known
 * duration nothing is sought.
 */
public final class SeekFinishLambda implements Function0 {
    public final MutableState preview;
    public final ExoPlayer player;
    public final MutableLongState duration;
    public final MutableIntState token;

    public SeekFinishLambda(MutableState preview, ExoPlayer player, MutableLongState duration, MutableIntState token) {
        this.preview = preview;
        this.player = player;
        this.duration = duration;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        Float fraction = (Float) this.preview.getValue();
        long duration = this.duration.getLongValue();
        if (fraction != null && duration > 0L) {
            // The product is computed as a float and then truncated toward zero by the cast to
            // long.
            this.player.seekTo((long) (fraction.floatValue() * duration));
        }
        this.preview.setValue(null);
        MutableIntState token = this.token;
        token.setIntValue(token.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
