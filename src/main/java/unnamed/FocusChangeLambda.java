/*
 * Stores the node's focus into a state on every focus change, so composables reading that state
 * redraw when focus arrives or leaves. invoke writes isFocused the same way for every kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps whether a node is focused in a state (kind 19: a programme of the guide; kind 28: a chip's
 * hover state).
 */
public final class FocusChangeLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public FocusChangeLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object focusState) {
        this.state.setValue(((FocusState) focusState).isFocused());
        return Unit.INSTANCE;
    }
}
