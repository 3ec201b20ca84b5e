// Stand-in for Compose UI's node kinds and delegatable nodes (not served for Android here): the
// kind bits that a modifier node carries, the node types the chain knows, and the lookups from a
// node to its layout node and coordinates.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.LayoutCoordinates

interface DelegatableNode {
    val node: Modifier.Node
}

/** The kinds of modifier node, as the bits of kindSet. */
object Nodes {
    const val Any = 1
    const val Layout = 1 shl 1
    const val Draw = 1 shl 2
    const val Semantics = 1 shl 3
    const val PointerInput = 1 shl 4
    const val FocusTarget = 1 shl 10
    const val FocusEvent = 1 shl 12
    const val CompositionLocalConsumer = 1 shl 15
    const val Traversable = 1 shl 18
}

/** The kinds that a node is, from the interfaces that it implements. */
fun calculateNodeKindSetFrom(node: Modifier.Node): Int {
    // Checks fewer interfaces than Compose UI: the Semantics bit is never set here, and neither
    // are the key input, parent data or locals bits.
    var mask = Nodes.Any
    if (node is LayoutModifierNode) mask = mask or Nodes.Layout
    if (node is DrawModifierNode) mask = mask or Nodes.Draw
    if (node is PointerInputModifierNode) mask = mask or Nodes.PointerInput
    if (node is FocusTargetNode) mask = mask or Nodes.FocusTarget
    if (node is FocusEventModifierNode) mask = mask or Nodes.FocusEvent
    if (node is CompositionLocalConsumerModifierNode) mask = mask or Nodes.CompositionLocalConsumer
    if (node is TraversableNode) mask = mask or Nodes.Traversable
    if (node is DelegatingNode) {
        var delegate = node.delegate
        while (delegate != null) { mask = mask or delegate.kindSet; delegate = delegate.child }
    }
    return mask
}

/** A node that hands some of its work to the nodes it delegates to (linked through child). */
abstract class DelegatingNode : Modifier.Node() {
    @JvmField var delegate: Modifier.Node? = null

    /**
     * Only links the delegate and merges its kinds; Compose UI also hands over the coordinator and
     * attaches the delegate when this node is already attached.
     */
    fun <T : Modifier.Node> delegate(delegatableNode: T): T {
        delegatableNode.kindSet = calculateNodeKindSetFrom(delegatableNode)
        delegatableNode.child = delegate
        delegate = delegatableNode
        kindSet = kindSet or delegatableNode.kindSet
        return delegatableNode
    }
}

fun DelegatableNode.requireLayoutNode(): LayoutNode =
    checkNotNull(node.coordinator) { "Cannot obtain node coordinator. Is the Modifier.Node attached?" }.layoutNode

fun DelegatableNode.requireLayoutCoordinates(): LayoutCoordinates {
    check(node.isAttached) { "Cannot get LayoutCoordinates, Modifier.Node is not attached." }
    return requireLayoutNode().nodeChain.innerCoordinator
}

fun DelegatableNode.requireOwner(): Owner = checkNotNull(requireLayoutNode().owner) { "This node does not have an owner." }
