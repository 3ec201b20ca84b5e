/*
 * A suspend function object that is invoked with a coroutine scope. It first writes the start
 * states and builds a PlaybackScreenListener wired to the controller's status, released, seekable
 * and completed states. It then opens the stream and bumps bannerToken. For a line play it keeps
 * polling api.fetchState on the IO dispatcher until the player is released or the tracker
 * finishes.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Starts the play of a source: loading is shown and the failure cleared, the player's listener
 * (PlaybackScreenListener: status text, checkpoints, retries and the error message) is registered, the
 * player opens the stream from the source's start position, and the information banner shows for
 * the new item. While a line play runs (no [channelMark]), the control API's state of the play is
 * checked every 15 seconds; a play that ended elsewhere (transferred, stopped or revoked) stops
 * the player and runs the end action.
 */
class PlaybackLoadEffect(
    private val channelMark: String?,
    private val player: PlayerController,
    private val api: ControlApi,
    private val source: PlaybackSource,
    private val tracker: CheckpointTracker,
    private val loadingState: MutableState<Any?>,
    private val bannerState: MutableState<Any?>,
    private val bannerToken: MutableIntState,
    private val failedState: MutableState<Any?>,
    private val onEnded: State<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        failedState.value = false
        // An error message takes the status line's place, and the play counts as failed.
        val presenter: MutableState<Any?> = mutableStateOf(MessagePresenter { message ->
            player.status.value = message
            failedState.value = true
        })
        player.addListener(
            PlaybackScreenListener(
                source, player.released, player, TrackState(), tracker, failedState, player, player.status, player.seekable,
                mutableStateOf(false), player.completed, api, SystemClock.elapsedRealtime(), false, mutableStateOf(false), mutableIntStateOf(0),
                mutableStateOf(false), mutableStateOf(false), presenter,
            ),
        )
        // The listener is added before open so that it sees the first playback-state change of
        // this stream.
        player.open(source.startPositionMs)
        bannerState.value = true
        // Incrementing the token gives readers a new value for every opened item, even when
        // bannerState was already true.
        bannerToken.intValue = bannerToken.intValue + 1
        // A channel mark means a channel play, which is not polled; the effect ends right after
        // opening.
        if (channelMark != null) return
        // Both conditions are tested before each 15-second wait, not after it, so a fetch can
        // still follow a release that happens during the wait.
        while (!player.released.get() && !tracker.finished) {
            delay(15000L)
            // The fetch runs on the IO dispatcher, and the loop then resumes in the caller's
            // context before touching the player or the states.
            val state = withContext(Dispatchers.IO) { api.fetchState(source) }
            // Any other answer, including null, keeps the play going and loops again after the
            // next wait.
            if (state in listOf("transferred", "support_stopped", "revoked", "stopped")) {
                player.stop()
                failedState.value = true
                @Suppress("UNCHECKED_CAST")
                (onEnded.value as () -> Any?).invoke()
                return
            }
        }
    }
}
