/*
 * current and next scan the whole list, so they need no sorted order, and both return null for a
 * null list. The formatters multiply seconds by 1000 for Date and format in the device's default
 * time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Finds the programmes around a moment in a channel's guide, and writes the guide's times and
 * days. Times are in seconds since the epoch, as EpgEntry holds them.
 */
public final class Schedules {
    private Schedules() {
    }

    /** The programme that runs at now (start inclusive, stop exclusive), or null. */
    public static EpgEntry current(long now, List programs) {
        if (programs == null) {
            return null;
        }
        for (Object program : programs) {
            EpgEntry entry = (EpgEntry) program;
            // A programme running from 20:00 to 21:00 matches at 20:00 but not at 21:00, so two
            // back-to-back programmes never both match. If entries overlap, the first in list
            // order wins.
            if (entry.start <= now && now < entry.stop) {
                return entry;
            }
        }
        return null;
    }

    /** The earliest programme that starts after now, or null. */
    public static EpgEntry next(long now, List programs) {
        EpgEntry next = null;
        if (programs == null) {
            return null;
        }
        for (Object program : programs) {
            EpgEntry entry = (EpgEntry) program;
            // The strict < keeps the earlier-listed entry when two programmes start at the same
            // moment.
            if (entry.start > now && (next == null || entry.start < next.start)) {
                next = entry;
            }
        }
        return next;
    }

    /** The local time of day of a moment in seconds, as HH:mm. */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(seconds * 1000L));
    }

    /** The local day of a moment in seconds, as "sábado, 19 de dezembro". */
    public static String formatDay(long seconds) {
        return new SimpleDateFormat("EEEE, d 'de' MMMM", new Locale("pt", "PT")).format(new Date(seconds * 1000L));
    }
}
