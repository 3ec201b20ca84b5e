/*
 * Draws one fixed string with the Material Text composable as a slot's content. The two-argument
 * invoke does the work: it draws only when the Composer says the call must execute, and otherwise
 * skipToGroupEnd keeps what was drawn last time. The three-argument form serves row-scoped slots
 * and hands on to it.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A fixed text as a button's content: as plain content (Composer, flags) or as a row scope's
 * (scope, Composer, flags).
 */
public final class TextContent implements Function2, Function3 {
    public final String text;

    public TextContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        if (composerScope.shouldExecute((flags & 3) != 2, flags & 1)) {
            TextKt.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerScope, 0, 24576, 245758);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // The scope is not used, and the flags are shifted right by three before the two-argument
        // body reads them.
        return invoke(composer, (Integer) changed >> 3);
    }
}
