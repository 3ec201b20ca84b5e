/*
 * A back-press callback for the player that may take two presses to close. For example, with
 * controls visible the first press only hides them and the second invokes onClose; with none
 * shown, a single press closes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: the player's back action. Visible controls are hidden first; with none shown, the player
 * closes.
 */
public final class BackPressAction implements Function0 {
    public final Function0 onClose;
    public final MutableState controlsVisibleState;
    public final int kind;

    public BackPressAction(Function0 onClose, MutableState controlsVisibleState, int kind) {
        this.onClose = onClose;
        this.controlsVisibleState = controlsVisibleState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (MediaUiUtils.readBooleanState(controlsVisibleState)) {
            controlsVisibleState.setValue(Boolean.FALSE);
        } else {
            onClose.invoke();
        }
        return Unit.INSTANCE;
    }
}
