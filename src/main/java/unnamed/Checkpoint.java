/*
 * Plain immutable record: every field is final and set once by the single constructor. A changed
 * position or a cleared dirty flag therefore means building a new Checkpoint rather than editing
 * one.
 */
package unnamed;

/**
 * A saved playback position for one content id. dirty marks a local change not yet reported, and
 * revision counts the local writes of the row.
 */
public final class Checkpoint {

    public final String contentId;
    public final long positionMs;
    public final long durationMs;
    public final boolean completed;
    public final long updatedAt;
    public final boolean dirty;
    public final long revision;

    public Checkpoint(String contentId, long positionMs, long durationMs, boolean completed, long updatedAt, boolean dirty, long revision) {
        this.contentId = contentId;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.completed = completed;
        this.updatedAt = updatedAt;
        this.dirty = dirty;
        this.revision = revision;
    }
}
