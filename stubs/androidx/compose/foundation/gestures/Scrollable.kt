// Stand-in for Compose foundation's scrolling pieces (not served for Android here): the scope that
// scrolls by a delta, the scrollable state, the default fling behaviour's decay, and the scrolling
// logic that the nested scroll connection hands leftover scroll and fling to.
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.DecayAnimationSpec

interface ScrollScope {
    /** Scrolls by the pixels and returns what it consumed. */
    fun scrollBy(pixels: Float): Float
}

/**
 * Holds the decay only and is no FlingBehavior, unlike Compose's, which runs the decay in
 * performFling.
 */
class DefaultFlingBehavior(@JvmField val flingDecay: DecayAnimationSpec<Float>)

interface ScrollableState {
    val isScrollInProgress: Boolean
    fun dispatchRawDelta(delta: Float): Float
}

/**
 * Scrolls a scrollable state along one axis: axis values and offsets convert both ways (reversed
 * when asked), and a fling hands the axis velocity to the fling behaviour (performFling, which
 * returns the velocity left) and gives back what is left as a Velocity.
 */
class ScrollingLogic(
    @JvmField val state: ScrollableState,
    @JvmField val orientation: Orientation,
    @JvmField val reverseDirection: Boolean,
    private val performFling: suspend (Float) -> Float,
) {
    @JvmField var isFlinging = false

    fun toOffset(value: Float): Long {
        if (value == 0f) return 0L
        val bits = java.lang.Float.floatToRawIntBits(value).toLong()
        return if (orientation == Orientation.Horizontal) bits shl 32 else bits and 0xffffffffL
    }

    fun toAxisValue(offset: Long): Float =
        java.lang.Float.intBitsToFloat(if (orientation == Orientation.Horizontal) (offset shr 32).toInt() else offset.toInt())

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) value * -1 else value

    suspend fun fling(available: unnamed.Velocity): unnamed.Velocity {
        isFlinging = true
        try {
            val left = reverseIfNeeded(performFling(reverseIfNeeded(toAxisValue(available.packedValue))))
            return unnamed.Velocity(toOffset(left))
        } finally {
            isFlinging = false
        }
    }
}
