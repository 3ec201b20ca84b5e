// Stands in for the library holder whose lazy values StateSnapshotTask's kinds 0 and 1 read: a
// calculation and the runtime's derived state over it.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class DerivedState {
    public final Function0 calculation;
    public final State derived;

    public DerivedState(Function0 calculation) {
        this.calculation = calculation;
        this.derived = SnapshotStateKt.derivedStateOf(calculation);
    }

    public Object computeValue() {
        return calculation.invoke();
    }
}
