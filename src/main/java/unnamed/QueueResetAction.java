/*
 * Click handler that writes 0 into the focus direction and then true into the controls-visible
 * state. Both are Compose states, so the composables that read them recompose after the click.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2: shows the player controls with no row chosen for focus, as a click on the picture does.
 */
public final class QueueResetAction implements Function0 {
    public final MutableIntState focusDirection;
    public final MutableState controlsVisibleState;
    public final int kind;

    public QueueResetAction(MutableIntState focusDirection, MutableState controlsVisibleState, int kind) {
        this.focusDirection = focusDirection;
        this.controlsVisibleState = controlsVisibleState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        focusDirection.setIntValue(0);
        controlsVisibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
