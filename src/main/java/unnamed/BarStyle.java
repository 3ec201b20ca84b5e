/*
 * Every bar shares the same padding, height and rounded shape; only the colour differs from one
 * bar to another.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

/** A coloured bar across its row (ScreenContentLambda kind 2), and the bar's measures. */
public final class BarStyle {
    public static final float padding = 6.0F;
    public static final float height = 4.0F;
    public static final Shape shape = RoundedCornerShapeKt.RoundedCornerShape(2.0F);

    public final long color;

    public BarStyle(long color) {
        this.color = color;
    }
}
