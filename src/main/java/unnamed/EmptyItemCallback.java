/*
 * A Function1 that returns Unit for any argument, null included, so it can fill an item-callback
 * parameter that needs a value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 13: the item callback that a caller leaves out; it ignores the item.
 */
public final class EmptyItemCallback implements Function1 {
    public final int kind;

    public EmptyItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return Unit.INSTANCE;
    }
}
