package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SharedCodecHolder {
    /**
     * One composition local, created once when the class loads, using the default factory.
     */
    public static final ProvidableCompositionLocal instance=new StaticProvidableCompositionLocal(ValueFactory.DEFAULT);
}
