// Stands in for the default factory of a composition local that w11 creates (its library is not
// identified): no default is known, so reading the local where no value is provided fails.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IoThreads implements Function0 {
    public static final IoThreads INSTANCE = new IoThreads();

    private IoThreads() {
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
