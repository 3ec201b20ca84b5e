/*
 * A predicate over MediaItem for filtering. The match on kind is exact and case-sensitive, so
 * "Movie" does not match and a null kind throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 27: whether an item is a film.
 */
public final class ItemComparator implements Function1<Object, Boolean> {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        return ((MediaItem) item).kind.equals("movie");
    }
}
