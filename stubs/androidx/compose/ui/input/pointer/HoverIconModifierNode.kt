// Stand-in for Compose UI's HoverIconModifierNode (not served for Android here): a pointer that
// enters the node shows the node's icon, and leaving it shows the default one again.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TraversableNode

abstract class HoverIconModifierNode(@JvmField var icon: PointerIcon, @JvmField var overrideDescendants: Boolean) :
    Modifier.Node(), TraversableNode, PointerInputModifierNode, CompositionLocalConsumerModifierNode {
    private var cursorInBoundsOfNode = false

    /** Shows the icon (null: the default one). */
    abstract fun applyPointerIcon(icon: PointerIcon?)

    abstract fun isTypeSupported(type: Int): Boolean

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main || !isTypeSupported(pointerEvent.pointerType)) return
        when (pointerEvent.type) {
            // Shows this node's icon outright. This class never reads overrideDescendants, whereas
            // Compose UI weighs it against the other hover icon nodes.
            4 -> { cursorInBoundsOfNode = true; applyPointerIcon(icon) }
            5 -> if (cursorInBoundsOfNode) { cursorInBoundsOfNode = false; if (isAttached) applyPointerIcon(null) }
        }
    }

    override fun onCancelPointerInput() {}
}
