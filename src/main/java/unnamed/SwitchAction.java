package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls the target with the composer. Kind 0 goes through ComposeRestarter.start, and any other
 * kind goes through ComposeRestarter.record.
 */
public final class SwitchAction implements Function2 {
    public final int kind;
    public final ComposableLambda target;

    public SwitchAction(ComposableLambda target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit w = Unit.INSTANCE;
        ComposableLambda target = this.target;
        switch (i) {
            case 0:
                ComposableLambda composableLambda = target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second argument is only checked to be a non-null Integer, and its value is
                // not passed on.
                ComposeRestarter.start(composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(439));
                return w;
            default:
                ComposableLambda composableLambda2 = target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeRestarter.record(composableLambda2, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return w;
        }
    }
}
