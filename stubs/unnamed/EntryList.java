// Stands in for the runtime's Pending (not public in the served jar): the key infos of the groups
// that a recomposition may reuse, in slot order.
package unnamed;

import java.util.ArrayList;

public final class EntryList {
    public final ArrayList entries;

    public EntryList(ArrayList entries) {
        this.entries = entries;
    }
}
