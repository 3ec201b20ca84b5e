// Stands in for the compiler's outlined hashCode steps: the running hash plus the hash of one
// field, times the multiplier.
package unnamed;

public final class HashSteps {
    private HashSteps() {
    }

    public static int add(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int add(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int add(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
