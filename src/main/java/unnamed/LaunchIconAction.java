/*
 * Composable content for a row-scoped button. It draws one line of text, and the wording depends
 * only on whether intent is null.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 9: the launch button's label, which says whether the app is there to open.
 */
public final class LaunchIconAction implements Function3<Object, Composer, Integer, Unit> {

    public final int kind;
    public final Intent intent;

    public LaunchIconAction(int kind, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public Unit invoke(Object rowScope, Composer composer, Integer changed) {
        // The composer may skip only when bit 16 is set and bit 0 is clear; otherwise the text is
        // drawn. A non-null intent gives the open label, and null gives the not-installed label.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TextKt.Text(intent != null ? "Abrir o WARP" : "O WARP não está instalado", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
