/*
 * Setter callback that writes whatever it receives into one captured MutableState without casting.
 * The caller must pass the type that the state's readers expect, such as a Boolean for a flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 20 to 23: writes the value it is given into state (the player screen's paused and
 * buffering flags, as the playback controls report them).
 */
public final class ScopeLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public ScopeLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
