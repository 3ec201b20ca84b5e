package unnamed;

public final class CoroutineStep extends ContinuationBase {
    public final ComposeLambda block;
    public final ContinuationHandle completion;
    public int label;

    public CoroutineStep(ContinuationHandle continuation, ContinuationHandle continuation2, ComposeLambda composeLambda) {
        super(continuation);
        this.block = composeLambda;
        this.completion = continuation2;
    }

    @Override
    public final Object doResume(Object $result) {
        // Label 0 runs the block; label 1 returns the block's result; any later resume only logs
        // and returns null.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                ErrorLog.log("This coroutine had already completed");
                return null;
            }
            this.label = 2;
            Errors.throwOnFailure($result);
            return $result;
        }
        // The label advances before the failure check, so a failed first resume still counts as
        // started.
        this.label = 1;
        Errors.throwOnFailure($result);
        ComposeLambda composeLambda = this.block;
        Casts.checkArity(2, composeLambda);
        // The block receives the completion and this step as its continuation.
        return composeLambda.invoke(this.completion, this);
    }
}
