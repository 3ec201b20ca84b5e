// Stand-in for Compose animation-core's animations (not served for Android here): a decay from an
// initial velocity, and a spring from one value to another; each gives its value and velocity at
// a play time and when it ends; an animation from a value to a target by a spring or a tween.
package androidx.compose.animation.core

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sqrt

interface Animation<T, V : AnimationVector> {
    val durationNanos: Long
    val typeConverter: TwoWayConverter<T, V>
    val targetValue: T
    fun getValueFromNanos(playTimeNanos: Long): T
    fun getVelocityVectorFromNanos(playTimeNanos: Long): V
    fun isFinishedFromNanos(playTimeNanos: Long) = playTimeNanos >= durationNanos
}

interface DecayAnimationSpec<T> {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float
    fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long
    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float
}

/** Friction that slows the velocity exponentially until it is below the threshold. */
class FloatExponentialDecaySpec(frictionMultiplier: Float = 1f, private val absVelocityThreshold: Float = 0.1f) : DecayAnimationSpec<Float> {
    private val friction = -4.2f * maxOf(0.0001f, frictionMultiplier)

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1_000_000
        return initialValue - initialVelocity / friction + initialVelocity / friction * exp(friction * playTimeMillis / 1000f)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1_000_000
        return initialVelocity * exp((playTimeMillis / 1000f) * friction)
    }

    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long =
        if (abs(initialVelocity) <= absVelocityThreshold) 0L
        else (1000f * ln(absVelocityThreshold / abs(initialVelocity)) / friction).toLong() * 1_000_000

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float =
        getValueFromNanos(getDurationNanos(initialValue, initialVelocity), initialValue, initialVelocity)
}

fun <T> exponentialDecay(frictionMultiplier: Float, absVelocityThreshold: Float): DecayAnimationSpec<T> =
    @Suppress("UNCHECKED_CAST") (FloatExponentialDecaySpec(frictionMultiplier, absVelocityThreshold) as DecayAnimationSpec<T>)

class DecayAnimation<T, V : AnimationVector>(
    private val animationSpec: DecayAnimationSpec<T>,
    override val typeConverter: TwoWayConverter<T, V>,
    private val initialValue: T,
    private val initialVelocityVector: V,
) : Animation<T, V> {
    // Only one-dimensional values work: a 2D or 4D vector fails this cast with a
    // ClassCastException, while androidx decays each component.
    private val start = (typeConverter.convertToVector(initialValue) as AnimationVector1D).value
    private val velocity = (initialVelocityVector as AnimationVector1D).value
    override val durationNanos = animationSpec.getDurationNanos(start, velocity)
    @Suppress("UNCHECKED_CAST")
    override val targetValue: T = typeConverter.convertFromVector(AnimationVector1D(animationSpec.getTargetValue(start, velocity)) as V)

    @Suppress("UNCHECKED_CAST")
    override fun getValueFromNanos(playTimeNanos: Long): T =
        typeConverter.convertFromVector(AnimationVector1D(animationSpec.getValueFromNanos(playTimeNanos, start, velocity)) as V)

    @Suppress("UNCHECKED_CAST")
    override fun getVelocityVectorFromNanos(playTimeNanos: Long): V =
        AnimationVector1D(animationSpec.getVelocityFromNanos(playTimeNanos, start, velocity)) as V
}

/** A spring between two values (a damped oscillator), ending once close to rest at the target. */
class TargetBasedAnimation<T, V : AnimationVector>(
    animationSpec: AnimationSpec<T>,
    override val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    override val targetValue: T,
    initialVelocityVector: V?,
) : Animation<T, V> {
    /** A spring runs its physics; a tween eases from start to target over its time; any other spec (an infinite repeat) holds the initial value, as frames are not run. */
    val animationSpec: AnimationSpec<T> = animationSpec
    val initialValue: T = initialValue
    private val spring = animationSpec as? SpringSpec<T>
    private val tween = animationSpec as? TweenSpec<T>
    /**
     * As in DecayAnimation, only AnimationVector1D values pass these casts, unlike androidx.
     */
    private val start = (typeConverter.convertToVector(initialValue) as AnimationVector1D).value
    private val target = (typeConverter.convertToVector(targetValue) as AnimationVector1D).value
    private val velocity = (initialVelocityVector as AnimationVector1D?)?.value ?: 0f
    private val omega = sqrt((spring?.stiffness ?: 1f).toDouble())
    private val zeta = (spring?.dampingRatio ?: 1f).toDouble()

    /** Displacement from the target and velocity at a time in seconds. */
    private fun state(t: Double): Pair<Double, Double> {
        val x0 = (start - target).toDouble()
        val v0 = velocity.toDouble()
        return if (zeta == 1.0) {
            val b = v0 + omega * x0
            val e = exp(-omega * t)
            (x0 + b * t) * e to (b - omega * (x0 + b * t)) * e
        } else if (zeta > 1.0) {
            val s = omega * sqrt(zeta * zeta - 1)
            val r1 = -zeta * omega + s
            val r2 = -zeta * omega - s
            val c2 = (v0 - r1 * x0) / (r2 - r1)
            val c1 = x0 - c2
            c1 * exp(r1 * t) + c2 * exp(r2 * t) to c1 * r1 * exp(r1 * t) + c2 * r2 * exp(r2 * t)
        } else {
            val wd = omega * sqrt(1 - zeta * zeta)
            val a = x0
            val b = (v0 + zeta * omega * x0) / wd
            val e = exp(-zeta * omega * t)
            val x = e * (a * kotlin.math.cos(wd * t) + b * kotlin.math.sin(wd * t))
            val v = -zeta * omega * x + e * (-a * wd * kotlin.math.sin(wd * t) + b * wd * kotlin.math.cos(wd * t))
            x to v
        }
    }

    override val durationNanos: Long = if (tween != null) (tween.delay + tween.durationMillis) * 1_000_000L else if (spring == null) 0L else run {
        var millis = 0L
        while (millis < 60_000L) {
            val (x, v) = state(millis / 1000.0)
            // The spec's visibilityThreshold is not read. Rest is a displacement and a velocity
            // both under 0.01, checked each millisecond up to 60 seconds. androidx instead
            // estimates the duration from the threshold.
            if (abs(x) < 0.01 && abs(v) < 0.01) break
            millis++
        }
        millis * 1_000_000
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValueFromNanos(playTimeNanos: Long): T =
        if (spring == null && tween == null) initialValue
        else if (isFinishedFromNanos(playTimeNanos)) targetValue
        else if (tween != null) {
            val fraction = ((playTimeNanos / 1_000_000L - tween.delay).toFloat() / maxOf(1, tween.durationMillis)).coerceIn(0f, 1f)
            typeConverter.convertFromVector(AnimationVector1D(start + (target - start) * tween.easing.transform(fraction)) as V)
        } else typeConverter.convertFromVector(AnimationVector1D((target + state(playTimeNanos / 1e9).first).toFloat()) as V)

    /**
     * A tween reports zero velocity at every play time, whereas androidx gives the tween's rate of
     * change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getVelocityVectorFromNanos(playTimeNanos: Long): V =
        AnimationVector1D(if (spring == null || isFinishedFromNanos(playTimeNanos)) 0f else state(playTimeNanos / 1e9).second.toFloat()) as V
}
