package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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

    /**
     * Composes content with a back handler in front of it: back presses go to onBack, except while
     * blocked (a dialog over the screen then takes them).
     */
    public static void withBackHandler(boolean blocked, Function0 onBack, Function2 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1510466126);
        BackHandlerKt.BackHandler(!blocked, onBack, composer, 0, 0);
        content.invoke(composer, changed >> 6 & 0xe);
        composer.endReplaceGroup();
    }
}
