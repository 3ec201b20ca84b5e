/*
 * Static helpers that hold no state of their own. ofTab, sections and genres build a page's list
 * and its chip options, and filter narrows and sorts the tab's items using the chip values held
 * elsewhere. filter relies on matches, which compares through fold, and on rating for the rated
 * order, while badge formats a card's subtitle. The first entries of the option lists are the
 * constants here, so filter treats those exact strings as keeping everything.
 */
package unnamed;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Filmes and Séries pages' lists: the tab's items, its category tabs and genre chips, and the
 * list after the category, genre, search query and sort order that the page's states hold.
 */
public final class CatalogFilters {
    /** The first category tab, which lists every category. */
    public static final String ALL_CATEGORIES = "Todas";
    /** The first genre chip, which lists every genre. */
    public static final String ALL_GENRES = "Todos os g\u00e9neros";
    /** The sort orders, the first being the page's initial one. */
    public static final List SORT_ORDERS = CollectionsKt.listOf(new String[]{"Mais recentes", "Mais bem avaliados", "De A a Z"});

    private CatalogFilters() {
    }

    /** The catalogue kind that a tab lists: series on "Séries", films on "Filmes". */
    public static String kindOf(String tab) {
        // Any tab other than "Séries", including an unknown one, gives "movie".
        return "S\u00e9ries".equals(tab) ? "series" : "movie";
    }

    /** The tab's items, in catalogue order. */
    public static ArrayList ofTab(List catalogue, String tab) {
        String kind = kindOf(tab);
        ArrayList items = new ArrayList();
        for (Object entry : catalogue) {
            // Kinds compare exactly, so an item whose kind differs only in case is left out.
            if (((MediaItem) entry).kind.equals(kind)) {
                items.add(entry);
            }
        }
        return items;
    }

    /** The category tabs: "Todas", then the names of the tab's categories. */
    public static ArrayList sections(ControlApi api, String tab) {
        ArrayList sections = new ArrayList();
        sections.add(ALL_CATEGORIES);
        // Category names follow the fixed first tab, in the order the api returns them.
        sections.addAll(api.getNamesForKind(kindOf(tab)));
        return sections;
    }

    /** The genre chips: "Todos os géneros", then the genres of the tab's loaded items by name. */
    public static ArrayList genres(ControlApi api, String tab) {
        String kind = kindOf(tab);
        // A TreeSet ordered by a pt-PT Collator sorts names the Portuguese way and keeps one of
        // any names the collator finds equal, so a genre shared by many items appears once.
        TreeSet names = new TreeSet(Collator.getInstance(new Locale("pt", "PT")));
        for (JSONObject item : api.repository.itemsById.values()) {
            JSONArray genres = item.optJSONArray("genres");
            // Reads the raw JSON of every loaded item, not the MediaItem list, and skips items
            // without a genres array or of the other kind.
            if (genres != null && kind.equals(item.optString("kind"))) {
                for (int i = 0; i < genres.length(); i++) {
                    names.add(genres.optString(i));
                }
            }
        }
        ArrayList options = new ArrayList();
        options.add(ALL_GENRES);
        options.addAll(names);
        return options;
    }

    /**
     * The items of the category and the genre ("Todas" and "Todos os géneros" keep all) whose title
     * holds the query, ignoring case and accents, in the sort order.
     */
    public static List filter(List items, String category, String genre, String sort, String query) {
        ArrayList kept = new ArrayList();
        for (Object entry : items) {
            MediaItem item = (MediaItem) entry;
            // An item belongs to a category through its main category or through any entry in its
            // categories list.
            boolean inCategory = ALL_CATEGORIES.equals(category) || item.category.equals(category) || item.categories.contains(category);
            boolean inGenre = ALL_GENRES.equals(genre) || item.genres.contains(genre);
            if (inCategory && inGenre && matches(item, query)) {
                kept.add(entry);
            }
        }
        Comparator order;
        if ("Mais bem avaliados".equals(sort)) {
            // Highest rating comes first, because second is compared to first. A rating that does
            // not parse counts as 0, so "8.5" comes before "7", and an item rated "n/a" sorts with
            // the zeros.
            order = (first, second) -> Double.compare(rating((MediaItem) second), rating((MediaItem) first));
        } else if ("De A a Z".equals(sort)) {
            Collator collator = Collator.getInstance(new Locale("pt", "PT"));
            order = (first, second) -> collator.compare(((MediaItem) first).title, ((MediaItem) second).title);
        } else {
            // Any sort value other than the two above, including the first option, orders the
            // newest added item first.
            order = (first, second) -> Long.compare(((MediaItem) second).added, ((MediaItem) first).added);
        }
        // Collections.sort is stable, so items that tie keep their catalogue order.
        Collections.sort(kept, order);
        return kept;
    }

    /** Whether the item's title holds the query, ignoring case and accents; a blank query holds. */
    public static boolean matches(MediaItem item, String query) {
        // The query is trimmed and folded once; for example " Ação " becomes "acao" and matches
        // the title "AÇÃO".
        String needle = fold(query.trim());
        return needle.isEmpty() || fold(item.title).contains(needle);
    }

    /** The line under a card's title: the year and the rating, those that are there. */
    public static String badge(MediaItem item) {
        ArrayList parts = new ArrayList();
        if (!StringsKt.isBlank(item.year)) {
            parts.add(item.year);
        }
        if (!StringsKt.isBlank(item.rating)) {
            parts.add(item.rating);
        }
        // With year "2020" and rating "7.5" this gives "2020 · 7.5". With only one of them it
        // gives just that one, and with neither it gives an empty string.
        return CollectionsKt.joinToString(parts, " \u00b7 ", "", "", -1, "...", null);
    }

    private static double rating(MediaItem item) {
        Double value = StringsKt.toDoubleOrNull(item.rating);
        return value != null ? value : 0.0d;
    }

    private static String fold(String text) {
        // NFD splits each accented letter into its base and combining marks, and the \p{M} pass
        // drops the marks. The locale-free lowercase keeps the result the same on every device
        // locale.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
