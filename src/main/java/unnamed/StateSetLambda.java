/*
 * A no-argument action that writes a fixed boolean into a shared state: true for kind 7, and false
 * for kind 8 or any other kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens (kind 7) or closes (kind 8) the player screen's side list by setting its flag.
 */
public final class StateSetLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateSetLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Repeated calls write the same value, so opening a list that is already open leaves it
        // open.
        this.state.setValue(this.kind == 7);
        return Unit.INSTANCE;
    }
}
