// Stands in for the shrinker's merged holder of a collection and a write index (the drag state's
// trackers).
package unnamed;

public final class IndexedHolder {
    public final int kind;
    public Object items;
    public int index;

    public IndexedHolder(int kind, byte unused) {
        this.kind = kind;
    }
}
