// Stands in for the overscroll effect's pointer input block (kind 0): it keeps the position of the
// pointer that is down, so that pulls are anchored where the finger is.
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ControllerLambda(@JvmField val kind: Int, @JvmField val controller: EdgeEffectController) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            var pointerId: Long? = down.id
            controller.ctach = down.position
            do {
                val pressed = awaitPointerEvent().changes.filter { it.pressed }
                val stillDown = pressed.firstOrNull { it.id == pointerId }
                pointerId = stillDown?.id ?: pressed.firstOrNull()?.id
                if (stillDown != null) controller.ctach = stillDown.position
            } while (pointerId != null)
        }
    }
}
