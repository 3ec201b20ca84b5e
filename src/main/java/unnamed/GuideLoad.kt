/*
 * Fetches a channel's programme guide on the IO dispatcher and stores the list in the guide state
 * once back on the caller's context.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads a channel's programme guide through the client's cache (getEpg, fresh for 60 s) off the
 * main thread into the state. A guide that cannot be had stays empty.
 */
class GuideLoad(
    private val api: ControlApi,
    private val channel: MediaItem,
    private val group: String,
    private val guide: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        guide.value = withContext(Dispatchers.IO) {
            // Any exception from getEpg becomes an empty list, so a failed fetch still stores a
            // list and the guide shows no programmes.
            try {
                api.getEpg(channel.id, group)
            } catch (e: Exception) {
                emptyList<EpgEntry>()
            }
        }
    }
}
