// Stands in for the object that LazyHolder.createDefault builds first (an R8-merged class; which
// of its kinds 20 is, is not identified).
package unnamed;

public final class Placeholder {
    public final int kind;

    public Placeholder(int kind) {
        this.kind = kind;
    }
}
