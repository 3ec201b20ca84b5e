package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Passes the job's completion cause straight to callback (null when the job completed normally).
 * isCancelling is always false.
 */
public final class ThrowingContinuation extends AbstractJobHolder
{
    public final Function1 callback;

    public ThrowingContinuation(Function1 function1)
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
        this.callback.invoke(th);
    }
}
