// Stand-in for Compose UI's DrawScope (not served for Android here): the drawing context (size,
// canvas and transform), its size, density and layout direction, and the line call that draw
// code uses; CanvasDrawScope draws into a given Canvas.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DrawTransform {
    /** Scales about the pivot (a packed Offset). */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long)
    fun translate(left: Float, top: Float)
}

interface DrawContext {
    /** The packed Size of the drawing area. */
    var size: Long
    val canvas: Canvas
    val transform: DrawTransform
}

interface DrawScope : Density {
    /**
     * Throws by default here; Compose's drawContext is abstract and every scope supplies one.
     */
    val drawContext: DrawContext get() = error("this scope draws through drawLine only")
    val layoutDirection: LayoutDirection
    val size: Long get() = drawContext.size
    /**
     * Density and font scale are fixed at 1, and drawLine draws nothing; in Compose both come from
     * the scope, and drawLine strokes onto the canvas.
     */
    override val density: Float get() = 1f
    override val fontScale: Float get() = 1f

    fun toDp(px: Float): Float = px / density

    /** Draws a line of [color] from [start] to [end] (packed Offsets) with the given stroke cap. */
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) {}
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}

/** A scope that draws into the canvas it is given, at the size it is given. */
class CanvasDrawScope(canvas: Canvas, size: Long, override val layoutDirection: LayoutDirection) : DrawScope {
    override val density = 1f
    override val fontScale = 1f
    override val drawContext: DrawContext = object : DrawContext {
        override var size = size
        override val canvas = canvas
        override val transform = object : DrawTransform {
            override fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
                val x = java.lang.Float.intBitsToFloat((pivot shr 32).toInt())
                val y = java.lang.Float.intBitsToFloat(pivot.toInt())
                canvas.translate(x, y)
                canvas.scale(scaleX, scaleY)
                canvas.translate(-x, -y)
            }
            override fun translate(left: Float, top: Float) = canvas.translate(left, top)
        }
    }
}
