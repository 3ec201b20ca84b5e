/*
 * Recomposition entry that UrlUtils.PillButton registers: invoke calls PillButton again with the
 * captured text, modifier and content on the composer it is given. Bit 0 is ORed into the saved
 * changed flags before updateChangedFlags, so the rerun executes instead of skipping. defaults is
 * passed unchanged, so parameters that were left at their defaults stay at them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UrlUtils.PillButton: composes it again with the captured arguments. */
public final class PillButtonRestartLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 content;
    public final int changed;
    public final int defaults;

    public PillButtonRestartLambda(String text, Modifier modifier, Function0 content, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        UrlUtils.PillButton(this.text, this.modifier, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
