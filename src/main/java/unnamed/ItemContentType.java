/*
 * One class fills two lazy-list roles, and the kind given at construction picks which one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's per-item value, chosen by kind: for 22 an item's key (a MediaItem's id); for the
 * page blocks' kinds (16 to 20) the block's content type, the kind itself. An instance also serves
 * as a single item's content type.
 */
public final class ItemContentType implements Function1 {
    public final int kind;

    public ItemContentType(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // Kind 22 keys rows by id. Any other kind returns itself boxed, for example 17 for every
        // item, so all rows of that block share one type and can reuse each other's layouts.
        if (this.kind == 22) {
            return ((MediaItem) item).id;
        }
        return Integer.valueOf(this.kind);
    }
}
