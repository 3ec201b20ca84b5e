/*
 * Maps a guide list element to its lazy-list key; an element that is not a MediaItem throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 15: the key of a channel in the guide's lazy lists, its id.
 */
public final class Indexer implements Function1 {
    public final int kind;

    public Indexer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((MediaItem) item).id;
    }
}
