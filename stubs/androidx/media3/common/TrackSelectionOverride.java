// Stand-in for Media3's TrackSelectionOverride (not served here): the tracks of one group that the
// selection must use.
package androidx.media3.common;

import java.util.List;

/**
 * Has no equals, so overrides compare by identity, while Media3's override is equal by group and
 * track indices.
 */
public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        for (int index : trackIndices) {
            if (index < 0 || index >= mediaTrackGroup.length) {
                throw new IndexOutOfBoundsException();
            }
        }
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = List.copyOf(trackIndices);
    }

    public int getType() {
        return mediaTrackGroup.type;
    }
}
