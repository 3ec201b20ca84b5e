/*
 * A suspending effect that, only for an activated device, reads the line status off the main
 * thread and stores it. It then hands the same shared states to refreshWatchWindow.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The root's watch of the provider line after each catalogue load: the line's status
 * (getLineStatus) becomes the subscription, and refreshWatchWindow waits for its expiry to reset the
 * access state. A status that cannot be read leaves the subscription as it was.
 */
class SubscriptionWatch(
    private val api: ControlApi,
    private val activated: MutableState<Boolean>,
    private val subscription: MutableState<LineStatus?>,
    private val generation: AtomicLong,
    private val channels: MutableState<*>,
    private val currentMediaUrl: MutableState<*>,
    private val currentMediaItem: MutableState<*>,
    private val unlockToken: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When not activated, nothing is read and the subscription keeps its value.
        if (!activated.value) return
        subscription.value = try {
            withContext(Dispatchers.IO) { api.repository.getLineStatus(false) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        // Called only after the new status has been stored, so refreshWatchWindow receives it
        // through subscription.
        refreshWatchWindow(api, subscription, generation, channels, currentMediaUrl, currentMediaItem, unlockToken)
    }
}
