package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * size() always reports count(), so subclasses implement only count().
 */
public abstract class SizedCollection extends AbstractCollection implements Collection, ReadOnlyMarker
{
    @Override
    public final int size()
    {
        return this.count();
    }
    public abstract int count();
}
