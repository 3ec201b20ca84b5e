package unnamed

import kotlinx.coroutines.CancellationException

private class AnimationRunner(
    private val velocity: Float,
    private val config: f80,
    private val target: t81,
) {
    suspend fun run(): Float {
        // Speeds of magnitude 1 or less, and NaN, return unchanged without animating.
        if (!(Math.abs(velocity) > 1.0f)) return velocity
        var remaining = velocity
        var lastValue = 0f
        val animation: bc = ji.a(28, velocity)
        try {
            jc0.i(animation, p60(config.a, g21.u0, animation.l.value, animation.m), Long.MIN_VALUE) { frame ->
                val delta = frame.value - lastValue
                lastValue = frame.value
                remaining = frame.velocity
                target.scrollBy(delta)
            }
        } catch (_: CancellationException) {
            // Cancellation is not rethrown; the caller gets the speed left at that moment.
            remaining = (animation.k.b.a(animation.m) as Number).toFloat()
        }
        return remaining
    }
}
