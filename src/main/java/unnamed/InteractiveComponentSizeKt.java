/*
 * Holds three static composition locals. Each default comes from the factory it was built with and
 * is used when no ancestor provides a value. Because the locals are static, providing a new value
 * recomposes everything beneath it, not only the readers.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class InteractiveComponentSizeKt {
    public static final ProvidableCompositionLocal primary = new StaticProvidableCompositionLocal(PrimaryDefault.INSTANCE);
    public static final ProvidableCompositionLocal secondary = new StaticProvidableCompositionLocal(SecondaryDefault.INSTANCE);
    public static final StaticProvidableCompositionLocal tertiary;

    static {
        CompositionLocalKt.staticCompositionLocalOf(new DefaultProviders(23));
        DefaultProviders factory = new DefaultProviders(24);
        tertiary = new StaticProvidableCompositionLocal(factory);
    }
}
