/*
 * Turns a suspend lambda over a CoroutineScope into one run of LivePlaybackMetricsLoop. The loop
 * gets the tracker and the player's released flag, API, source, and position, duration and
 * completed states. The scope argument is not passed on, and invoke returns once run() returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 0: while the screen plays, the progress loop (LivePlaybackMetricsLoop) polls the player
 * once a second: it keeps the player's position and duration states, logs the player's metrics
 * every tenth tick, saves the checkpoint (reported every fifth tick; a play marked completed is
 * saved at its full duration) and hands the play's headers to the player's input. A marked play
 * (a non-null [channelMark]) keeps no progress.
 */
class ProgressSyncEffect(
    private val channelMark: String?,
    private val player: PlayerController,
    private val tracker: CheckpointTracker,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast hands the completed state over as MutableState<Any?>. The unchecked warning is
        // suppressed because generic types are not checked at run time.
        @Suppress("UNCHECKED_CAST")
        LivePlaybackMetricsLoop(
            channelMark, player.released, player, true, tracker, player, player.api, player.source, player.position, player.duration,
            player.completed as androidx.compose.runtime.MutableState<Any?>,
        ).run()
    }
}
