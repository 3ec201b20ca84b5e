// Stands in for the foundation layout's window insets node (its library class is not identified):
// it knows the insets that it passes on and those that its nearest insets ancestor passes it;
// when those change it hands its own on to its insets descendants (through NodeVisitor).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;

public class InsetsNode extends Modifier.Node implements TraversableNode {
    public static final Object TRAVERSE_KEY = "androidx.compose.foundation.layout.WindowInsets";

    public WindowInsets insets;
    public WindowInsets parentInsets;
    public int invalidations;

    public InsetsNode(WindowInsets insets) {
        this.insets = insets;
    }

    @Override
    public Object getTraverseKey() {
        return TRAVERSE_KEY;
    }

    @Override
    public void onAttach() {
        TraversableNodeKt.traverseAncestors(this, new NodeVisitor(this, 1));
    }

    public void invalidateInsets() {
        invalidations++;
        TraversableNodeKt.traverseDescendants(this, new NodeVisitor(this, 0));
    }
}
