/*
 * Marks a WrappedList as RandomAccess so callers that test for it may use indexed access; the
 * constructor passes every argument to WrappedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends WrappedList implements RandomAccess {
    public RandomAccessList(AbstractMapBasedMultimap parent, Object offset, List<?> keys, WrappedList sibling) {
        super(parent, offset, keys, sibling);
    }
}
