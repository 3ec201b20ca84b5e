// Stands in for kotlinx.coroutines' Incomplete, the state of a job that has not completed yet:
// whether it is active, and the list of its completion handlers.
package unnamed;

public interface Incomplete {
    boolean isActive();

    NodeList getCompletionHandle();
}
