/*
 * A static key router. dispatch first checks the enabled flag and the ended and prepared states,
 * then offers the event to the handlers in array order and stops at the first one that answers
 * Boolean.TRUE.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Routes the player's remote keys to the handlers that the player screen installs.
 */
public final class PlayerKeys {
    private PlayerKeys() {
    }

    /**
     * Passes the event to each installed handler in turn until one consumes it. Nothing is
     * dispatched while the screen is disabled, or while playback has ended and nothing is
     * prepared; the four states are the screen's buffering, paused, ended and prepared flags.
     */
    public static boolean dispatch(boolean enabled, Function1[] handlers, MutableState buffering, MutableState paused,
            MutableState ended, MutableState prepared, KeyEvent event) {
        if (!enabled) {
            return false;
        }
        // Values are compared with Boolean.TRUE.equals, so a null or non-Boolean value counts as
        // false. For example, ended true with prepared null blocks dispatch.
        if (Boolean.TRUE.equals(ended.getValue()) && !Boolean.TRUE.equals(prepared.getValue())) {
            return false;
        }
        for (Function1 handler : handlers) {
            // Null slots are skipped, and a handler that returns null or FALSE lets the next one
            // try. The buffering and paused states are not consulted.
            if (handler != null && Boolean.TRUE.equals(handler.invoke(event))) {
                return true;
            }
        }
        return false;
    }
}
