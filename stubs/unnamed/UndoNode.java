// Stands in for the shrinker's merged two-field holder: a linked entry with the next entry and its
// value (the text undo stack's entries).
package unnamed;

public final class UndoNode {
    public final int kind;
    public Object next;
    public Object value;

    public UndoNode(int kind, Object next, Object value) {
        this.kind = kind;
        this.next = next;
        this.value = value;
    }
}
