/*
 * Runs a fling as a decay animation that scrolls a ScrollScope frame by frame and returns the
 * velocity left when it ends. Each frame scrolls by the change in animated value, and the fling
 * stops early once a scroll takes noticeably less than it was given.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CancellationException

private class AnimationRunner(
    private val velocity: Float,
    private val config: DefaultFlingBehavior,
    private val target: ScrollScope,
) {
    suspend fun run(): Float {
        // Speeds of magnitude 1 or less, and NaN, come back unchanged with no animation; for
        // example 0.8 returns 0.8.
        if (!(Math.abs(velocity) > 1.0f)) return velocity
        var remaining = velocity
        var lastValue = 0f
        val animation: AnimationState<Float, AnimationVector1D> = AnimationState(0f, velocity)
        try {
            animate(animation, DecayAnimation(config.flingDecay, Float.VectorConverter, animation.value, animation.velocityVector), Long.MIN_VALUE) { frame ->
                val delta = frame.value - lastValue
                // Keeping the previous value turns absolute positions into per-frame steps: values
                // 0, 12, 20 scroll by 12, then 8.
                lastValue = frame.value
                remaining = frame.velocity
                val consumed = target.scrollBy(delta)
                // What the scroll did not take means an edge: the fling stops there.
                if (Math.abs(delta - consumed) > 0.5f) frame.cancelAnimation()
            }
        } catch (_: CancellationException) {
            // On cancellation the velocity comes from the animation state, and it is returned
            // rather than rethrown.
            remaining = (animation.typeConverter.convertFromVector(animation.velocityVector) as Number).toFloat()
        }
        return remaining
    }
}
