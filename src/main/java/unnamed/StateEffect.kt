/*
 * Runs as a suspending block on a coroutine scope, and one class serves three player-screen
 * effects. Kind picks the branch, first carries that branch's inputs, and second is the state the
 * branch reads or writes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.videolan.libvlc.util.VLCVideoLayout
import kotlin.coroutines.Continuation

/**
 * Effects of the player screen's states, chosen by [kind]:
 * 10: once the controls are hidden, the picture takes the focus back, so keys reach the screen;
 * 11: the information banner ([first]) hides itself after five seconds, unless a dialog is open
 * ([second]); a new banner token starts the wait again;
 * 12: loads the programme guide of a live channel into the state ([first] holds the client, the
 * item and the provider id); anything else gets an empty guide.
 */
class StateEffect(
    private val first: Any?,
    private val second: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> {
                // The array holds the video layout, which may still be null. Any value of second
                // other than true, null included, counts as hidden here.
                @Suppress("UNCHECKED_CAST")
                val layouts = first as Array<VLCVideoLayout?>
                if (second.value != true) {
                    layouts[0]?.requestFocus()
                }
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val bannerVisible = first as MutableState<Any?>
                if (bannerVisible.value == true && second.value != true) {
                    // delay suspends, so if the effect is cancelled during the wait, this run
                    // never hides the banner.
                    delay(5000L)
                    bannerVisible.value = false
                }
            }
            else -> {
                // These casts throw ClassCastException unless first is a triple of client, item
                // and string provider id.
                val (api, item, providerId) = first as Triple<*, *, *>
                api as ControlApi
                item as MediaItem
                second.value = if (item.kind == "live") {
                    // The guide is fetched on the IO dispatcher and assigned when withContext
                    // returns. A failure there is not caught, so second keeps the guide it had.
                    withContext(Dispatchers.IO) { api.loadEpg(item.id, providerId as String) }
                } else {
                    // Items that are not live get an empty list, so a guide left from an earlier
                    // channel is cleared.
                    emptyList<EpgEntry>()
                }
            }
        }
    }
}
