/*
 * A focusProperties block that sets canFocus to the opposite of the flag captured at construction.
 * With isExpanded true the button can't be focused; with false it focuses normally.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus properties of the top bar's back button: with the remote's keys handled by the screen
 * (isExpanded), the BACK key does the button's job, so the button takes no focus and the arrows
 * skip it.
 */
public final class EpisodeLambda implements Function1 {
    public final boolean isExpanded;

    public EpisodeLambda(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke(Object properties) {
        ((FocusProperties) properties).setCanFocus(!this.isExpanded);
        return Unit.INSTANCE;
    }
}
