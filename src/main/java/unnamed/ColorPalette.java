package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's colours.
 */
public final class ColorPalette {
    /** Icons drawn over the video and the dark screens. */
    public static final long tint = ColorKt.Color(0xFFFFFFFF);
    /** Secondary text over the video: white at 70 %. */
    public static final long secondaryText = ColorKt.Color(0xB3FFFFFF);
    /** Headings on the dark screens. */
    public static final long headingColor = ColorKt.Color(0xFFFFFFFF);
    /** Labels that stand out, such as an episode's. */
    public static final long accent = ColorKt.Color(0xFF4FC3F7);

    private ColorPalette() {
    }
}
