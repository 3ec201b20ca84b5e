// Stands in for the default factory of the composition local that InteractiveComponentSizeKt
// creates as primary (its library is not identified): no default is known, so reading
// the local where no value is provided fails.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PrimaryDefault implements Function0 {
    public static final PrimaryDefault INSTANCE = new PrimaryDefault();

    private PrimaryDefault() {
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
