package unnamed;

/**
 * getCompletionHandle() always returns the source given at construction, and isActive() is always false.
 */
public final class FixedSourceWrapper implements Incomplete {
    public final CompletionHandle source;

    public FixedSourceWrapper(CompletionHandle source) {
        this.source = source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final CompletionHandle getCompletionHandle() {
        return this.source;
    }
}
