/*
 * Immutable value holding an index, an offset and an enabled flag, all fixed at construction.
 */
package unnamed;

public final class Bookmark {
    public final int index;
    public final boolean enabled;
    public final int offset;

    public Bookmark(int index, int offset, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
        this.offset = offset;
    }
}
