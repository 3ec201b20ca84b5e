/*
 * Holds the loading screen's last arguments, so the screen can be composed again on its own with
 * the same action, flags and defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of the loading screen: composes it again with its arguments. */
public final class LoadingLambda implements Function2 {
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public LoadingLambda(Function0 action, int changed, int defaults) {
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // changed | 1 sets the force bit so the call runs instead of skipping, and
        // updateChangedFlags adjusts the flags for the new call; the force argument is not read.
        LoadingScreens.loadingScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.action, (Composer) composer);
        return Unit.INSTANCE;
    }
}
