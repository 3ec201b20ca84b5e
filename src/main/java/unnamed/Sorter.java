/*
 * One comparator serves every catalogue order and picks its rule from kind on each call. The
 * sorted list must hold only the type that kind casts to, or compare throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * The catalogue's orders, by kind: 8 guide entries by start, newest first (the programmes that
 * can be played again); 9 live categories by name; 13 items by recommendation score; 14 and 15
 * items by id (the base order that a seeded shuffle starts from); 16 and 17 films and series, best
 * score first and then newest; 18 provider entries by rating, highest first; 19 guide entries by
 * start.
 */
public final class Sorter implements Comparator<Object> {

    public final int kind;

    public Sorter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            // The arguments are swapped to put the newest first: starts 100 and 200 give
            // Long.compare(200, 100) = 1, so 200 sorts ahead.
            case 8:
                return Long.compare(((EpgEntry) b).start, ((EpgEntry) a).start);
            case 9:
                return ((CategoryEntry) a).name.compareToIgnoreCase(((CategoryEntry) b).name);
            // Unlike kinds 16 and 17, this order is ascending, so a score of 0.2 sorts before 0.7.
            case 13:
                return Double.compare(((MediaItem) a).recommendationScore, ((MediaItem) b).recommendationScore);
            case 14:
            case 15:
                return ((MediaItem) a).id.compareTo(((MediaItem) b).id);
            // Score decides first, highest ahead. Equal scores fall back to added, larger first,
            // so of two titles scored 4.5, the one added at 300 comes before the one added at 200.
            case 16:
            case 17: {
                MediaItem first = (MediaItem) a;
                MediaItem second = (MediaItem) b;
                int byScore = Double.compare(second.recommendationScore, first.recommendationScore);
                return byScore != 0 ? byScore : Long.compare(second.added, first.added);
            }
            // A missing or non-numeric rating counts as 0.0, so unrated entries sort after every
            // entry rated above zero.
            case 18:
                return Double.compare(((JSONObject) b).optDouble("rating", 0.0d), ((JSONObject) a).optDouble("rating", 0.0d));
            // Kind 19 and every kind not listed above land here, with the oldest start first.
            default:
                return Long.compare(((EpgEntry) a).start, ((EpgEntry) b).start);
        }
    }
}
