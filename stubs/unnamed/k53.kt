// Stands in for the owner of ScopedSuspendLambda's two bodies, which no library names: its k holds
// the two suspend actions that the bodies await (J and K, in the compiled form that takes the
// continuation and may return COROUTINE_SUSPENDED).
package unnamed

class k53(@JvmField val k: Actions) {
    class Actions(@JvmField val J: (Any?) -> Any?, @JvmField val K: (Any?) -> Any?)
}
