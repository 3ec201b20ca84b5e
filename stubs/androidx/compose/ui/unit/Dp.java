// Stand-in for Compose UI's Dp (not served for Android here): a value class that Java sees as a
// float; its static members under their plain names.
package androidx.compose.ui.unit;

public final class Dp {
    private Dp() {
    }

    /** Dp.equals-impl0: two Dp values are equal when their floats compare equal. */
    public static boolean equals(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** Dp.compareTo-0680j_4. */
    public static int compareTo(float value, float other) {
        return Float.compare(value, other);
    }
}
