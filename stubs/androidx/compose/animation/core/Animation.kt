// Stand-in for animation-core's Animation and TargetBasedAnimation (not served for Android here):
// an animation's duration, and the animation from an initial to a target value with its spec and
// converter.
package androidx.compose.animation.core

interface Animation<T, V : AnimationVector> {
    val durationNanos: Long
}

class TargetBasedAnimation<T, V : AnimationVector>(
    val animationSpec: AnimationSpec<T>,
    val typeConverter: TwoWayConverter<T, V>,
    val initialValue: T,
    val targetValue: T,
    val initialVelocityVector: V?
)
