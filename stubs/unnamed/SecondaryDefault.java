// Stands in for the default factory of the composition local that InteractiveComponentSizeKt
// creates as secondary (its library is not identified): no default is known, so reading
// the local where no value is provided fails.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SecondaryDefault implements Function0 {
    public static final SecondaryDefault INSTANCE = new SecondaryDefault();

    private SecondaryDefault() {
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
