package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CancelJobContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final AtomicLong counter;
    public final ControlApi owner;
    public final MutableState flag;
    public final MutableState jobRef;
    public final MutableState stateRef;

    public CancelJobContinuation(boolean enabled, AtomicLong counter, ControlApi owner, MutableState flag, MutableState jobRef, MutableState stateRef, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.counter = counter;
        this.owner = owner;
        this.flag = flag;
        this.jobRef = jobRef;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope scope = (CoroutineScope) o;
        CancelJobContinuation continuation = (CancelJobContinuation) create(scope, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState jobRef = this.jobRef;
        MutableState stateRef = this.stateRef;
        return new CancelJobContinuation(this.enabled, this.counter, this.owner, this.flag, jobRef, stateRef, completion);
    }

    /**
     * Does nothing when enabled is true. Otherwise it clears flag, bumps counter, cancels the
     * current job with a null cause, clears the live state and drops caches, in that order.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!this.enabled) {
            Boolean b = Boolean.FALSE;
            this.flag.setValue(b);
            this.counter.incrementAndGet();
            Job job = (Job) this.jobRef.getValue();
            // jobRef may hold no job yet, so cancel only when one is present.
            if (job != null) {
                job.cancel(null);
            }
            SubscriptionUtils.setLoadingFlag(this.stateRef, false);
            this.owner.clearCaches(false);
        }
        return Unit.INSTANCE;
    }
}
