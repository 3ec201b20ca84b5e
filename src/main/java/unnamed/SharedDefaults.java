/*
 * Holds one value, built by c52(25) the first time defaultConfig is read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public interface SharedDefaults {
    public static final Lazy defaultConfig = LazyKt.lazy(new c52(25));
}
