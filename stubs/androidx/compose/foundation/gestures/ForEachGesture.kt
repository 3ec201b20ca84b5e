// Stand-in for Compose foundation's gesture loops (not served for Android here): each gesture
// from its first down until every pointer is up, and the first down itself.
@file:JvmName("ForEachGestureKt")

package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (currentCoroutineContext().isActive) {
        // A CancellationException from block ends the loop here; Compose catches it while still
        // active, waits for all pointers up and goes on.
        awaitPointerEventScope {
            block()
            while (currentEvent.changes.any { it.pressed }) awaitPointerEvent(PointerEventPass.Final)
        }
    }
}

suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(pass)
        val down = event.changes.firstOrNull { if (requireUnconsumed) it.changedToDown() else it.pressed && !it.previousPressed }
        if (down != null && event.changes.all { it.pressed || it === down || !it.previousPressed }) return down
    }
}

/** The scope of a press: whether the pointer went up (true) or the press was cancelled. */
interface PressGestureScope {
    suspend fun tryAwaitRelease(): Boolean
}
