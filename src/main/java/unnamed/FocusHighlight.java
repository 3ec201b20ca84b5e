/*
 * Adds a rounded border around a focused chip and leaves an unfocused chip's modifier alone.
 */
package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

/** The focus ring of the television chips: a 2 dp ring in the accent colour around a focused chip. */
public final class FocusHighlight {
    /** The accent of the focus ring. */
    public static final long color = ColorKt.Color(0xFF4FC3F7L);

    private FocusHighlight() {
    }

    /** The modifier with the ring while focused, with corners of the given radius (dp). */
    public static Modifier highlight(Modifier modifier, boolean focused, float radius) {
        // An unfocused chip gets the same modifier back, with no border node in it.
        if (!focused) {
            return modifier;
        }
        // The border is appended after the caller's modifiers: 2 dp wide, in color, with the
        // chip's corner radius.
        return modifier.then(new BorderModifierNodeElement(2.0F, new SolidColor(color), RoundedCornerShapeKt.RoundedCornerShape(radius)));
    }
}
