// Stands in for the R8-merged class of the helper that CompatFactory picks from API 24 on
// (likely the text locale delegate; its library is not confirmed).
package unnamed;

public final class Api24ThreadFactory implements ThreadFactoryBase {
    public final int kind;

    public Api24ThreadFactory(int kind) {
        this.kind = kind;
    }
}
