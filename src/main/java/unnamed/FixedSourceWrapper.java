package unnamed;

/**
 * getCompletionHandle() always returns the source given at construction, and isActive() is always false.
 */
public final class FixedSourceWrapper implements Incomplete {
    public final NodeList source;

    public FixedSourceWrapper(NodeList source) {
        this.source = source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final NodeList getCompletionHandle() {
        return this.source;
    }
}
