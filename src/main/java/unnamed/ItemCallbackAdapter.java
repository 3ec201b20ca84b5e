/*
 * A no-argument callback that forwards to a one-argument stop callback. It always passes null, the
 * value that stands for no message, and runs the stop callback again on every invocation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: the player's end-of-playback action when the caller gives none: it closes the player
 * through its stop callback, with no message to show.
 */
public final class ItemCallbackAdapter implements Function0 {
    public final int kind;
    public final Function1 onStopped;

    public ItemCallbackAdapter(int kind, Function1 onStopped) {
        this.kind = kind;
        this.onStopped = onStopped;
    }

    @Override
    public final Object invoke() {
        onStopped.invoke(null);
        return Unit.INSTANCE;
    }
}
