// Calls suspend functions in continuation-passing form, as the decompiled collectors call them:
// emitWith is a flow collector's emit with an explicit continuation frame; emitRef is the emit of a
// downstream collector as a suspend function, made once per collector.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
fun <A, B> callSuspend(function: suspend (A, B) -> Any?, first: A, second: B, continuation: Continuation<*>?): Any? =
    (function as (A, B, Continuation<*>?) -> Any?)(first, second, continuation)

fun FlowCollector<Any?>.emitWith(value: Any?, continuation: Continuation<*>?): Any? =
    callSuspend(FlowCollector<Any?>::emit, this, value, continuation)

fun emitRef(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
