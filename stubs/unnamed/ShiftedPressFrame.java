// Stands in for a compiler-made continuation frame of StateCollector, the kind 3 (shifted presses)
// frame: the label (its high bit set while resuming) and the result; resuming runs the
// collector's emitWith again with this frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShiftedPressFrame extends ContinuationImpl {
    public final StateCollector collector;
    public Object result;
    public int label;

    public ShiftedPressFrame(StateCollector collector, Continuation completion) {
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
