/*
 * Adapts a function keyed by element into the index-keyed form that a lazy list asks for.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 9: a lazy list's key by index, the key that keyOf gives for the item at that index of items.
 */
public final class ItemBuilder implements Function1 {
    public final int kind;
    public final Function1 keyOf;
    public final List items;

    public ItemBuilder(int kind, Function1 keyOf, List items) {
        this.kind = kind;
        this.keyOf = keyOf;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // The index must lie between 0 and size minus 1, or List.get throws; index 2 gives
        // keyOf(items.get(2)).
        return this.keyOf.invoke(this.items.get((Integer) index));
    }
}
