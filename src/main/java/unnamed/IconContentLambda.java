/*
 * Draws the close-search button as composable content. Each run draws an icon button with the
 * shared close icon, and a press calls onClick. When nothing has changed, the composer skips the
 * group instead.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 2: the channel search field's trailing icon, a button that closes the search (onClick).
 */
public final class IconContentLambda implements Function2 {
    public final Function0 onClick;
    public final int kind;

    public IconContentLambda(Function0 onClick, int kind, byte unused) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // The composer may skip only when the caller's low two bits read exactly 2, meaning
        // nothing it passed has changed, and bit 0 does not force a rerun; otherwise the button is
        // drawn again.
        if (composerScope.shouldExecute((flags & 3) != 2, flags & 1)) {
            IconButtonKt.IconButton(this.onClick, null, false, null, null, GuideIcons.closeSearchIcon, composerScope, 196608, 30);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
