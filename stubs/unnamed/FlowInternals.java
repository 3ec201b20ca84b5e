// Hands Kotlin code the coroutine library internals that the decompiled collectors use and that
// Kotlin may not name: the flow's "no value yet" marker, the exception that ends a collection
// early, the check that a resumed result is not a failure, and the undispatched switch of context
// (with the context's thread elements) that a flow's emit makes.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class FlowInternals {
    public static final Object NULL = NullSurrogateKt.NULL;

    private FlowInternals() {
    }

    public static AbortFlowException abortFlow(Object owner) {
        return new AbortFlowException(owner);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static Object withContextUndispatched(CoroutineContext context, Object value, Object countOrElement, Function2 block,
            Continuation continuation) {
        return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, block, continuation);
    }
}
