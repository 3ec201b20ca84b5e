// Stands in for the owner of ScopedSuspendLambda's two bodies, which no library names: its actions
// hold the two suspend actions that the bodies await (first and second, in the compiled form that
// takes the continuation and may return COROUTINE_SUSPENDED).
package unnamed

class ActionOwner(@JvmField val actions: Actions) {
    class Actions(@JvmField val first: (Any?) -> Any?, @JvmField val second: (Any?) -> Any?)
}
