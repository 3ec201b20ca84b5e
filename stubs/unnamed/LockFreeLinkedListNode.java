// Stands in for kotlinx.coroutines' LockFreeLinkedListNode, the base of a job node; the stand-in
// job (JobSupport) keeps its nodes through a real Job, so the node needs no links of its own.
package unnamed;

public abstract class LockFreeLinkedListNode {
}
