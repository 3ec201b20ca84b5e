package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CoroutineStep extends RestrictedContinuationImpl {
    public final Function2 block;
    public final Object receiver;
    public int label;

    public CoroutineStep(Continuation continuation, Object receiver, Function2 composeLambda) {
        super(continuation);
        this.block = composeLambda;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Label 0 runs the block; label 1 returns the block's result; any later resume fails with
        // IllegalStateException.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                Failures.error("This coroutine had already completed");
                return null;
            }
            this.label = 2;
            ResultKt.throwOnFailure($result);
            return $result;
        }
        // The label advances before the failure check, so a failed first resume still counts as
        // started.
        this.label = 1;
        ResultKt.throwOnFailure($result);
        Function2 composeLambda = this.block;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(composeLambda, 2);
        // The block receives the receiver and this step as its continuation.
        return composeLambda.invoke(this.receiver, this);
    }
}
