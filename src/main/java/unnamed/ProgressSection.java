/*
 * Composes one lazy-list item: a Text reading "Posição: " and the checkpoint position as formatted
 * by CoreHelpers.formatTime, drawn in the captured colour. Both values are fixed at construction,
 * so showing a new position takes a new instance.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The details screen's debug line: the checkpoint's position, in the text colour.
 */
public final class ProgressSection implements Function3 {
    public final long positionMillis;
    public final long textColor;

    public ProgressSection(long positionMillis, long textColor) {
        this.positionMillis = positionMillis;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        itemScope.getClass();
        // The body runs unless the changed flags and the composer allow a skip. When it is
        // skipped, skipToGroupEnd moves past the item's group so the composition stays in step.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text("Posi\u00e7\u00e3o: " + CoreHelpers.formatTime(this.positionMillis), null, this.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerScope, 0, 0, 262138);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
