// Stand-in for Compose UI's SemanticsNode (not served for Android here): a view of one layout node
// with the semantics that its modifier chain carries, its parent and children in the layout tree.
package androidx.compose.ui.semantics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode

class SemanticsNode(val layoutNode: LayoutNode) {
    /** The node's own properties, later elements of its chain overriding earlier ones. */
    val unmergedConfig: SemanticsConfiguration
        get() = SemanticsConfiguration().also { merged ->
            layoutNode.modifier.elements().filterIsInstance<SemanticsConfiguration>().forEach { merged.props.putAll(it.props) }
        }

    /**
     * Same as unmergedConfig; Compose merges descendants' properties here when merging.
     */
    val config: SemanticsConfiguration get() = unmergedConfig

    val parent: SemanticsNode? get() = layoutNode.parent?.let { SemanticsNode(it) }

    /**
     * All layout children; Compose's skip to descendants with semantics.
     */
    val children: List<SemanticsNode> get() = layoutNode.children.map { SemanticsNode(it) }

    /** The order in which the parent places this node: its index among the parent's children. */
    val placeOrder: Int get() = layoutNode.parent?.children?.indexOf(layoutNode) ?: 0

    /** Nothing is measured, so a node's bounds are empty; children keep their placing order. */
    val boundsInRoot: Rect get() = Rect(0f, placeOrder.toFloat(), 0f, placeOrder.toFloat())
}
