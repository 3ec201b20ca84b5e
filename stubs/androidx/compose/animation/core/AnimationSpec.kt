// Stand-in for Compose animation-core's AnimationSpec types (not served for Android here): nothing
// is animated, so a spec is only a type that transitions accept.
package androidx.compose.animation.core

interface AnimationSpec<T>

interface FiniteAnimationSpec<T> : AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : FiniteAnimationSpec<T>
