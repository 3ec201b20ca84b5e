package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The root composable. Until the screens are joined it shows the loading message.
 */
public abstract class AppRoot {

    public static final void root(Composer composer, int changed) {
        composer = composer.startRestartGroup(-1418394711);
        // Skips the whole body when the composer permits skipping.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            ColumnKt.Column(Modifier.Companion, ComposableLambdaKt.rememberComposableLambda(1205383902, true, (Function2<Composer, Integer, Unit>) (content, contentChanged) -> {
                if (content.shouldExecute((contentChanged & 3) != 2, contentChanged & 1)) {
                    TextKt.Text("A carregar…", Modifier.Companion, content, 6);
                } else {
                    content.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }, composer, 54), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                root(nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
