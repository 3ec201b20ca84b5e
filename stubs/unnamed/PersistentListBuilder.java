// Stands in for PersistentList.Builder of the runtime's immutable collections as the list copy
// AbstractPersistentList sees it (the served interface builds a PersistentList, which a Java class
// cannot implement): a mutable list whose build() builds the persistent list.
package unnamed;

import java.util.List;

public interface PersistentListBuilder extends List {
    AbstractPersistentList build();
}
