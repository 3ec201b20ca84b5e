/*
 * Every call returns Unit and changes nothing, whatever kind the callback was made with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A callback that does nothing: the loading dialog cannot be dismissed (kind 19). */
public final class CallbackLambda implements Function0 {
    public final int kind;

    public CallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
