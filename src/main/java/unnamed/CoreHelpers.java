package unnamed;

import java.util.Locale;

/**
 * Static helpers of the player screen, reached through ComposeUtilsBase.
 */
public abstract class CoreHelpers {

    /**
     * Formats a playback time in milliseconds as m:ss, or h:mm:ss from one hour up. A negative
     * time counts as zero.
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds / 60L) % 60L;
        long rest = seconds % 60L;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, rest);
    }
}
