/*
 * Keeps a selector and the list together, and turns an index into selector(items.get(index)).
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's key or content type by index: the selector applied to the list's element at that
 * index. The kind tells the call sites apart; every kind does the same.
 */
public final class ItemsIndexedLambda implements Function1 {
    public final int kind;
    public final Function1 selector;
    public final List items;

    public ItemsIndexedLambda(int kind, Function1 selector, List items) {
        this.kind = kind;
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // Index 0 of [a, b] gives selector(a); an index outside the list makes List.get throw.
        return this.selector.invoke(this.items.get((Integer) index));
    }
}
