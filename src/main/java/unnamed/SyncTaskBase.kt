package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class SyncTaskBase(
    val source: TrackSource,
    val scope: suspend CoroutineScope.() -> Unit,
    var callback: TaskCallback?,
) {
    val listeners = SyncListeners(9)
    var running = false

    suspend fun runTask(block: suspend CoroutineScope.() -> Unit) {
        running = true
        // running goes back to false only after block and every child it launched complete.
        coroutineScope {
            block.invoke(this)
        }
        running = false
    }

    companion object {
        @JvmStatic
        fun notifyListeners(event: SyncEvent) {
            event.listeners.forEach { runnable ->
                runnable.consume()
            }
        }
    }
}
