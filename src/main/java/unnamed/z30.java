package unnamed;

/**
 * Wraps a fixed context; g() always returns the instance passed in.
 */
public final class z30 implements f50 {
    public final w40 k;

    public z30(w40 k) {
        this.k = k;
    }

    @Override
    public final w40 g() {
        return this.k;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.k + ')';
    }
}
