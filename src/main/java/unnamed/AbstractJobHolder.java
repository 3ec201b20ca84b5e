package unnamed;

/**
 * Holds a job reference. job must be assigned before getJob, detachFromJob, getParent or toString
 * is called, or they throw.
 */
public abstract class AbstractJobHolder extends AbstractJobBase implements Incomplete, ParentHandle {

    public JobNode job;

    @Override
    public final void detachFromJob() {
        getJob().removeNode(this);
    }

    @Override
    public final boolean isActive() {
        // Always reports active and never supplies a completion handle.
        return true;
    }

    @Override
    public final CompletionHandle getCompletionHandle() {
        return null;
    }

    public abstract boolean isCancelling();

    public abstract void onFailure(Throwable th);

    public PlaybackJob getParent() {
        return getJob();
    }

    public final JobNode getJob() {
        JobNode jobNode = this.job;
        if (jobNode != null) {
            return jobNode;
        }
        ObjectUtils.throwUninitializedProperty("job");
        throw null;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + MediaUiUtils.identityHexString(this) + "[job@" + MediaUiUtils.identityHexString(getJob()) + ']';
    }
}
