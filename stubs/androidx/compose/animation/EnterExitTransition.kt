// Stand-in for Compose animation's enter and exit transitions (not served for Android here):
// nothing is animated, so a transition only keeps the names of the parts it combines.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

class EnterTransition(val parts: List<String>) {
    /**
     * Both sides are kept, repeats included. androidx keeps one transition of each kind and takes
     * this side's when both sides have one.
     */
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition(parts + enter.parts)
    override fun toString() = parts.joinToString(" + ")
}

class ExitTransition(val parts: List<String>) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition(parts + exit.parts)
    override fun toString() = parts.joinToString(" + ")
}

/** A null spec is the default one. */
fun slideInHorizontally(animationSpec: FiniteAnimationSpec<IntOffset>?, initialOffsetX: (Int) -> Int): EnterTransition =
    EnterTransition(listOf("slideInHorizontally"))

fun slideOutHorizontally(animationSpec: FiniteAnimationSpec<IntOffset>?, targetOffsetX: (Int) -> Int): ExitTransition =
    ExitTransition(listOf("slideOutHorizontally"))

fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float): EnterTransition = EnterTransition(listOf("fadeIn"))

fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float): ExitTransition = ExitTransition(listOf("fadeOut"))
