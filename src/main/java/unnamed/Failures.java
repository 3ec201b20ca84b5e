/*
 * Gives callers one-line ways to throw standard exceptions; each method is declared void, but none
 * ever returns normally. fail, failRequirement and warn all throw IllegalArgumentException with
 * the message. error throws IllegalStateException, and the two no-argument methods throw without a
 * message.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.NoWhenBranchMatchedException;

/**
 * Throwing helpers for failed checks: a failed requirement throws IllegalArgumentException, a
 * failed state IllegalStateException, an unmatched branch NoWhenBranchMatchedException, and a
 * read past the end NoSuchElementException.
 * Each throws; callers' returns after them are never reached.
 */
public final class Failures {

    /**
     * Private, so the class only holds static helpers and is never instantiated.
     */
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

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
