/*
 * Composes one line of text whose wording depends on the search-query state. A null or blank query
 * shows the invitation, and anything else shows the trimmed query in quotes. The state is read
 * inside the composable, so the line recomposes whenever the query changes.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The line under Início's banner that invites a choice, or, while a search runs, names it.
 */
public final class ScaleSection implements Function3 {
    public final float $horizontalPadding;
    public final boolean $compact;
    public final boolean $expanded;
    public final MutableState $searchQuery;

    public ScaleSection(float $horizontalPadding, boolean $compact, boolean $expanded, MutableState $searchQuery) {
        this.$horizontalPadding = $horizontalPadding;
        this.$compact = $compact;
        this.$expanded = $expanded;
        this.$searchQuery = $searchQuery;
    }

    @Override
    public final Object invoke(Object itemScope, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            String query = (String) this.$searchQuery.getValue();
            // The query is trimmed both for the blank test and for display: "  drama " shows as
            // “drama”, and "   " falls back to the invitation.
            String line = query == null || query.trim().isEmpty() ? "Escolhe o que ver a seguir." : "A procurar \u201c" + query.trim() + "\u201d";
            // Compact layouts get 14 sp and the others 16 sp. The padding is the captured
            // horizontal value at the sides and 4 dp above and below.
            TextKt.Text(line, PaddingKt.padding(Modifier.Companion, this.$horizontalPadding, 4.0F), ColorPalette.secondaryText, TextUnitKt.getSp(this.$compact ? 14 : 16), null, null, 0L, null, 0L,
                    0, false, 1, 0, null, composer, 0, 24576, 245752);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
