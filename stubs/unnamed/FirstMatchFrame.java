// Stands in for a compiler-made continuation frame of StateCollector, the kind 1 (first match)
// frame: the label (its high bit set while resuming), the result, and the collector and item kept
// across the predicate's suspension; resuming runs the collector's emitWith again with this frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstMatchFrame extends ContinuationImpl {
    public final StateCollector collector;
    public StateCollector savedCollector;
    public Object result;
    public int label;
    public Object item;

    public FirstMatchFrame(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emitWith(null, this);
    }
}
