// Stand-in for Compose foundation's drag gesture node (not served for Android here): the axis it
// drags along, whether a pointer type may drag, and the drag events that it sends to its handler.
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.node.DelegatingNode

enum class Orientation { Vertical, Horizontal }

sealed class DragEvent {
    /** startPoint is a packed Offset. */
    class DragStarted(@JvmField val startPoint: Long) : DragEvent()
    class DragStopped(@JvmField val velocity: Long) : DragEvent()
    /** delta is a packed Offset. */
    class DragDelta(@JvmField val delta: Long, @JvmField val isIndirectPointerEvent: Boolean) : DragEvent()
}

abstract class DragGestureNode(
    @JvmField var canDrag: (PointerType) -> Boolean,
    @JvmField var orientation: Orientation,
) : DelegatingNode() {
    /** The events sent and not yet handled, oldest first. */
    @JvmField val events = ArrayDeque<DragEvent>()

    fun sendEvent(event: DragEvent) {
        // The node never drains this queue itself, unlike Compose's, which starts drag handling
        // from its event channel.
        events.addLast(event)
    }
}
