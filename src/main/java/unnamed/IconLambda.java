/*
 * Draws the channels icon for the overlay button in the shared tint. The accessibility description
 * is chosen from showOverlay on every run that is not skipped.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 3: the icon of the compact overlay's extra button, the channel list, described as showing
 * or hiding it as showOverlay says.
 */
public final class IconLambda implements Function2 {
    public final int kind;
    public final boolean showOverlay;

    public IconLambda(int kind, boolean showOverlay) {
        this.kind = kind;
        this.showOverlay = showOverlay;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        if (composerScope.shouldExecute((flags & 3) != 2, flags & 1)) {
            // showOverlay true gives the hide text and false gives the show text. That text is
            // only the icon's accessibility description and is never drawn on screen.
            IconKt.Icon(IconCache.channelsIcon(), this.showOverlay ? "Esconder canais" : "Mostrar canais", null, ColorPalette.tint, composerScope, 3072, 4);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
