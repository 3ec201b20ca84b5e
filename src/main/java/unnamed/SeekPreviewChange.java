/*
 * Change handler that stores each slider value in the preview state and adds one to the token per
 * call. It never touches the player, so any number of moves costs no seek.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 27: the seek slider's change handler. While the slider is moved, the Float fraction goes
 * into preview (which the slider then shows) without seeking, and each move counts in the token
 * that restarts the controls' hide timer. SeekFinishLambda seeks when the move ends.
 */
public final class SeekPreviewChange implements Function1 {
    public final int kind;
    public final MutableState preview;
    public final MutableIntState token;

    public SeekPreviewChange(int kind, MutableState preview, MutableIntState token) {
        this.kind = kind;
        this.preview = preview;
        this.token = token;
    }

    @Override
    public final Object invoke(Object fraction) {
        // A value that is not a Float fails this cast before the state is written.
        this.preview.setValue((Float) fraction);
        MutableIntState token = this.token;
        token.setIntValue(token.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
