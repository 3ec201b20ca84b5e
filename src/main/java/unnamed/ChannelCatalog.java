/*
 * Static list helpers over MediaItem lists, none with state. kindOf maps a tab name to an item
 * kind, and forCategory uses it to filter. forGroup reuses CatalogFilters' "Todas" constant and
 * title search together with MediaUiUtils' group test for the guide.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The catalogue's items per tab, the guide's channels, and the channel that it highlights first. */
public final class ChannelCatalog {
    private ChannelCatalog() {
    }

    /** The kind of items that a tab lists: live channels, films or series; null for the others. */
    public static String kindOf(String category) {
        switch (category) {
            case "Canais TV":
                return "live";
            case "Filmes":
                return "movie";
            case "S\u00e9ries":
                return "series";
            default:
                return null;
        }
    }

    /** The items that the tab lists, in catalogue order; every item for a tab of no kind. */
    public static List forCategory(String category, List items) {
        String kind = kindOf(category);
        if (kind == null) {
            // Returns the caller's own list, not a copy, so a change to the result changes items.
            return items;
        }
        List result = new ArrayList();
        for (Object item : items) {
            if (((MediaItem) item).kind.equals(kind)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The channels of the guide's group ("Todas" keeps every group) whose titles hold the search
     * text, in catalogue order.
     */
    public static List forGroup(List channels, String group, String query) {
        List result = new ArrayList();
        for (Object item : channels) {
            MediaItem channel = (MediaItem) item;
            // With group "Todas" and a blank query every channel is kept. With any other group a
            // channel must pass both the group test and the title search.
            if ((CatalogFilters.ALL_CATEGORIES.equals(group) || MediaUiUtils.isInGroup(channel, group)) && CatalogFilters.matches(channel, query)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The first live channel, or null when the catalogue has none. */
    public static MediaItem selectDefault(List items) {
        for (Object item : items) {
            // Catalogue order decides: the first item of kind "live" wins, whatever its group.
            if (((MediaItem) item).kind.equals("live")) {
                return (MediaItem) item;
            }
        }
        return null;
    }
}
