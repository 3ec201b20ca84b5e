// Stand-in for Compose UI's Color (not served for Android here): a value class that Java sees as
// a long holding ARGB in its high 32 bits (sRGB), with its static members under plain names.
package androidx.compose.ui.graphics;

public final class Color {
    public static final Companion Companion = new Companion();

    private Color() {
    }

    /** Color.equals-impl0. */
    public static boolean equals(long first, long second) {
        return first == second;
    }

    /** Color.copy-wmQWz5c with only the alpha changed. */
    public static long copy(long color, float alpha) {
        // Treats the colour as sRGB and drops the low 32 bits; Compose's copy keeps the colour's
        // space.
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ColorKt.Color((a << 24) | (argb & 0xffffff));
    }

    public static final class Companion {
        public long getBlack() {
            return ColorKt.Color(0xff000000);
        }

        public long getRed() {
            return ColorKt.Color(0xffff0000);
        }

        public long getWhite() {
            return ColorKt.Color(0xffffffff);
        }

        public long getTransparent() {
            return 0L;
        }

        /** Unspecified is the value that callers pass as 0 ("use the default"). */
        public long getUnspecified() {
            return 16L;
        }
    }
}
