/*
 * Returns null for every index without reading items, so a lazy list that uses it treats all rows
 * as one content type.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 7: a lazy list's content type by index. Every item of items has the same (null) type.
 */
public final class ItemKeyFactory implements Function1 {
    public final int kind;
    public final List items;

    public ItemKeyFactory(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
