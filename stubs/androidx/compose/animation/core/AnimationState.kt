// Stand-in for Compose animation-core's AnimationState and animate (not served for Android here):
// the value and velocity that an animation left, and the loop that runs an animation one frame at
// a time on the context's frame clock, telling the block each frame.
@file:JvmName("AnimationStateKt")

package androidx.compose.animation.core

import androidx.compose.runtime.withFrameNanos

class AnimationState<T, V : AnimationVector>(
    val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V?,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    var isRunning: Boolean = false,
) {
    var value: T = initialValue
    var velocityVector: V = initialVelocityVector ?: typeConverter.convertToVector(initialValue).newVector() as V
    val velocity: T get() = typeConverter.convertFromVector(velocityVector)
}

fun AnimationState(initialValue: Float, initialVelocity: Float = 0f): AnimationState<Float, AnimationVector1D> =
    AnimationState(Float.VectorConverter, initialValue, AnimationVector1D(initialVelocity))

class AnimationScope<T, V : AnimationVector>(val typeConverter: TwoWayConverter<T, V>, var value: T, var velocityVector: V) {
    internal var cancelled = false
    val velocity: T get() = typeConverter.convertFromVector(velocityVector)
    fun cancelAnimation() { cancelled = true }
}

/**
 * Runs the animation from the first frame (or from startTimeNanos) until it ends or the block
 * cancels it, keeping the state's value and velocity up to date.
 */
suspend fun <T, V : AnimationVector> animate(
    state: AnimationState<T, V>,
    animation: Animation<T, V>,
    startTimeNanos: Long,
    block: (AnimationScope<T, V>) -> Unit,
) {
    val scope = AnimationScope(animation.typeConverter, state.value, state.velocityVector)
    var start = startTimeNanos
    state.isRunning = true
    try {
        while (true) {
            val playTime = withFrameNanos { frameTime ->
                if (start == Long.MIN_VALUE) start = frameTime
                state.lastFrameTimeNanos = frameTime
                // Play time is the raw frame difference, while androidx divides it by the
                // context's MotionDurationScale and ends at once when that scale is zero.
                frameTime - start
            }
            scope.value = animation.getValueFromNanos(playTime)
            scope.velocityVector = animation.getVelocityVectorFromNanos(playTime)
            state.value = scope.value
            state.velocityVector = scope.velocityVector
            val finished = animation.isFinishedFromNanos(playTime)
            block(scope)
            if (finished || scope.cancelled) break
        }
    } finally {
        // finishedTimeNanos is left as it was, where androidx records the frame the animation
        // ended on.
        state.isRunning = false
    }
}
