// Stands in for the R8-merged default factory that SharedDefaults makes lazy (which value its kind
// 25 builds is not identified): no value is known, so reading it fails.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class c52 implements Function0 {
    public final int kind;

    public c52(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("No default known for kind " + kind);
    }
}
