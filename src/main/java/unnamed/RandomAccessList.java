package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Adds only the RandomAccess marker, so callers may choose index-based access.
 */
public final class RandomAccessList extends ChainedList implements RandomAccess {
    public RandomAccessList(MapOwner parent, Object offset, List<?> keys, ChainedList sibling) {
        super(parent, offset, keys, sibling);
    }
}
