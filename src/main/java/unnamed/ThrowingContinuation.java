package unnamed;

/**
 * Passes any failure straight to callback. isCancelling is always false.
 */
public final class ThrowingContinuation extends AbstractJobHolder
{
    public final UnaryFunction callback;

    public ThrowingContinuation(UnaryFunction function1)
    {
        this.callback = function1;
    }

    @Override
    public final boolean isCancelling()
    {
        return false;
    }

    @Override
    public final void onFailure(Throwable th)
    {
        this.callback.apply(th);
    }
}
