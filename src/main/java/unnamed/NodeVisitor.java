/*
 * Traversal callback over InsetsNode objects. Mode 0 pushes the owner's insets into each visited
 * node, and any other mode copies a visited node's insets into the owner.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NodeVisitor implements Function1 {
    public final int mode;
    public final InsetsNode owner;

    public NodeVisitor(InsetsNode node, int i) {
        this.mode = i;
        this.owner = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        InsetsNode node = this.owner;
        TraversableNode visited = (TraversableNode) obj;
        switch (mode) {
            case 0:
                visited.getClass();
                InsetsNode child = (InsetsNode) visited;
                WindowInsets insets = node.insets;
                // Only changed insets trigger invalidateInsets, so revisiting an up-to-date node
                // does no work. Skipping the subtree leaves deeper nodes untouched by this pass.
                if (!Intrinsics.areEqual(child.parentInsets, insets)) {
                    child.parentInsets = insets;
                    child.invalidateInsets();
                }
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
            default:
                visited.getClass();
                node.parentInsets = ((InsetsNode) visited).insets;
                // False stops a Boolean-returning Compose traversal, so only the first visited
                // node's insets are taken.
                return Boolean.FALSE;
        }
    }
}
