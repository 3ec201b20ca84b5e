// Stand-in for Compose UI's vector painter components (not served for Android here): a group of
// drawn parts that tells its listener when it changes, and the component that draws the root
// group scaled to the drawing size (through the project's TransformGestureLambda).
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.TransformGestureLambda

open class GroupComponent {
    @JvmField val parts = ArrayList<(DrawScope) -> Unit>()
    @JvmField var invalidateListener: ((GroupComponent) -> Unit)? = null

    open fun draw(scope: DrawScope) = parts.forEach { it(scope) }

    fun invalidate() { invalidateListener?.invoke(this) }
}

class VectorComponent(@JvmField val root: GroupComponent) {
    @JvmField var isDirty = true
    @JvmField var invalidateCallback: () -> Unit = {}
    @JvmField var rootScaleX = 1f
    @JvmField var rootScaleY = 1f
    private val drawVectorBlock = TransformGestureLambda(this, 1)

    init {
        root.invalidateListener = { TransformGestureLambda(this, 0).invoke(it) }
    }

    /**
     * Draws straight through on each call; Compose's reuses a cached bitmap until dirty, and it
     * also takes alpha and a filter.
     */
    fun draw(scope: DrawScope) {
        drawVectorBlock.invoke(scope)
        isDirty = false
    }
}
