package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Wraps a fixed context; getCoroutineContext() always returns the instance passed in.
 */
public final class z30 implements CoroutineScope {
    public final CoroutineContext k;

    public z30(CoroutineContext k) {
        this.k = k;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.k;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.k + ')';
    }
}
