/*
 * A one-argument callback that forwards whatever it receives into a shared state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 5: writes the value it is given into its state.
 */
public final class StateUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Null and equal values are written too; nothing is checked before the write.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
