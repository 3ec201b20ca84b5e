package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CancelJobContinuation extends fo2 implements sq0 {
    public final boolean enabled;
    public final AtomicLong counter;
    public final PlaybackViewModel owner;
    public final am1 flag;
    public final am1 jobRef;
    public final am1 stateRef;

    public CancelJobContinuation(boolean enabled, AtomicLong counter, PlaybackViewModel owner, am1 flag, am1 jobRef, am1 stateRef, a40 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.counter = counter;
        this.owner = owner;
        this.flag = flag;
        this.jobRef = jobRef;
        this.stateRef = stateRef;
    }

    @Override
    public final Object i(Object o, Object o2) {
        f50 scope = (f50) o;
        CancelJobContinuation continuation = (CancelJobContinuation) p((a40) o2, scope);
        ay2 unit = ay2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final a40 p(a40 completion, Object value) {
        am1 jobRef = this.jobRef;
        am1 stateRef = this.stateRef;
        return new CancelJobContinuation(this.enabled, this.counter, this.owner, this.flag, jobRef, stateRef, completion);
    }

    /**
     * Does nothing when enabled is true. Otherwise it clears flag, bumps counter, cancels the
     * current job with a null cause, clears the live state and drops caches, in that order.
     */
    @Override
    public final Object r(Object result) {
        jb0.R(result);
        if (!this.enabled) {
            LogTag logTag = SubscriptionUtils.logTag;
            Boolean b = Boolean.FALSE;
            this.flag.setValue(b);
            this.counter.incrementAndGet();
            z21 job = (z21) this.jobRef.getValue();
            // jobRef may hold no job yet, so cancel only when one is present.
            if (job != null) {
                job.a(null);
            }
            SubscriptionUtils.setLiveFlag(this.stateRef, false);
            this.owner.clearCaches(false);
        }
        return ay2.a;
    }
}
