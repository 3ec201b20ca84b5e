/*
 * Adapts a ComposableLambda to a Function2 of composer and changed value, forwarding the target
 * and composer to ComposeRestarter with fixed changed flags.
 */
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
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableLambda target = this.target;
        switch (kind) {
            case 0:
                ComposableLambda startTarget = target;
                // A composerArg that is not a Composer throws ClassCastException in either branch.
                Composer startComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg was only null-checked as an Integer; its value is not passed on, and
                // the flags come from updateChangedFlags on a constant.
                ComposeRestarter.start(startTarget, startComposer, RecomposeScopeImplKt.updateChangedFlags(439));
                return unit;
            default:
                ComposableLambda recordTarget = target;
                Composer recordComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComposeRestarter.record(recordTarget, recordComposer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
