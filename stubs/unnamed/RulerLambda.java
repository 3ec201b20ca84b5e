// Stands in for the shrinker's merged rulers lambda of a layout (Compose UI's rulers block of
// MeasureScope.layout). The slice holds no body for its kinds, and it captures nothing to give:
// it provides no ruler value, so a child that reads one gets its default.
package unnamed;

import androidx.compose.ui.layout.RulerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RulerLambda implements Function1<RulerScope, Unit> {
    public final int kind;

    public RulerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(RulerScope scope) {
        return Unit.INSTANCE;
    }
}
