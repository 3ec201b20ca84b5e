/*
 * Casts each item to MediaItem and checks its id against the captured set. The set is read on
 * every call, so later changes to it change the result.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Kind 12: whether an item's id is in the set.
 */
public final class SetPredicate implements Function1<Object, Boolean> {

    public final int kind;
    public final Set ids;

    public SetPredicate(int kind, Set ids) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public Boolean invoke(Object item) {
        return ids.contains(((MediaItem) item).id);
    }
}
