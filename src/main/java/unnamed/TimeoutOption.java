/*
 * Holds one duration in milliseconds; zero or negative values are not checked.
 */
package unnamed;

/** How long (ms) a launch of an app holds off a second launch of the same app. */
public final class TimeoutOption {
    public final long millis;

    public TimeoutOption(long millis) {
        this.millis = millis;
    }
}
