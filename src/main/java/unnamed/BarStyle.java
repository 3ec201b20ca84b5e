package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * A coloured bar's look: its colour, and the padding, height and rounded shape that every such
 * bar shares.
 */
public final class BarStyle {
    public static final float padding = 4.0F;
    public static final float height = 3.0F;
    public static final Shape shape = RoundedCornerShapeKt.RoundedCornerShape(50);

    public final long color;

    public BarStyle(long color) {
        this.color = color;
    }
}
