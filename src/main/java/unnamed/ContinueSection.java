/*
 * A composable item lambda for a lazy list: it is called with the item scope, the composer and the
 * change flags, and it either emits the row or tells the composer to skip it.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Kind 1: the details screen's last row, a button with the label that runs the action (leaving the
 * screen). Without an action the row is empty.
 */
public final class ContinueSection implements Function3 {
    public final int kind;
    public final Function0 action;
    public final String label;

    public ContinueSection(int kind, Function0 action, String label) {
        this.kind = kind;
        this.action = action;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Throws at once on a null scope; the scope is not read otherwise.
        itemScope.getClass();
        // The body runs unless the flags masked with 17 come to exactly 16 and bit 0 doesn't force
        // a run; when the body is skipped, the earlier output stays.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The keyed group around the optional button keeps the slot table consistent whether
            // or not the button is there.
            composerScope.startReplaceGroup(-1188217070);
            if (this.action != null) {
                ButtonKt.Button(this.action, Modifier.Companion, true, null, null, null, null, null, null,
                        new TextContent(this.label), composerScope, 805306368, 508);
            }
            composerScope.endReplaceGroup();
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
