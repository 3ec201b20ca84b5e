package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throwing helpers for failed checks: a failed requirement throws IllegalArgumentException, a
 * failed state IllegalStateException, and an unmatched branch NoWhenBranchMatchedException.
 * Each throws; callers' returns after them are never reached.
 */
public final class Failures {

    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
