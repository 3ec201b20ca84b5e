// Stands in for kotlinx.coroutines' private TimeoutCoroutine (UrlUtils' timeout copy):
// the scope coroutine of a timeout, which cancels itself with a TimeoutCancellationException that
// names it when its time runs out.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine

class TimeoutCoroutine(@JvmField val time: Long, uCont: Continuation<Any?>) : ScopeCoroutine<Any?>(uCont.context, uCont), Runnable {
    override fun run() {
        cancel(TimeoutCancellationException("Timed out waiting for $time ms", this))
    }
}
