/*
 * Two suspend blocks for the loading screen's effects. Each one only writes its state, and delay
 * is its only suspension point, so cancelling the calling scope stops it there.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The loading screen's slow-connection flag: raised once the load has taken 8 seconds. */
class PulseEffect(
    private val slow: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled before 8000 ms pass, slow is never set.
        delay(8000L)
        slow.value = true
    }
}

/** Moves the loading screen's message index on every 3.5 seconds. */
class NavigationEffect(
    private val index: MutableIntState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index only grows. Starting from 0, it reads 3 after 10.5 seconds.
        while (true) {
            delay(3500L)
            index.intValue = index.intValue + 1
        }
    }
}
