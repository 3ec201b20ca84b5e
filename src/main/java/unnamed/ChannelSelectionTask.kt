/*
 * Opens playback for one channel off the main thread and writes the result into state shared with
 * the caller, but only while requestId still equals latestRequestId, so a selection started later
 * wins. run sets loading, calls openPlayback on IO, then either commits the session into pending
 * or, for a superseded request, hands the session to fetchState. Failures take one of two paths:
 * line_in_use records what is needed to retry, and every other error goes through
 * showSelectionError. finish runs last and clears the loading state only for the latest request.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

/**
 * The task reads and writes the state holders that the caller passes in but creates none, so one
 * instance serves one request.
 */
class ChannelSelectionTask(
    val requestId: Long,
    val latestRequestId: AtomicLong,
    val repository: ControlApi,
    val channel: MediaItem,
    val options: EpgEntry?,
    val forceRefresh: Boolean,
    val loading: MutableState<Boolean>,
    val token: String,
    val mode: String?,
    val source: MutableState<String?>,
    val pending: MutableState<PlaybackSource?>,
    val retryFlag: MutableState<PlaybackSource?>,
    val errorFlow: MutableState<String?>,
    val selectedSessionId: MutableState<String?>,
    val selectedChannel: MutableState<MediaItem?>,
    val activeChannel: MutableState<MediaItem?>,
    val selectedSession: MutableState<EpgEntry?>,
    val activeOptions: MutableState<Boolean?>,
    val activeMode: MutableState<String?>,
    val activeSource: MutableState<Boolean>,
) {
    suspend fun run() {
        // finish resets this only if the request is still the latest, so a superseded task never
        // hides the spinner of a newer one.
        loading.value = true
        try {
            // A null session returns at once, and the finally block still runs finish.
            val session = withContext(Dispatchers.IO) {
                repository.openPlayback(channel, token, mode, options, forceRefresh)
            } ?: return

            // Example: requestId 7 with latestRequestId 7 commits here, but if a newer selection
            // has moved latestRequestId to 8, this task skips the commit and goes on to
            // fetchState.
            if (requestId == latestRequestId.get()) {
                repository.sourceTag = ""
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
        } catch (e: CancellationException) {
            // A cancelled selection is not a selection error.
            throw e
        } catch (e: Exception) {
            // Errors from a superseded request leave all shared state untouched.
            if (requestId == latestRequestId.get()) {
                // pending is cleared only while selectedChannel holds a value, and finish then
                // sets selectedChannel to null.
                if (selectedChannel.value != null) {
                    pending.value = null
                }
                // For line_in_use the channel, options and forceRefresh are kept so that the same
                // selection can be repeated.
                if (e is ProviderException && e.error == "line_in_use") {
                    activeChannel.value = channel
                    selectedSession.value = options
                    activeOptions.value = forceRefresh
                    // optJSONArray and optJSONObject return null rather than throwing, so a body
                    // with no sessions array, or an empty one, leaves errorFlow null.
                    val array: JSONArray? = e.body.optJSONArray("sessions")
                    val firstSession: JSONObject? = array?.optJSONObject(0)
                    errorFlow.value = firstSession?.optString("id")
                } else {
                    // activeMode receives the error code and selectedSessionId the readable
                    // message, following the parameter order of showSelectionError.
                    showSelectionError(activeMode, selectedSessionId, e)
                }
            }
        } finally {
            // Runs after an early return, a commit, a handled error, and also a rethrown
            // cancellation.
            finish()
        }
    }

    private fun finish() {
        if (requestId == latestRequestId.get()) {
            loading.value = false
            selectedChannel.value = null
            activeSource.value = false
        }
    }
}

/**
 * Shows why a playback did not open: message gets the text that a person reads, detail the error's
 * code (the control API's error, else the exception's class) for support.
 */
fun showSelectionError(detail: MutableState<String?>, message: MutableState<String?>, e: Exception) {
    // Example: a timeout that is not a ProviderException stores its simple class name, such as
    // SocketTimeoutException.
    detail.value = if (e is ProviderException) e.error else e.javaClass.simpleName
    // The branches are checked in order, so any code starting with parental_ matches before the
    // exact codes, and unknown codes get the same generic text as other exceptions.
    message.value = when {
        e !is ProviderException -> "Não conseguimos abrir este conteúdo agora. Tenta outra vez."
        e.error.startsWith("parental_") -> "Este conteúdo precisa do PIN parental."
        e.error == "catchup_unavailable" -> "Este programa já não está disponível para rever."
        e.error == "line_expired" -> "A tua linha expirou. Fala com o teu revendedor para a renovar."
        e.error == "source_release_pending" -> "O outro ecrã ainda está a largar a linha. Tenta outra vez daqui a pouco."
        e.error == "playback_revoked" -> "Esta reprodução já não está ativa. Tenta outra vez."
        else -> "Não conseguimos abrir este conteúdo agora. Tenta outra vez."
    }
}
