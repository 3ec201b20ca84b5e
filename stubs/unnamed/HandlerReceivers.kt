// Stands in for the receivers of the function references that the shrinker merged into
// EventHandlerFunction, whose library classes are not identified: a node that keeps the
// interactions it emitted (and re-emits them when it is disabled), a node that starts a request at
// a position when a session is provided, and a bus that hands a function to its handler.
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

open class InteractionNode(@JvmField var interactionSource: MutableInteractionSource?) : Modifier.Node() {
    @JvmField val activeInteractions = MutableScatterSet<Interaction>()
    @JvmField var pendingInteraction: Interaction? = null
    @JvmField var enabled = true

    open fun onEnabled() { enabled = true }
    open fun onDisabled() { enabled = false }
}

/** Emits the interaction again to the node's source (variant 0 an active one, 1 the pending one). */
class EmitInteractionTask(
    @JvmField val node: InteractionNode, @JvmField val interaction: Interaction, completion: Continuation<*>?, @JvmField val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.interactionSource?.emit(interaction)
    }
}

/** A position at a moment (a packed Offset). */
class Tick(@JvmField val value: Long)

/** A session that takes requests. */
open class SuspendContext {
    @JvmField val requests = ArrayList<Resource>()
    open suspend fun request(resource: Resource) { requests.add(resource) }
}

object SessionKeys {
    @JvmField val KEY = staticCompositionLocalOf<SuspendContext?> { null }
}

class Engine : Modifier.Node(), CompositionLocalConsumerModifierNode

class Resource(@JvmField val engine: Engine, @JvmField val position: Long)

/** Hands the request at the position to the session. */
class EngineRequestTask(
    @JvmField val engine: Engine, @JvmField val position: Long, @JvmField val context: SuspendContext, @JvmField val resource: Resource,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = context.request(resource)
}

class Bus(@JvmField val handler: (Any?) -> Unit)
