// Stands in for animation-core's keyframe entity: the value at a keyframe (key) and the easing
// that leads out of it (value).
package unnamed;

public final class SparseEntry {
    public final Object key;
    public final Object value;

    public SparseEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
