@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Flow collector whose behaviour depends on [kind]:
 * 0 stores the emitted flag combined with the check kept in [action] into [holder],
 * 1 drops values while the predicate [action] holds, then forwards every value to [downstream],
 * 2 forwards values through the context helper for the context in [holder].
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCollector(
    private val holder: Any?,
    private val downstream: Any?,
    private val action: Any?,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kind 2: holder keeps the context, and the other two slots hold values built from the context
     * and the collector.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, threadContextElements(context), collector::emit, 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val source = downstream as PairedState
                val check = (action as MutableState<*>).value as (Any?, Any?) -> Any?
                (holder as MutableState<Any?>).value =
                    if (value as Boolean) check(source.current(), source.other.value) as Boolean else false
            }
            1 -> {
                val matched = holder as Ref.BooleanRef
                // Once one value has failed the predicate, every later value is forwarded without
                // being tested.
                if (matched.element) {
                    (downstream as FlowCollector<Any?>).emit(value)
                    return
                }
                val predicate = action as suspend (Any?) -> Boolean
                // The first value that fails the predicate is itself forwarded.
                if (!predicate(value)) {
                    matched.element = true
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            else -> withContextUndispatched(holder as CoroutineContext, value, downstream as Any, action as suspend (Any?) -> Unit)
        }
    }
}
