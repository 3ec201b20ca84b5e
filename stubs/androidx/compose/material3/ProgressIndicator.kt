// Stand-in for Material 3's linear progress indicator line (not served for Android here): draws
// the part of the bar between two fractions of its width as one line along its vertical centre,
// mirrored right to left; a round or square cap (StrokeCap 1 or 2) keeps the line's ends inside
// the bar when the bar is wider than high. CircularProgressIndicator is a node that says that
// something is loading.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs

fun DrawScope.drawLinearIndicator(startFraction: Float, endFraction: Float, color: Long, strokeWidth: Float, strokeCap: Int) {
    val size = this.size
    val width = java.lang.Float.intBitsToFloat((size shr 32).toInt())
    val height = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
    val yOffset = height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width
    if (strokeCap == 0 || height > width) {
        drawLine(color, offset(barStart, yOffset), offset(barEnd, yOffset), strokeWidth, strokeCap)
    } else {
        val capOffset = strokeWidth / 2
        val range = capOffset..(width - capOffset)
        if (abs(endFraction - startFraction) > 0) {
            drawLine(color, offset(barStart.coerceIn(range), yOffset), offset(barEnd.coerceIn(range), yOffset), strokeWidth, strokeCap)
        }
    }
}

private fun offset(x: Float, y: Float): Long =
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

fun CircularProgressIndicator(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
    composer: Composer, changed: Int, defaults: Int,
) {
    Layout(null, modifier ?: Modifier, { "CircularProgressIndicator" }, composer, 0)
}
