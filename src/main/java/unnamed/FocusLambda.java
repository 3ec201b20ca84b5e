/*
 * Sets the play/pause button's focus properties so that pressing UP moves focus to the requester
 * in target.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 24: focus properties of the play/pause button; UP sends focus to target (the top bar's
 * close button).
 */
public final class FocusLambda implements Function1 {
    /**
     * invoke behaves the same for every kind; only target matters.
     */
    public final int kind;
    public final FocusRequester target;

    public FocusLambda(int kind, FocusRequester target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object properties) {
        ((FocusProperties) properties).setUp(this.target);
        return Unit.INSTANCE;
    }
}
