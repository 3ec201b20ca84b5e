// Stand-in for Compose animation-core's AnimationSpec types (not served for Android here): the
// transitions take a spec as a type; a spring spec gives its damping and stiffness to the
// animations that run on it.
package androidx.compose.animation.core

/**
 * The spec is a marker only. Unlike androidx, it cannot vectorize itself, and the animations read
 * its fields directly.
 */
interface AnimationSpec<T>

interface FiniteAnimationSpec<T> : AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : FiniteAnimationSpec<T>
class SpringSpec<T>(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: T?) : FiniteAnimationSpec<T>

object Spring {
    const val DampingRatioNoBouncy = 1f
    const val StiffnessMedium = 1500f
}

fun <T> spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)
