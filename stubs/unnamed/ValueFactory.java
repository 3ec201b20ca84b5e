// Stands in for the default factory of the composition local that SharedCodecHolder creates (its
// library is not identified): no default is known, so reading the local where no value is
// provided fails.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public static final ValueFactory DEFAULT = new ValueFactory();

    private ValueFactory() {
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
