// Stand-in for Compose UI's traversal of traversable nodes (not served for Android here): the
// nodes of the same class and key above a node (nearest first) or below it (depth first).
@file:JvmName("TraversableNodeKt")

package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

private fun TraversableNode.matches(other: Modifier.Node) =
    other !== node && other is TraversableNode && other.javaClass == node.javaClass && other.traverseKey == traverseKey

/** Calls the block for each matching ancestor until it returns false. */
fun traverseAncestors(node: TraversableNode, block: (TraversableNode) -> Boolean) {
    // Compose UI throws when the node is not attached; this stub walks from the node without that
    // check.
    var current = node.node.parent
    var layout: LayoutNode? = node.requireLayoutNode()
    while (layout != null) {
        while (current != null) {
            if (node.matches(current) && !block(current as TraversableNode)) return
            current = current.parent
        }
        layout = layout.parent
        current = layout?.nodeChain?.tail
    }
}

/** Calls the block for each matching descendant; it may skip the match's subtree or stop. */
fun traverseDescendants(node: TraversableNode, block: (TraversableNode) -> TraverseDescendantsAction) {
    fun visit(from: Modifier.Node?, layout: LayoutNode): Boolean {
        var current = from
        while (current != null) {
            if (node.matches(current)) {
                when (block(current as TraversableNode)) {
                    TraverseDescendantsAction.CancelTraversal -> return false
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal -> return true
                    TraverseDescendantsAction.ContinueTraversal -> {}
                }
            }
            current = current.child
        }
        return layout.children.all { visit(it.nodeChain.head, it) }
    }
    // No attachment check here either, unlike Compose UI.
    visit(node.node.child, node.requireLayoutNode())
}
