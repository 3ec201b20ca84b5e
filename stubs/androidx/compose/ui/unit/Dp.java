// Stand-in for Compose UI's Dp (not served for Android here): a value class that Java sees as a
// float; its static members under their plain names.
package androidx.compose.ui.unit;

public final class Dp {
    /** The boxed value (Dp.box-impl), as a composition local's default holds it. */
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dp dp && equals(value, dp.value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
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
