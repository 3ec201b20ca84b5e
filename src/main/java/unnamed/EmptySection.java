/*
 * Lazy-list item content that draws one fixed Portuguese line in the colour given at construction.
 * It reads no state, so only the composer's flags make it redraw.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * What a series' details say when it has no episodes, in the text colour.
 */
public final class EmptySection implements Function3 {
    public final long textColor;

    public EmptySection(long textColor) {
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Calling getClass throws NullPointerException on a null scope, so a null scope fails
        // here.
        itemScope.getClass();
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The colour is the packed long form of a Compose Color, passed straight to Text.
            TextKt.Text("Ainda n\u00e3o h\u00e1 epis\u00f3dios dispon\u00edveis.", null, this.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerScope, 0, 0, 262138);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
