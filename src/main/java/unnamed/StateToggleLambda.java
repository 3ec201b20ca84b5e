/*
 * A no-argument action that flips a shared flag and bumps a shared counter in one call, so a
 * single press changes visibility and signals a restart.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 4 and 5: flips a visibility flag of the player screen (the compact controls, or the full
 * controls) and counts the action in token, which restarts the controls' hide timer.
 */
public final class StateToggleLambda implements Function0 {
    public final MutableState state;
    public final MutableIntState token;
    public final int kind;

    public StateToggleLambda(MutableState state, MutableIntState token, int kind) {
        this.state = state;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        // The state must hold a non-null Boolean, because unboxing null throws. Each call turns
        // true into false and back.
        state.setValue(!(Boolean) state.getValue());
        MutableIntState token = this.token;
        // Each press adds one, for example 3 becomes 4. Only the change of value matters to
        // whatever watches the token.
        token.setIntValue(token.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
