// Stands in for a compiler-made continuation frame of StateCollector, the kind 3 (shifted presses) frame: the label
// (o, its high bit set while resuming) and the result (n); resuming runs the collector's n again
// with this frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class le1 extends ContinuationImpl {
    public final StateCollector collector;
    public Object n;
    public int o;

    public le1(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.n = result;
        this.o |= Integer.MIN_VALUE;
        return collector.n(null, this);
    }
}
