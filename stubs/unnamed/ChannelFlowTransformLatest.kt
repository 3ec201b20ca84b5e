// Stands in for kotlinx.coroutines' ChannelFlowTransformLatest, the flow that transformLatest
// returns: it keeps the transform (in the compiled form that takes the collector, the value and
// the continuation) and the upstream flow; collecting it runs SuspendTaskRunner's collecting body
// in a new scope, so that it returns once the last transform has finished.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike kotlinx.coroutines, whose version is a channel flow that buffers by default and fuses
 * with flowOn and buffer, this one keeps no context or capacity.
 */
class ChannelFlowTransformLatest(@JvmField val transform: (Any?, Any?, Any?) -> Any?, @JvmField val flow: Flow<Any?>) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope(SuspendTaskRunner(this, collector, null) as suspend CoroutineScope.() -> Unit)
    }
}
