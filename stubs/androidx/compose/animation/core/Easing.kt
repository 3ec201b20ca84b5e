// Stand-in for animation-core's Easing (not served for Android here): a fraction's eased value.
package androidx.compose.animation.core

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { fraction -> fraction }
