// Stands in for kotlinx.coroutines' JobSupport as its job nodes see it: a real Job whose completion
// handlers are the nodes (AbstractJobHolder), each told the cause when the job completes.
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public class JobSupport {
    public final Job job;
    private final Map<AbstractJobHolder, DisposableHandle> handles = new IdentityHashMap<>();

    public JobSupport(Job job) {
        this.job = job;
    }

    /**
     * Adds node to the job's completion handlers (to those run as cancelling starts when the node
     * is cancelling); a job that has already completed runs it at once.
     */
    public DisposableHandle invokeOnCompletion(AbstractJobHolder node) {
        node.job = this;
        DisposableHandle handle = job.invokeOnCompletion(node.isCancelling(), true, cause -> {
            node.onFailure(cause);
            return Unit.INSTANCE;
        });
        synchronized (handles) {
            handles.put(node, handle);
        }
        return node;
    }

    public void removeNode(AbstractJobHolder node) {
        DisposableHandle handle;
        synchronized (handles) {
            handle = handles.remove(node);
        }
        if (handle != null) {
            handle.dispose();
        }
    }
}
