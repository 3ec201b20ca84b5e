// Stands in for a compiler-made continuation frame of StateCollector, the kind 1 (first match)
// frame: the label (p, its high bit set while resuming), the result (o), and the collector (n) and
// item (r) kept across the predicate's suspension; resuming runs the collector's n again with
// this frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class wm0 extends ContinuationImpl {
    public final StateCollector collector;
    public StateCollector n;
    public Object o;
    public int p;
    public Object r;

    public wm0(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.o = result;
        this.p |= Integer.MIN_VALUE;
        return collector.n(null, this);
    }
}
