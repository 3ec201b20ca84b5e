/*
 * One class plays two roles, chosen by constructor. The three-argument form (its byte is ignored)
 * makes the dialog content, which composes the loading screen with the action. The two-argument
 * form makes the restart block, which calls loadingDialog again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The loading dialog's pieces: its content (the loading screen with the action), or, made with
 * the caller's change flags, its restart block.
 */
public final class LoadingDialogLambda implements Function2 {
    public final Function0 onAction;
    public final int changed;
    public final boolean content;

    public LoadingDialogLambda(Function0 onAction, int changed, byte unused) {
        this.onAction = onAction;
        this.changed = changed;
        this.content = true;
    }

    public LoadingDialogLambda(Function0 onAction, int changed) {
        this.onAction = onAction;
        this.changed = changed;
        this.content = false;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerScope = (Composer) composer;
        if (!this.content) {
            // Restart path: | 1 sets the force bit so the dialog recomposes instead of skipping;
            // the flags argument is not read here.
            LoadingScreens.loadingDialog(this.onAction, composerScope, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else if (composerScope.shouldExecute(((Integer) flags & 3) != 2, (Integer) flags & 1)) {
            // The two zeros are the loading screen's change flags and defaults, in that order.
            LoadingScreens.loadingScreen(0, 0, this.onAction, composerScope);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
