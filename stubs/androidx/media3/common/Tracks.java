// Stand-in for Media3's Tracks (not served here): the current track groups. The project's
// TrackGroupHolder is the copy of Tracks.Group, so the groups are held as that class. Copies that
// R8 inlined read the groups field, which the stand-in makes public.
package androidx.media3.common;

import java.util.Collections;
import java.util.List;
import unnamed.TrackGroupHolder;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    public final List<TrackGroupHolder> groups;

    public Tracks(List<TrackGroupHolder> groups) {
        // Wraps the list without copying, so later changes to the passed list show through, while
        // Media3 copies it into an immutable list.
        this.groups = Collections.unmodifiableList(groups);
    }

    public List<TrackGroupHolder> getGroups() {
        return groups;
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }

    /** Whether a group holds tracks of this type. */
    public boolean containsType(int trackType) {
        for (TrackGroupHolder group : groups) {
            if (group.format.type == trackType) {
                return true;
            }
        }
        return false;
    }

    /** Whether a track of this type is selected (the holder keeps the selection flags in trackSupport). */
    public boolean isTypeSelected(int trackType) {
        for (TrackGroupHolder group : groups) {
            if (group.format.type == trackType) {
                for (boolean selected : group.trackSupport) {
                    if (selected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
