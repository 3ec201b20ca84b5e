package unnamed;

/**
 * d() always returns the source given at construction, and b() is always false.
 */
public final class FixedSourceWrapper implements xy0 {
    public final mo1 source;

    public FixedSourceWrapper(mo1 source) {
        this.source = source;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final mo1 d() {
        return this.source;
    }
}
