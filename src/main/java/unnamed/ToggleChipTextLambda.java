/*
 * Draws a chip's label with the Material Text composable from three fixed values chosen when the
 * lambda is built. It reads no state while recomposing, so a change of checked or enabled needs a
 * new instance.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A chip's label in a row scope: the text, with a tick before it when the chip is checked; bold
 * when checked, and dimmed when the chip is not enabled.
 */
public final class ToggleChipTextLambda implements Function3 {
    public final String text;
    public final boolean checked;
    public final boolean enabled;

    public ToggleChipTextLambda(String text, boolean checked, boolean enabled) {
        this.text = text;
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Only bits 0 and 4 of the flags (mask 17) count: exactly 16 lets the Composer skip, and
        // any other pattern draws.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // For example, text "Wi-Fi" reads "✓ Wi-Fi" when checked and stays "Wi-Fi" when
            // unchecked.
            String label = this.checked ? "\u2713 " + this.text : this.text;
            long color = this.enabled ? ColorPalette.tint : ColorPalette.secondaryText;
            TextKt.Text(label, null, color, 0L, null, this.checked ? FontWeight.Companion.getBold() : null, 0L, null, 0L, 0, false, 1, 0, null,
                    composerScope, 0, 24576, 245754);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
