/*
 * Compose invokes this object with the current composer and a changed-flags integer. It ignores
 * that integer and replays UrlUtils.ToggleChip with the stored text, selection and enabled flags,
 * modifier, click callback and defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes UrlUtils.ToggleChip with the captured arguments.
 */
public final class ContentWrapper implements Function2 {
    /**
     * Selects a branch in invoke; both branches make the same call, so every value behaves alike.
     */
    public final int variant;
    public final int defaults;
    public final int changed;
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;

    public ContentWrapper(String text, boolean selected, boolean enabled, Modifier modifier, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composerScope = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 into the saved changed flags sets the force bit, so the replayed chip
                // recomposes instead of skipping; the flags go through updateChangedFlags before
                // the call.
                UrlUtils.ToggleChip(this.text, this.selected, this.enabled, this.modifier, this.onClick, composerScope, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UrlUtils.ToggleChip(this.text, this.selected, this.enabled, this.modifier, this.onClick, defaultComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
