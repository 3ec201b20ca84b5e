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
        // running goes back to false only after block and every child it launched complete, or
        // once they failed or were cancelled.
        try {
            coroutineScope {
                block.invoke(this)
            }
        } finally {
            running = false
        }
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

// What a sync task works on; no caller reads anything from it.
interface TrackSource

// What a sync task reports to; no caller reads anything from it.
interface TaskCallback

// The listeners that an event runs, each consumed once by notifyListeners.
class SyncListeners(initialCapacity: Int) : ArrayList<SyncListeners.Listener>(initialCapacity) {
    fun interface Listener {
        fun consume()
    }
}

// An event and the listeners that it runs.
class SyncEvent(val listeners: SyncListeners)
