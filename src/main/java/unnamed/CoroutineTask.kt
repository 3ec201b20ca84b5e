/*
 * Three suspending extensions pass the same PointerInputScope and TextDragObserver to different
 * gesture handlers. The first runs ScopeBlock in a child coroutine scope. The second runs
 * SuspendStep inside awaitEachGesture. The third wraps the observer in several delegate and step
 * objects and runs ContinuationCall for each gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.runVariantZero(id: PointerInputScope, price: TextDragObserver) {
    coroutineScope(ScopeBlock(id, price, null))
}

suspend fun CoroutineScope.runVariantOne(id: PointerInputScope, price: TextDragObserver) {
    id.awaitEachGesture(SuspendStep(price, null, 1))
}

suspend fun CoroutineScope.runVariantTwo(id: PointerInputScope, price: TextDragObserver) {
    val delegate = DelegateOne(price, 0)
    val primary = DelegateTwo(price, 0)
    val secondary = DelegateTwo(price, 1)
    val step = Step9(9, price)
    val wrappedDelegate = Step2(2, delegate)
    val wrappedPrimary = Step8(8, primary)
    // This predicate always returns true.
    val providers: () -> Boolean = { true }
    id.awaitEachGesture(ContinuationCall(providers, wrappedDelegate, step, secondary, wrappedPrimary, null))
}
