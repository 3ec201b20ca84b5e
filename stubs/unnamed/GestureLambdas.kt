// Stands in for the text selection gesture lambdas that the shrinker merged and whose bodies are
// not in the project (CoroutineTask's steps): the two detectors that run together, the pre-drag
// detector that reports down and up, and the drag detector (touch slop, start, drags, end or
// cancel) with its adapters to the drag observer.
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

private fun distance(offset: Long): Float {
    val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
    val y = java.lang.Float.intBitsToFloat(offset.toInt())
    return kotlin.math.sqrt(x * x + y * y)
}

/** Runs the pre-drag and the drag detectors side by side. */
class ScopeBlock(@JvmField val input: PointerInputScope, @JvmField val observer: TextDragObserver, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { runVariantOne(input, observer) }
        scope.launch(start = CoroutineStart.UNDISPATCHED) { runVariantTwo(input, observer) }
    }
}

/** Reports the first down, then the moment its pointer goes up. */
class SuspendStep(@JvmField val observer: TextDragObserver, completion: Continuation<*>?, @JvmField val kind: Int) :
    suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) = with(scope) {
        val down = awaitFirstDown()
        observer.onDown(down.position)
        do {
            val event = awaitPointerEvent()
        } while (event.changes.any { it.id == down.id && it.pressed })
        observer.onUp()
    }
}

/** onDragStart (kind 0): the drag starts at a point. */
class DelegateOne(@JvmField val observer: TextDragObserver, @JvmField val kind: Int) : (Long) -> Unit {
    override fun invoke(point: Long) = observer.onStart(point)
}

/** onDragEnd (kind 0) and onDragCancel (kind 1). */
class DelegateTwo(@JvmField val observer: TextDragObserver, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) observer.onStop() else observer.onCancel()
}

/** onDrag: the drag moved by an amount. */
class Step9(@JvmField val kind: Int, @JvmField val observer: TextDragObserver) : (PointerInputChange, Long) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Long) = observer.onDrag(dragAmount)
}

/** Adapts onDragStart to the detector's form: the drag starts where the pointer went down. */
class Step2(@JvmField val kind: Int, @JvmField val onDragStart: (Long) -> Unit) : (PointerInputChange, PointerInputChange, Long) -> Unit {
    override fun invoke(down: PointerInputChange, slopTriggerChange: PointerInputChange, overSlop: Long) = onDragStart(down.position)
}

/** Adapts onDragEnd to the detector's form. */
class Step8(@JvmField val kind: Int, @JvmField val onDragEnd: () -> Unit) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) = onDragEnd()
}

/**
 * One drag gesture: after the first down (and, when asked, past the 8 px touch slop) the drag
 * starts, each move reports its delta, and it ends when the pointer goes up or is cancelled when
 * the pointer goes away.
 */
class ContinuationCall(
    @JvmField val shouldAwaitTouchSlop: () -> Boolean,
    @JvmField val onDragStart: (PointerInputChange, PointerInputChange, Long) -> Unit,
    @JvmField val onDrag: (PointerInputChange, Long) -> Unit,
    @JvmField val onDragCancel: () -> Unit,
    @JvmField val onDragEnd: (PointerInputChange) -> Unit,
    completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) = with(scope) {
        val down = awaitFirstDown(requireUnconsumed = false)
        var drag: PointerInputChange? = down
        var overSlop = 0L
        if (shouldAwaitTouchSlop()) {
            drag = null
            while (drag == null) {
                val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: return@with
                if (!change.pressed) return@with
                val moved = Offset.minus(change.position, down.position)
                // The slop here is a fixed 8 px, while Compose's detectDragGestures takes it from
                // the view configuration's touch slop for the pointer's type.
                if (distance(moved) > 8f) {
                    drag = change
                    // The whole movement since the down goes out as overSlop here, whereas
                    // Compose's detector passes only the part beyond the slop.
                    overSlop = moved
                }
            }
        }
        val started = drag ?: return@with
        onDragStart(down, started, overSlop)
        if (overSlop != 0L) onDrag(started, overSlop)
        var last: PointerInputChange = started
        while (true) {
            // Unlike Compose's detector, no change is consumed here. When the tracked pointer goes
            // up, the drag ends even if another pointer is still down, where Compose would go on
            // with that one.
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
            if (change == null) {
                onDragCancel()
                return@with
            }
            if (!change.pressed) {
                onDragEnd(change)
                return@with
            }
            onDrag(change, Offset.minus(change.position, last.position))
            last = change
        }
    }
}
