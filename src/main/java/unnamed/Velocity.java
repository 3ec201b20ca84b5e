/*
 * A 2D velocity in pixels per second packed into one long. Static helpers work on the raw long,
 * and the instance wraps it for equality, hashing and printing. Each arithmetic helper unpacks
 * both floats, works on each axis and repacks.
 */
package unnamed;

// x is kept in the high 32 bits and y in the low 32 bits of the packed value.
public final class Velocity {
    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Mask bit 1 keeps the old x and bit 2 keeps the old y: copy(p, 5, 0, 2) gives x 5 and takes y
     * from p.
     */
    public static final long copy(long packed, float x, float y, int mask) {
        if ((mask & 1) != 0) {
            x = getX(packed);
        }
        if ((mask & 2) != 0) {
            y = getY(packed);
        }
        // The y bits are masked to 32 bits so a negative y's sign extension cannot overwrite x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final float getX(long packed) {
        // The arithmetic shift is harmless because the cast to int keeps only the high half.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final long minus(long packed, long other) {
        float x = getX(packed) - getX(other);
        float y = getY(packed) - getY(other);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long packed, long other) {
        float x = getX(other) + getX(packed);
        float y = getY(other) + getY(packed);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long times(float factor, long packed) {
        float x = getX(packed) * factor;
        float y = getY(packed) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String toDisplayString(long packed) {
        return "(" + getX(packed) + ", " + getY(packed) + ") px/sec";
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares raw bits, so 0.0 and -0.0 differ, and a NaN equals another NaN with
        // the same bits.
        if (obj instanceof Velocity) {
            return this.packedValue == ((Velocity) obj).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long packed = this.packedValue;
        // Folds the two 32-bit halves together with XOR.
        return (int) (packed ^ (packed >>> 32));
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packedValue);
    }
}
