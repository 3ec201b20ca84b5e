package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Kind 0: once a second while the screen plays, saves the player's position in the checkpoint
 * tracker; every fifth tick also reports it. A marked play (a non-null [channelMark]) keeps no
 * progress.
 */
class ProgressSyncEffect(
    private val channelMark: String?,
    private val player: PlayerController,
    private val tracker: CheckpointTracker,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (channelMark != null) return
        var tick = 0
        while (!player.released) {
            delay(1000L)
            tick += 1
            if (player.isPlaying() || player.ended) {
                tracker.saveCheckpoint(player.positionMs(), player.durationMs(), player.ended, tick % 5 == 0)
            }
        }
    }
}
