/*
 * Ends a play when its checkpoint reports are refused: it stops the player, then passes a fixed
 * Portuguese message to the stop handler.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 6: the checkpoint tracker's listener, called when the control API refuses the play's
 * reports. The player stops and closes with the message that tells why.
 */
public final class TrackerCallback implements Function0 {
    public final int kind;
    public final PlayerController player;
    public final State onStopped;

    public TrackerCallback(int kind, PlayerController player, State onStopped) {
        this.kind = kind;
        this.player = player;
        this.onStopped = onStopped;
    }

    @Override
    public final Object invoke() {
        // Stops the player before notifying. onStopped is read from State at call time, so the
        // newest handler the screen supplied gets the message.
        player.stop();
        ((Function1) onStopped.getValue()).invoke("Terminámos esta reprodução para te ajudar. Podes voltar a ver quando quiseres.");
        return Unit.INSTANCE;
    }
}
