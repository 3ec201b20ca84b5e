/*
 * Builds Início's text and lists from item fields alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** The texts and lists of Início that come from the items themselves. */
public final class HomeText {
    private HomeText() {
    }

    /** "year · genre · ★ rating", leaving out what the item lacks. */
    public static String details(MediaItem item) {
        List parts = new ArrayList();
        if (!item.year.isEmpty()) {
            parts.add(item.year);
        }
        if (!item.genre.isEmpty()) {
            parts.add(item.genre);
        }
        // A positive recommendation score replaces the rating and is shown to one decimal in the
        // root locale, so 8.46 gives ★ 8.5; otherwise the rating string is shown as it is.
        if (item.recommendationScore > 0.0) {
            parts.add(String.format(java.util.Locale.ROOT, "\u2605 %.1f", item.recommendationScore));
        } else if (!item.rating.isEmpty()) {
            parts.add("\u2605 " + item.rating);
        }
        // Parts are joined with a middle dot. For example, 2020, Drama and rating 7 give 2020 ·
        // Drama · ★ 7, and an item with none of them gives an empty string.
        return CollectionsKt.joinToString(parts, " \u00b7 ", "", "", -1, "", null);
    }

    /** The twelve films and series added last (newest first); adult titles are left out. */
    public static List recentlyAdded(List items) {
        List titles = new ArrayList();
        for (Object entry : items) {
            MediaItem item = (MediaItem) entry;
            if (!item.adult && item.added > 0 && (item.kind.equals("movie") || item.kind.equals("series"))) {
                titles.add(item);
            }
        }
        // List.sort is stable, so titles with the same added value keep their catalogue order;
        // take returns fewer than twelve when fewer qualify.
        titles.sort((first, second) -> Long.compare(((MediaItem) second).added, ((MediaItem) first).added));
        return CollectionsKt.take(titles, 12);
    }
}
