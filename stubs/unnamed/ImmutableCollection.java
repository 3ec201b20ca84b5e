// Stands in for Guava's ImmutableCollection as ArrayBuilder's bulk add uses it: a collection that
// copies its elements into an array from an offset (arguments in the order that ArrayBuilder
// gives them) and returns the offset after the last one.
package unnamed;

import java.util.AbstractCollection;

public abstract class ImmutableCollection extends AbstractCollection {
    public int copyInto(int offset, Object[] array) {
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }
}
