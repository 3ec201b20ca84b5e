/*
 * A list node tied to one JobSupport, which subclasses extend with a cancelling flag and a failure
 * callback. It always reports itself active with no completion list of its own, and dispose
 * unlinks it from its job's list through removeNode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;

/**
 * Holds a job reference. job must be assigned before getJob, dispose, getParent or toString
 * is called, or they throw.
 */
public abstract class AbstractJobHolder extends LockFreeLinkedListNode implements Incomplete, DisposableHandle {

    public JobSupport job;

    @Override
    public final void dispose() {
        getJob().removeNode(this);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeList getCompletionHandle() {
        return null;
    }

    public abstract boolean isCancelling();

    public abstract void onFailure(Throwable th);

    public JobSupport getParent() {
        return getJob();
    }

    public final JobSupport getJob() {
        JobSupport jobNode = this.job;
        if (jobNode != null) {
            return jobNode;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        // Never reached, since the call above always throws; it only ends the method for Java's
        // return rule.
        throw null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + MediaUiUtils.identityHexString(this) + "[job@" + MediaUiUtils.identityHexString(getJob()) + ']';
    }
}
