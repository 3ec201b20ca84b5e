// Stands in for the collector that kotlinx.coroutines' transformLatest gives its upstream flow:
// each value cancels the transform still running for the value before (and waits for it to end),
// then starts the new value's transform (SuspendTaskRunner's kind 0) in scope, undispatched.
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TransformLatestCollector(
    private val previous: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope?,
    private val owner: ChannelFlowTransformLatest,
    private val collector: FlowCollector<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // kotlinx.coroutines cancels it with its internal ChildCancelledException; this stub uses
        // a plain cancellation.
        previous.element?.cancelAndJoin()
        previous.element = scope!!.launch(start = CoroutineStart.UNDISPATCHED,
            block = SuspendTaskRunner(owner, collector, value, null) as suspend CoroutineScope.() -> Unit)
    }
}
