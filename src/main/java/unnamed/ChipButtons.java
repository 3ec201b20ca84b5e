/*
 * A single composable, button, that wraps a material3 Button. It tracks which of its parameters
 * changed and skips when none did. It fills in defaults from the defaults bits and registers
 * itself to be rerun with the same arguments when its restart group is invalidated.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's chip: a small rounded button with its label first.
 */
public final class ChipButtons {

    private ChipButtons() {
    }

    /**
     * A chip showing label that runs onClick. Bits 2 to 6 of defaults stand for the defaults of
     * modifier, shape (fully rounded), enabled (true), colors and border.
     */
    public static final void button(Function2 label, Function0 onClick, Modifier modifier, Shape shape, boolean enabled, ButtonColors colors,
            BorderStroke border, Composer composer, int changed, int defaults) {
        Composer composerScope = composer.startRestartGroup(-1330463417);
        int dirty = changed;
        // Each parameter has a three-bit slot in changed, with label starting at bit 1, onClick at
        // bit 4, and so on up to border at bit 19. An empty slot means the caller reports nothing,
        // so the composer is asked: the slot's higher bit is set for changed and the lower one for
        // the same.
        if ((changed & 6) == 0) {
            dirty |= composerScope.changedInstance(label) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerScope.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerScope.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerScope.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerScope.changed(enabled) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerScope.changed(colors) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerScope.changed(border) ? 1048576 : 524288;
        }
        // 599186 is the sum of every slot's "same" bit (2+16+128+1024+8192+65536+524288). The body
        // is therefore skipped only when all seven parameters read the same and bit 0 is clear.
        if (composerScope.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            Modifier chipModifier = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
            Shape chipShape = (defaults & 8) != 0 || shape == null ? RoundedCornerShapeKt.RoundedCornerShape(50) : shape;
            // A defaulted enabled is true, whatever value was passed.
            boolean chipEnabled = (defaults & 16) != 0 || enabled;
            // dirty >> 3 & 14 moves onClick's slot (bits 4 and 5) into the first slot, since
            // onClick is Button's first parameter; for example dirty 32 gives 4. The padding is 14
            // left and right and 6 top and bottom.
            ButtonKt.Button(onClick, chipModifier, chipEnabled, chipShape, (defaults & 32) != 0 ? null : colors, null, (defaults & 64) != 0 ? null : border,
                    PaddingKt.PaddingValues(14.0F, 6.0F, 14.0F, 6.0F), null, (Function3) (row, content, contentChanged) -> label.invoke(content, 0),
                    composerScope, dirty >> 3 & 14, 256);
        } else {
            composerScope.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerScope.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                // changed | 1 sets bit 0, which keeps the skip check from matching, so a restart
                // always composes.
                button(label, onClick, modifier, shape, enabled, colors, border, nextComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
