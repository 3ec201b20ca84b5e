// Stand-in for Compose UI's suspending pointer input (not served for Android here): a node runs its
// handler in its coroutine scope from the first event it gets; each pointer event scope that the
// handler opens awaits the node's events (Main pass) one at a time.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

interface AwaitPointerEventScope : Density {
    val currentEvent: PointerEvent
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}

interface PointerInputScope : Density {
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

class SuspendingPointerInputModifierNode(
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val pointerInputEventHandler: PointerInputEventHandler,
) : Modifier.Node(), PointerInputModifierNode, PointerInputScope {
    private val scopes = ArrayList<Channel<PointerEvent>>()
    private var job: Job? = null
    private var current = PointerEvent(0, 0)

    /**
     * Fixed at 1 here, so dp and px convert one to one; Compose UI uses the layout's real density.
     */
    override val density get() = 1f
    override val fontScale get() = 1f

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main) return
        if (job == null) {
            job = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { with(pointerInputEventHandler) { invoke() } }
        }
        scopes.toList().forEach { it.trySend(pointerEvent) }
    }

    override fun onCancelPointerInput() {
        job?.cancel()
        job = null
    }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R {
        val events = Channel<PointerEvent>(Channel.UNLIMITED)
        scopes.add(events)
        try {
            return object : AwaitPointerEventScope {
                override val density get() = 1f
                override val fontScale get() = 1f
                override val currentEvent get() = current
                /**
                 * The pass argument is ignored and only Main-pass events arrive, whereas Compose
                 * UI delivers events of the pass that was asked for.
                 */
                override suspend fun awaitPointerEvent(pass: PointerEventPass) = events.receive().also { current = it }
            }.block()
        } finally {
            scopes.remove(events)
        }
    }
}
