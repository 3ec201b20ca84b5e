/*
 * A comparator for sorting JSON entries. It looks up each entry's group in groupOrder and compares
 * the two positions it finds.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Orders catalogue entries by the position of their group in the provider's playlist: kind 0
 * items by their category, kind 1 categories by their name. Groups the playlist lacks go last.
 */
public final class ItemOrder implements Comparator<Object> {

    public final Map groupOrder;
    public final int kind;

    public ItemOrder(Map groupOrder, int kind) {
        this.groupOrder = groupOrder;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Integer.compare stays correct next to MAX_VALUE, where subtracting one position from the
        // other could overflow.
        return Integer.compare(position((JSONObject) a), position((JSONObject) b));
    }

    private int position(JSONObject entry) {
        // A missing field reads as an empty string. Lowercasing with the root locale means
        // groupOrder keys must be stored in lowercase. Kind 0 reads category; every other kind
        // reads name.
        String group = entry.optString(kind == 0 ? "category" : "name").toLowerCase(Locale.ROOT);
        Integer position = (Integer) groupOrder.get(group);
        // With {"news": 1}, "News" gives 1 and "Kids" gives MAX_VALUE; two equal positions compare
        // as 0.
        return position != null ? position : Integer.MAX_VALUE;
    }
}
