// Stands in for a compiler-made continuation frame of StateCollector, the kind 0 (changed values) frame: the label
// (p, its high bit set while resuming) and the result (n); resuming runs the collector's n again
// with this frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class pd0 extends ContinuationImpl {
    public final StateCollector collector;
    public Object n;
    public int p;

    public pd0(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.n = result;
        this.p |= Integer.MIN_VALUE;
        return collector.n(null, this);
    }
}
