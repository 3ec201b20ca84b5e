/*
 * AbstractCollection whose size() returns the subclass's count(), so subclasses supply count() and
 * iterator().
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection extends AbstractCollection implements Collection, KMappedMarker
{
    @Override
    public final int size()
    {
        return this.count();
    }
    public abstract int count();
}
