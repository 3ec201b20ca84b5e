/*
 * Static helpers with no shared state: a formatter that turns a time into a Lisbon calendar-day
 * key, and a step that grows a capped list of picks by at most one item per call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

/**
 * Day keys on the Lisbon calendar, and the fill step of the daily picks.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** The day of the given time as yyyy-MM-dd, in Europe/Lisbon. */
    public static String formatDay(long timeMillis) {
        // A new formatter is made on each call, because SimpleDateFormat isn't thread-safe;
        // Locale.US keeps ASCII digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The day changes at Lisbon midnight, not at UTC midnight, so two times minutes apart
        // across it get different keys.
        format.setTimeZone(TimeZone.getTimeZone("Europe/Lisbon"));
        return format.format(new Date(timeMillis));
    }

    /**
     * Adds to pool the first item of source that matches and is not in it yet, by id, while the
     * pool holds fewer than six.
     */
    public static void fillFrom(List pool, List source, Function1 predicate) {
        // Example: with a pool of five and a source of a (already in the pool), b (predicate
        // false) and c, a is skipped without asking the predicate, b is refused and c is added. A
        // further call then returns at once, because the pool holds six.
        if (pool.size() >= 6) {
            return;
        }
        for (Object obj : source) {
            MediaItem item = (MediaItem) obj;
            boolean present = false;
            for (Object picked : pool) {
                if (((MediaItem) picked).id.equals(item.id)) {
                    present = true;
                    break;
                }
            }
            if (!present && (Boolean) predicate.invoke(item)) {
                pool.add(item);
                return;
            }
        }
    }
}
