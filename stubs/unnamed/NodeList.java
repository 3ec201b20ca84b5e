// Stands in for kotlinx.coroutines' NodeList, the list of a job's completion handlers, which is
// itself the state of an active job with handlers.
package unnamed;

public class NodeList extends LockFreeLinkedListNode implements Incomplete {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getCompletionHandle() {
        return this;
    }
}
