// Stand-in for Compose foundation's RoundedCornerShape (not served for Android here): outlines are
// not drawn, so a shape keeps its corner size (in dp, or in percent of the shorter side).
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape

class RoundedCornerShape(val size: Float, val percent: Boolean) : Shape

/** RoundedCornerShape(percent: Int) */
fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent.toFloat(), true)

/** RoundedCornerShape(size: Dp) */
fun RoundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size, false)
