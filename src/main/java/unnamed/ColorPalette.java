/*
 * Constants only. Each colour is a Compose Color built from an ARGB hex literal, where FF in the
 * top byte is fully opaque, and the composables read the fields directly.
 */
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

    /** The background of Início, Filmes and Séries. */
    public static final long screenBackground = ColorKt.Color(0xFF0B0F17);
    /** The background of the Canais TV guide. */
    public static final long guideBackground = ColorKt.Color(0xFF070A10);
    /** The navigation rail's background. */
    public static final long railBackground = ColorKt.Color(0xFF111723);

    /**
     * No instances are made; the fields are reached statically.
     */
    private ColorPalette() {
    }
}
