/*
 * An index-based lazy-list callback whose result depends only on kind.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's value by index, chosen by kind: for 2 the key of the MediaItem at that index (its
 * id); for the other kinds the content type that a list of items has by default, null.
 */
public final class ItemsLookupLambda implements Function1 {
    public final int kind;
    public final List items;

    public ItemsLookupLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // For kind 2 the element must be a MediaItem. Other kinds never read items, so every index
        // returns null.
        if (this.kind == 2) {
            return ((MediaItem) this.items.get((Integer) index)).id;
        }
        return null;
    }
}
