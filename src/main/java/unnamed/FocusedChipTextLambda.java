/*
 * Draws the chip's label inside its row. The text is bold when the focused state is true or the
 * chip is checked, and it gets a tick prefix when checked.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The television chip's label in a row scope (kind 2): the text, bold while the chip is focused or
 * checked, with a tick before it when checked.
 */
public final class FocusedChipTextLambda implements Function3 {
    public final int kind;
    public final String text;
    public final State focused;
    public final boolean checked;

    public FocusedChipTextLambda(int kind, String text, State focused, boolean checked) {
        this.kind = kind;
        this.text = text;
        this.focused = focused;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // The body runs unless the change flags let the composer skip it; a skipped call keeps the
        // last label through skipToGroupEnd.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Reading focused here makes the label recompose when the chip gains or loses focus.
            // For example, an unchecked, focused chip shows bold text with no tick.
            boolean strong = (Boolean) this.focused.getValue() || this.checked;
            String label = this.checked ? "\u2713 " + this.text : this.text;
            TextKt.Text(label, null, ColorPalette.tint, 0L, null, strong ? FontWeight.Companion.getBold() : null, 0L, null, 0L, 0, false, 1, 0, null,
                    composerScope, 0, 24576, 245754);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
