package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ChannelSetup {
    suspend fun ensureChannel(context: Context, shouldRun: Boolean) {
        // Nothing is registered when shouldRun is false.
        if (!shouldRun) return
        withContext(Dispatchers.Default) {
            registerChannel(context)
        }
    }

    suspend fun apply(manager: pr2, shouldRun: Boolean) {
        var copied: lc? = null
        if (!ws2.c(manager.n().b) && manager.f !is cu1) {
            // Copied before the value is replaced, so the call below gets the value from before
            // the collapse, whether or not shouldRun.
            copied = xd0.B(manager.n())
            if (shouldRun) {
                // Collapse the selection to its end.
                val end = ws2.e(manager.n().b)
                val collapsedValue = pr2.e(manager.n().a, xs2.a(end, end))
                manager.c.a(collapsedValue)
                manager.q(qt0.None)
            }
        }
        if (copied != null) manager.h?.a(r53.C(copied))
    }
}
