// Stands in for PersistentList.Builder of the runtime's immutable collections as the list copy w0
// sees it (the served interface builds a PersistentList, which a Java class cannot implement): a
// mutable list whose c() builds the persistent list.
package unnamed;

import java.util.List;

public interface tv1 extends List {
    w0 c();
}
