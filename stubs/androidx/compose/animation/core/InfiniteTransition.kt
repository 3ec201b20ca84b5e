// Stand-in for Compose animation-core's InfiniteTransition (not served for Android here): frames
// are not run, so each animation that it holds (the project's own FloatRangeState) keeps its
// initial value; its specs only keep what they are given.
package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import unnamed.FloatRangeState

class InfiniteTransition(val label: String) {
    val animations = ArrayList<State<*>>()
}

fun rememberInfiniteTransition(label: String?, composer: Composer, changed: Int, defaults: Int): InfiniteTransition {
    var transition = composer.rememberedValue()
    if (transition === Composer.Empty) {
        transition = InfiniteTransition(label ?: "InfiniteTransition")
        composer.updateRememberedValue(transition)
    }
    return transition as InfiniteTransition
}

fun InfiniteTransition.animateFloat(
    initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>, label: String?,
    composer: Composer, changed: Int, defaults: Int,
): State<Float> {
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = FloatRangeState(this, initialValue, targetValue, animationSpec)
        animations.add(state)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST")
    return state as State<Float>
}

/**
 * Returns the fraction unchanged, unlike androidx, where this easing is a cubic Bézier curve.
 */
@JvmField val FastOutSlowInEasing: Easing = Easing { it }

/** tween(durationMillis, delayMillis, easing) */
fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)

enum class RepeatMode { Restart, Reverse }

/**
 * No start offset is kept, so the initialStartOffset given to infiniteRepeatable is dropped,
 * unlike in androidx.
 */
class InfiniteRepeatableSpec<T>(val animation: FiniteAnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T>

/** infiniteRepeatable(animation, repeatMode, initialStartOffset) */
fun <T> infiniteRepeatable(animation: FiniteAnimationSpec<T>, repeatMode: RepeatMode, initialStartOffset: Long): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)
