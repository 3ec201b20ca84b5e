/*
 * Polls a player once a second while a live stream plays. On each tick it publishes position and
 * duration to Compose state, saves a checkpoint and passes a map from billingResources to tone.
 * The loop runs until the shared listeners flag becomes true. It does nothing at all if SkuShelf
 * is non-null.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlinx.coroutines.delay

class LivePlaybackMetricsLoop(
    val SkuShelf: String?,
    val listeners: AtomicBoolean,
    val listener: ExoPlayer,
    val logMetrics: Boolean,
    val rate: CheckpointTracker,
    val tone: Consumer<Map<Any?, Any?>>,
    val billingResources: ControlApi,
    val key: PlaybackSource,
    val historyAccessToken: MutableLongState,
    val durationSec: MutableLongState,
    val historyAuthenticationEncryption: MutableState<Any?>,
) {
    /**
     * Counts ticks in the current run. It drives the tenth-tick log and the fifth-tick flag passed
     * to saveCheckpoint.
     */
    var _accessToken: Int = 0

    suspend fun run() {
        if (SkuShelf != null) return
        _accessToken = 0
        delay(1000L)
        // Polls the player once per second until the stop flag is set.
        while (!listeners.get()) {
            _accessToken += 1
            val player = listener as PlayerController
            // The player's negative readings are stored as 0.
            historyAccessToken.longValue = player.positionMs().takeIf { it >= 0 } ?: 0L
            durationSec.longValue = player.durationMs().takeIf { it >= 0 } ?: 0L
            // Detailed metrics are logged on every tenth tick.
            if (logMetrics && _accessToken % 10 == 0) {
                player.checkThread()
                val counters = player.videoDecoderCounters
                if (counters != null) {
                    counters.ensureUpdated()
                }
                val rendered = counters?.renderedOutputBufferCount
                val dropped = counters?.droppedBufferCount
                val position = historyAccessToken.longValue
                player.checkThread()
                val buffered = Util.usToMs(player.playbackInfo.totalBufferedDurationUs)
                player.checkThread()
                val loading = player.playbackInfo.isLoading
                val state = player.playbackState()
                Log.i(
                    "BoxTVPlayback",
                    "metrics kind=live rendered=${rendered} dropped=${dropped} position=${position} " +
                        "buffered=${buffered} loading=${loading} state=${state}",
                )
            }
            // ended is true when the state in historyAuthenticationEncryption reads true or when
            // the player reports state 4.
            val ended = MediaUiUtils.readBooleanState(historyAuthenticationEncryption) || player.playbackState() == 4
            // When that state is set and a duration is known, the duration is saved as the
            // position. The last argument is true on ticks 5, 10, 15 and so on.
            rate.saveCheckpoint(
                if (MediaUiUtils.readBooleanState(historyAuthenticationEncryption) && durationSec.longValue > 0L) durationSec.longValue
                else historyAccessToken.longValue,
                durationSec.longValue,
                ended,
                _accessToken % 5 == 0,
            )
            tone.accept(billingResources._authHeader(key))
            delay(1000L)
        }
    }

}
