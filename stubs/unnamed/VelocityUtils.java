// Stands in for the drag node's outlined helpers: a change's position, and a velocity sample of
// it moved by the offset that the node itself moved in the root.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

public final class VelocityUtils {
    private VelocityUtils() {
    }

    public static long positionOf(PointerInputChange change, Orientation orientation, PointerEvent event) {
        return change.position;
    }

    public static void addSample(VelocityTracker tracker, PointerInputChange change, Orientation orientation, PointerEvent event,
            IndexedHolder holder, long offset) {
        tracker.addPosition(change.uptimeMillis, Offset.plus(change.position, offset));
    }
}
