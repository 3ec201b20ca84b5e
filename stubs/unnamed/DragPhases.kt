// Stands in for the drag state's private phase classes (idle, dragging, flinging, pending) and the
// accumulator of drag along an axis; the drag state reuses one object of each.
@file:JvmName("DragPhases")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputChange

abstract class TrackingPhase {
    @JvmField var handled = false
}

enum class TrackingStatus { NotInitialized, Initialized }

class IdlePhase : TrackingPhase() {
    @JvmField var status = TrackingStatus.NotInitialized
}

class DragPhase : TrackingPhase() {
    @JvmField var change: PointerInputChange? = null
    @JvmField var position = Long.MAX_VALUE
}

class FlingPhase : TrackingPhase() {
    @JvmField var change: PointerInputChange? = null
    @JvmField var position = Long.MAX_VALUE
}

class PendingPhase : TrackingPhase()

class DragAccumulator(@JvmField var axis: Orientation) {
    @JvmField var offset = 0L
}

/** The drag state's low-order tracker: samples by pointer. */
class SampleMap : HashMap<Long, Long>()
