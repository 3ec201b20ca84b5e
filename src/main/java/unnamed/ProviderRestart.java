/*
 * Composes the provider again when Compose restarts its scope, handing back the captured value or
 * array, the content and the changed flags. Every kind other than 2 takes the provideLocals path,
 * so for those kinds provided must hold a ProvidedValue[] or the cast fails.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MediaUiUtils.provideLocal (kind 2, one provided value) and provideLocals
 * (kind 3, an array of them): composes the provider again with the same values and content.
 */
public final class ProviderRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object provided;
    public final Function2 content;

    public ProviderRestart(int changed, int kind, Object provided, Function2 content) {
        this.changed = changed;
        this.kind = kind;
        this.provided = provided;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        if (kind == 2) {
            // changed | 1 sets the lowest flag bit, and updateChangedFlags then adjusts the flags
            // for this restart. The provideLocals call below does the same.
            MediaUiUtils.provideLocal((ProvidedValue) provided, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            MediaUiUtils.provideLocals((ProvidedValue[]) provided, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
