// Stand-in for Compose UI's Density (not served for Android here): dp and px conversions.
package androidx.compose.ui.unit

import kotlin.math.roundToInt

interface Density {
    val density: Float
    val fontScale: Float

    fun toPx(dp: Float): Float = dp * density

    /** Dp.roundToPx: an infinite size stays Infinity. */
    fun roundToPx(dp: Float): Int {
        val px = toPx(dp)
        return if (px.isInfinite()) Constraints.Infinity else px.roundToInt()
    }
}

fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density
