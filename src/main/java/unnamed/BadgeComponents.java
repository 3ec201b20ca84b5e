/*
 * A single-constant enum whose render composable draws a card's text column. render marks which of
 * its five arguments changed, skips the body when none did and skipping is allowed, and registers
 * itself to run again with the same arguments when state it read changes.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of an item card: the title over the badge line. A highlighted card's badge line says
 * first that the item is being watched. A colour of 0 is the default one.
 */
public enum BadgeComponents {
    BADGE;

    public final void render(MediaItem item, Modifier modifier, String badge, boolean highlighted, long color, Composer composer, int changed) {
        Composer composerScope = composer.startRestartGroup(-302216712);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composerScope.changedInstance(item) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerScope.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerScope.changed(badge) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerScope.changed(highlighted) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerScope.changed(color) ? 16384 : 8192;
        }
        if (composerScope.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // Only the title takes this colour; the badge line always uses secondaryText.
            long textColor = color != 0L ? color : ColorPalette.headingColor;
            // A null modifier falls back to the empty Modifier.Companion.
            ColumnKt.Column(modifier != null ? modifier : Modifier.Companion, (Function2<Composer, Integer, Object>) (content, contentChanged) -> {
                TextKt.Text(item.title, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 2, 0, null, content, 0, 24576, 245754);
                // For example, a highlighted card with badge "HD" gives "Continuar · HD", a
                // highlighted card without a badge gives "Continuar", and an unhighlighted card
                // gives just the badge, which may be null.
                String line = highlighted ? (badge != null ? "Continuar \u00b7 " + badge : "Continuar") : badge;
                // A replace group around the optional line keeps its slots apart from the title's.
                content.startReplaceGroup(1390513458);
                // A null or empty line draws no second text, so an unhighlighted card without a
                // badge shows the title only.
                if (line != null && !line.isEmpty()) {
                    TextKt.Text(line, null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, content, 0, 24576, 245754);
                }
                content.endReplaceGroup();
                return Unit.INSTANCE;
            }, composerScope, 0);
        } else {
            composerScope.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerScope.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                render(item, modifier, badge, highlighted, color, nextComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
