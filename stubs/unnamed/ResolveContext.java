// Stands in for the lazy layout's measure context as SourceTracker.resolveList reads it: the item
// provider's keys, the shared cache of composed items, the item content factory and the
// subcomposition that turns an item's content into measurables.
package unnamed;

import androidx.collection.MutableIntObjectMap;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ResolveContext {
    public interface Factory {
        Function2 create(int index, Object key, Object contentType);
    }

    public interface Resolver {
        List resolve(Function2 content, Object key);
    }

    public final SourceKeys keys;
    public final MutableIntObjectMap cache;
    public final Factory factory;
    public final Resolver resolver;

    public ResolveContext(SourceKeys keys, MutableIntObjectMap cache, Factory factory, Resolver resolver) {
        this.keys = keys;
        this.cache = cache;
        this.factory = factory;
        this.resolver = resolver;
    }
}
