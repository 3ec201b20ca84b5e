// Stand-in for Compose UI's focus nodes and state (not served for Android here): a focus target's
// state, the nodes told of focus changes, the owner that knows the active target, and the
// invalidation manager's sets of targets and event nodes to update.
package androidx.compose.ui.focus

import androidx.collection.MutableScatterSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireOwner

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean
}

enum class FocusStateImpl : FocusState {
    Active, ActiveParent, Captured, Inactive;

    override val isFocused get() = this == Active || this == Captured
    override val hasFocus get() = this != Inactive
    override val isCaptured get() = this == Captured
}

interface FocusEventModifierNode : DelegatableNode {
    fun onFocusEvent(focusState: FocusState)
}

class FocusTargetNode : Modifier.Node() {
    var focusState: FocusStateImpl = FocusStateImpl.Inactive
    @JvmField var canFocus = true

    /** Reads the focus properties again: a focused target that can no longer focus clears focus. */
    fun refresh() {
        if (focusState.isFocused && !canFocus) {
            val owner = requireOwner().focusOwner
            if (owner != null) owner.clearFocus() else focusState = FocusStateImpl.Inactive
        }
    }
}

class FocusOwnerImpl {
    @JvmField val rootFocusNode = FocusTargetNode()
    @JvmField var activeFocusTargetNode: FocusTargetNode? = null

    fun focusedNode(): FocusTargetNode? = activeFocusTargetNode

    /**
     * Only the active target and the root go Inactive here, and no focus events are sent; Compose
     * clears every node on the focused path and notifies its event nodes.
     */
    fun clearFocus() {
        activeFocusTargetNode?.focusState = FocusStateImpl.Inactive
        activeFocusTargetNode = null
        rootFocusNode.focusState = FocusStateImpl.Inactive
    }
}

class FocusInvalidationManager(@JvmField val focusOwner: FocusOwnerImpl) {
    @JvmField val requestedFocusTargets = MutableScatterSet<FocusTargetNode>()
    @JvmField val committedFocusTargets = MutableScatterSet<FocusEventModifierNode>()
    @JvmField var validationRequested = false
}
