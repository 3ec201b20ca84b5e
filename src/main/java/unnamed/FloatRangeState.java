/*
 * Holds a float value in Compose snapshot state, together with an animation from a start value to
 * an end value tied to an InfiniteTransition. The constructor seeds the state with the start value
 * and builds the animation; getValue reads the state directly and computes nothing.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.FloatCompanionObject;

public final class FloatRangeState implements State {
    public boolean isDragging;
    public boolean isPressed;
    public long lastUpdate;
    public final InfiniteTransition owner;
    public Float startValue;
    public Float endValue;
    public final MutableState valueState;
    public TargetBasedAnimation animatable;

    public FloatRangeState(InfiniteTransition owner, Float startValue, Float endValue, AnimationSpec converter) {
        TwoWayConverter spec = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
        // Structural equality means that setting a value equal to the current one is not treated
        // as a change, so readers are not invalidated.
        this.valueState = SnapshotStateKt.mutableStateOf(startValue, SnapshotStateKt.structuralEqualityPolicy());
        // animatable is built once from the start and end values given here, with Float's converter.
        // Later changes to the fields do not rebuild it.
        this.animatable = new TargetBasedAnimation(converter, spec, this.startValue, this.endValue, null);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
