/*
 * Describes one track group together with a type and a support flag for each of its tracks. The
 * constructor checks that the array lengths match and copies both arrays, so later changes made by
 * the caller cannot alter the holder. Equality and hashing cover the group, the adaptive flag and
 * both arrays.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class TrackGroupHolder {
    public final int length;
    public final TrackGroup format;
    public final boolean adaptive;
    public final int[] trackTypes;
    public final boolean[] trackSupport;

    static {
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
    }

    public TrackGroupHolder(TrackGroup trackGroupInfo, boolean adaptive, int[] trackTypes, boolean[] trackSupport) {
        int trackCount = trackGroupInfo.length;
        this.length = trackCount;
        // Throws IllegalArgumentException when the track count differs from either array length;
        // for example, a group of 2 tracks with 3 types fails.
        Assertions.checkArgument(trackCount == trackTypes.length && trackCount == trackSupport.length);
        this.format = trackGroupInfo;
        // A group with a single track is never adaptive, even when true is passed.
        this.adaptive = adaptive && trackCount > 1;
        this.trackTypes = trackTypes.clone();
        this.trackSupport = trackSupport.clone();
    }

    @Override
    public final boolean equals(Object candidate) {
        if (this == candidate) {
            return true;
        }
        if (candidate != null) {
            Class<?> candidateClass = candidate.getClass();
            // Requires the exact same class, so an instance of any subclass is never equal.
            if (TrackGroupHolder.class == candidateClass) {
                TrackGroupHolder other = (TrackGroupHolder) candidate;
                if (this.adaptive == other.adaptive
                        && this.format.equals(other.format)
                        && Arrays.equals(this.trackTypes, other.trackTypes)
                        && Arrays.equals(this.trackSupport, other.trackSupport)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the usual base-31 polynomial ((format * 31 + adaptive) * 31 + types) * 31 +
        // support; length is left out because it follows from the format.
        return Arrays.hashCode(this.trackSupport) + ((Arrays.hashCode(this.trackTypes) + (((this.format.hashCode() * 31) + (this.adaptive ? 1 : 0)) * 31)) * 31);
    }
}
