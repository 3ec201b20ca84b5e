package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Passes the job's completion cause straight to callback (null when the job completed normally).
 * isCancelling is always false.
 */
public final class ThrowingContinuation extends AbstractJobHolder
{
    public final Function1 callback;

    public ThrowingContinuation(Function1 callback)
    {
        this.callback = callback;
    }

    @Override
    public final boolean isCancelling()
    {
        return false;
    }

    @Override
    public final void onFailure(Throwable cause)
    {
        this.callback.invoke(cause);
    }
}
