// Stand-in for Compose UI's Color(Int) factory (not served for Android here).
package androidx.compose.ui.graphics;

public final class ColorKt {
    private ColorKt() {
    }

    /** Color(Int): the packed value of an ARGB int. */
    public static long Color(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }

    /** Color.toArgb: the ARGB int of a packed colour. */
    public static int toArgb(long color) {
        // No conversion here; Compose's toArgb first converts non-sRGB colours to sRGB.
        return (int) (color >>> 32);
    }

    /** Color(Long): the packed value of the ARGB held in the low 32 bits. */
    public static long Color(long argb) {
        return Color((int) argb);
    }
}
