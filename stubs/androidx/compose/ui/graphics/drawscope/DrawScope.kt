// Stand-in for Compose UI's DrawScope (not served for Android here): the drawing area's size (a
// packed Size), its density's px-to-dp step, its layout direction and the line call; what a
// line call draws is up to the scope.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.unit.LayoutDirection

interface DrawScope {
    fun getSize(): Long

    fun toDp(px: Float): Float

    fun getLayoutDirection(): LayoutDirection

    /** Draws a line of [color] from [start] to [end] (packed Offsets) with the given stroke cap. */
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int)
}
