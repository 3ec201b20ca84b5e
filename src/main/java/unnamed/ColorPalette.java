package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's colours.
 */
public final class ColorPalette {
    /** Icons drawn over the video and the dark screens. */
    public static final long tint = ColorKt.Color(0xFFFFFFFF);

    private ColorPalette() {
    }
}
