// Stand-in for Compose UI's ContentScale and ScaleFactor (not served for Android here): how content
// of a source size scales into a destination size. Sizes and scale factors are packed float pairs.
@file:JvmName("ScaleFactorKt")

package androidx.compose.ui.layout

import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import kotlin.math.max
import kotlin.math.min

private fun pack(x: Float, y: Float) = (floatToRawIntBits(x).toLong() shl 32) or (floatToRawIntBits(y).toLong() and 0xffffffffL)
private fun first(packed: Long) = intBitsToFloat((packed shr 32).toInt())
private fun second(packed: Long) = intBitsToFloat(packed.toInt())

fun interface ContentScale {
    fun computeScale(srcSize: Long, dstSize: Long): Long

    // Only Fit, Crop and FillBounds are defined here; Compose UI also has Inside, FillWidth,
    // FillHeight and None.
    companion object {
        /** Scales uniformly so that the whole source fits. */
        @JvmField val Fit = ContentScale { src, dst ->
            min(first(dst) / first(src), second(dst) / second(src)).let { pack(it, it) }
        }
        /** Scales uniformly so that the source covers the destination. */
        @JvmField val Crop = ContentScale { src, dst ->
            max(first(dst) / first(src), second(dst) / second(src)).let { pack(it, it) }
        }
        /** Stretches each axis to the destination. */
        @JvmField val FillBounds = ContentScale { src, dst -> pack(first(dst) / first(src), second(dst) / second(src)) }
    }
}

/** Size.times(ScaleFactor). */
fun times(size: Long, scaleFactor: Long): Long = pack(first(size) * first(scaleFactor), second(size) * second(scaleFactor))
