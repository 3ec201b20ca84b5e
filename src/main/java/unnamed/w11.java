package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Two composition locals of the minimum interactive size: whether it is enforced (true) and its
 * size (48 dp); their defaults are DefaultProviders' cases 23 and 24.
 */
public abstract class w11 {
    public static final ProvidableCompositionLocal primary;
    public static final ProvidableCompositionLocal tertiary;

    static {
        primary = CompositionLocalKt.staticCompositionLocalOf(new DefaultProviders(23));
        DefaultProviders factory = new DefaultProviders(24);
        tertiary = CompositionLocalKt.staticCompositionLocalOf(factory);
    }
}
