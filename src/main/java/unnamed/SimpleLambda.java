/*
 * Behaviour depends on kind. Kind 22 sets a content description on the semantics receiver it is
 * given and returns Unit. Every other kind casts its input to Integer and returns it unchanged,
 * which is why the slide offset equals the full width passed in.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsKeys;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 22: semantics of the seek slider (its description). Kinds 23 and 24: the side panel's
 * slide offsets, which start (enter) and end (exit) one full width to the end, off the screen.
 */
public final class SimpleLambda implements Function1 {
    public final int kind;

    public SimpleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        if (this.kind == 22) {
            ((SemanticsPropertyReceiver) input).set(SemanticsKeys.CONTENT_DESCRIPTION, "Posi\u00e7\u00e3o da reprodu\u00e7\u00e3o");
            return Unit.INSTANCE;
        }
        return (Integer) input;
    }
}
