// Stand-in for Compose UI's modifier node interfaces (not served for Android here): layout, draw
// and pointer input nodes, nodes that read composition locals, and traversable nodes.
@file:JvmName("CompositionLocalConsumerModifierNodeKt")

package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.TouchBoundsExpansion
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

interface LayoutModifierNode : DelegatableNode {
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
    /**
     * No default bodies here, so implementers must write all four; Compose UI's interface supplies
     * defaults for the intrinsic measurements.
     */
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
}

interface DrawModifierNode : DelegatableNode {
    /**
     * Lacks Compose UI's onMeasureResultChanged, which defaults to doing nothing there.
     */
    fun draw(scope: ContentDrawScope)
}

interface PointerInputModifierNode : DelegatableNode {
    /** bounds is the packed IntSize of the node. */
    fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)
    fun onCancelPointerInput()
    fun interceptOutOfBoundsChildEvents(): Boolean = false
    fun sharePointerInputWithSiblings(): Boolean = false
    fun onDensityChange() = onCancelPointerInput()
    fun onViewConfigurationChange() = onCancelPointerInput()
    val touchBoundsExpansion: TouchBoundsExpansion get() = TouchBoundsExpansion.None
}

interface CompositionLocalConsumerModifierNode : DelegatableNode

/** The local's value at the node's layout node, or its default when the node has none. */
fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T {
    // Compose UI throws when the node is not attached; this stub reads without that check.
    val map = node.requireLayoutNode().compositionLocalMap ?: CompositionLocalMap.Empty
    return map.get(local)
}

interface TraversableNode : DelegatableNode {
    val traverseKey: Any

    companion object {
        enum class TraverseDescendantsAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
    }
}
