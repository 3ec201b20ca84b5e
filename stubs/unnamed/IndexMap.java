// Stands in for animation-core's vectorized keyframes spec as SparseIndexMapper builds it: the
// sorted keyframe times, the vectorized keyframe by time, the duration and a last setting of
// unidentified use (Metadata.EMPTY).
package unnamed;

import androidx.collection.MutableIntList;
import androidx.collection.MutableIntObjectMap;

public final class IndexMap {
    public static final class Metadata {
        public static final Metadata EMPTY = new Metadata();
    }

    public final MutableIntList times;
    public final MutableIntObjectMap keyframes;
    public final int duration;
    public final Metadata metadata;

    public IndexMap(MutableIntList times, MutableIntObjectMap keyframes, int duration, Metadata metadata) {
        this.times = times;
        this.keyframes = keyframes;
        this.duration = duration;
        this.metadata = metadata;
    }
}
