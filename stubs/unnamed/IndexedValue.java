// Stands in for animation-core's vectorized keyframe element: a keyframe's vector and its easing.
package unnamed;

import androidx.compose.animation.core.AnimationVector;

public final class IndexedValue {
    public final AnimationVector vector;
    public final Object easing;

    public IndexedValue(AnimationVector vector, Object easing) {
        this.vector = vector;
        this.easing = easing;
    }
}
