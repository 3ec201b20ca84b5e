// Stands in for the R8-merged class of the helper that CompatFactory picks below API 24
// (likely the text locale delegate; its library is not confirmed).
package unnamed;

public final class LegacyThreadFactory implements ThreadFactoryBase {
    public final int kind;

    public LegacyThreadFactory(int kind) {
        this.kind = kind;
    }
}
