/*
 * A row-scope composable lambda that reads opening on every pass it runs, so setting that state
 * recomposes the label.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 6: the label of the "next episode" button (a row scope content), which says that the next
 * episode is opening while opening is true.
 */
public final class NextEpisodeLabel implements Function3 {
    public final MutableState opening;
    public final int kind;

    public NextEpisodeLabel(MutableState opening, int kind) {
        this.opening = opening;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // The label is skipped only when flags & 17 is 16, meaning the row scope is known
        // unchanged and no force bit is set.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The value is cast to Boolean and unboxed, so opening must hold a non-null Boolean.
            String label = (Boolean) this.opening.getValue() ? "A abrir\u2026" : "Pr\u00f3ximo epis\u00f3dio";
            TextKt.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262142);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
