/*
 * Composable content lambda for the reloading notice, taking the item scope, the composer and the
 * changed flags as its three Function3 arguments. When it must compose, it opens a row padded
 * horizontalPadding sideways and 6 vertically, with 10 between its children. The row holds an 18
 * size spinner in the accent colour and a secondary-colour text line, and endNode then closes it;
 * otherwise the lambda skips to the group end.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Shown while Início reloads: a spinner and what is happening.
 */
public final class OptionalSection implements Function3 {
    public final int $kind;
    public final float $horizontalPadding;

    public OptionalSection(int $kind, float $horizontalPadding) {
        this.$kind = $kind;
        this.$horizontalPadding = $horizontalPadding;
    }

    @Override
    public final Object invoke(Object itemScope, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        // (flags & 17) != 16 composes unless bit 4 reports the inputs unchanged and bit 0 is
        // clear. For example, flags 16 may skip, while 17 or 0 composes.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            Nodes.row(composer, 10.0F, PaddingKt.padding(Modifier.Companion, this.$horizontalPadding, 6.0F));
            ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(Modifier.Companion, 18.0F), LoadingScreens.ACCENT_COLOR, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
            TextKt.Text("A atualizar os conte\u00fados\u2026", null, ColorPalette.secondaryText, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0,
                    24576, 245754);
            // Closes the node that Nodes.row opened, so both branches leave the composer balanced.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
