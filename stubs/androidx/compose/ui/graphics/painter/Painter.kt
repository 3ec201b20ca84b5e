// Stand-in for Compose UI's Painter (not served for Android here): something drawn at a size,
// with an intrinsic size (a packed Size; Size.Unspecified when it has none).
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class Painter {
    abstract val intrinsicSize: Long

    @JvmField protected var alpha = 1f
    @JvmField protected var colorFilter: ColorFilter? = null

    protected abstract fun onDraw(scope: DrawScope)

    /** DrawScope.draw: draws at the given size (nothing when transparent or empty). */
    fun draw(scope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {
        // Sets the fields outright; Compose offers them to applyAlpha and applyColorFilter first,
        // and uses a layer if the painter refuses them.
        this.alpha = alpha
        this.colorFilter = colorFilter
        val width = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val height = java.lang.Float.intBitsToFloat(size.toInt())
        if (alpha <= 0f || width <= 0f || height <= 0f) return
        val context = scope.drawContext
        val previous = context.size
        context.size = size
        try {
            onDraw(scope)
        } finally {
            context.size = previous
        }
    }
}
