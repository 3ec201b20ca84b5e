// Stands in for the shrinker's merged two-field holder: a linked entry whose l is the next entry
// and m the value (the text undo stack's entries).
package unnamed;

public final class UndoNode {
    public final int kind;
    public Object l;
    public Object m;

    public UndoNode(int kind, Object l, Object m) {
        this.kind = kind;
        this.l = l;
        this.m = m;
    }
}
