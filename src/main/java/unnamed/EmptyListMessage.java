/*
 * Lazy-list item content that reads the tab state on each composition, picks one of three
 * Portuguese messages for an empty result, and draws it in the secondary text colour.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 3: what the page says when its list is empty, for the tab that the state holds.
 */
public final class EmptyListMessage implements Function3 {
    public final MutableState tabState;
    public final int kind;

    public EmptyListMessage(MutableState tabState, int kind) {
        this.tabState = tabState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Calling getClass throws NullPointerException on a null scope, so a null scope fails
        // here.
        itemScope.getClass();
        // The body is skipped only when the flags report nothing changed and no recomposition is
        // forced. Because tabState is read inside, a tab change recomposes this item.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            String tab = (String) this.tabState.getValue();
            // The literal's equals is called, so a null tab is allowed. "Séries" gives the series
            // message, "Filmes" the films message, and any other tab, null included, the generic
            // one.
            String message = "S\u00e9ries".equals(tab) ? "N\u00e3o encontr\u00e1mos s\u00e9ries com estes filtros."
                    : "Filmes".equals(tab) ? "N\u00e3o encontr\u00e1mos filmes com estes filtros." : "N\u00e3o encontr\u00e1mos nada.";
            TextKt.Text(message, null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 262138);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
