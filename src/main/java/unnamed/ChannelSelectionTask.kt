package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong

class ChannelSelectionTask(
    val requestId: Long,
    val latestRequestId: AtomicLong,
    val repository: PlaybackViewModel,
    val channel: Channel,
    val options: EpgEntry,
    val forceRefresh: Boolean,
    val loading: MutableState<Boolean>,
    val token: ScreenNavigator,
    val mode: String,
    val source: MutableState<String?>,
    val pending: MutableState<PlaybackSession?>,
    val retryFlag: MutableState<PlaybackSession?>,
    val errorFlow: MutableState<String?>,
    val selectedSessionId: MutableState<String?>,
    val selectedChannel: MutableState<Channel?>,
    val activeChannel: MutableState<Channel?>,
    val selectedSession: MutableState<EpgEntry?>,
    val activeOptions: MutableState<Boolean?>,
    val activeMode: MutableState<ScreenNavigator?>,
    val activeSource: MutableState<Boolean>,
) {
    suspend fun run() {
        loading.value = true
        try {
            val session = withContext(Dispatchers.IO) {
                repository.openPlayback(channel, token, mode, options, forceRefresh)
            } ?: return

            // Only the newest request commits its session. A superseded request skips the UI state
            // and only calls fetchState.
            if (requestId == latestRequestId.get()) {
                repository.status = ""
                pending.value = session
                retryFlag.value = null
                errorFlow.value = null
                selectedSessionId.value = null
                Log.i("BoxTVPlayback", "selection_committed channel=${channel.id}")
                return
            }
            withContext(Dispatchers.IO) {
                repository.fetchState(session)
            }
        } catch (e: Exception) {
            // Failures from superseded requests are ignored so they cannot overwrite a newer
            // selection.
            if (requestId == latestRequestId.get()) {
                if (selectedChannel.value != null) {
                    pending.value = null
                }
                // For line_in_use, the channel, options and forceRefresh are kept for a retry. The
                // first conflicting session id is exposed, or null when sessions is missing or
                // empty.
                if (e is ApiException && e.code == "line_in_use") {
                    activeChannel.value = channel
                    selectedSession.value = options
                    activeOptions.value = forceRefresh
                    val array: JSONArray? = e.body.optJSONArray("sessions")
                    val firstSession: JSONObject? = array?.optJSONObject(0)
                    errorFlow.value = firstSession?.optString("id")
                } else {
                    showSelectionError(activeMode, selectedSessionId, e)
                }
            }
        } finally {
            finish()
        }
    }

    private fun finish() {
        // Only the newest request clears loading, so an older run finishing late never hides a
        // newer one's state.
        if (requestId == latestRequestId.get()) {
            loading.value = false
            selectedChannel.value = null
            activeSource.value = false
        }
    }
}
