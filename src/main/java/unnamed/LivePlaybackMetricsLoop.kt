package unnamed

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.atomic.AtomicBoolean

class LivePlaybackMetricsLoop(
    val SkuShelf: String?,
    val listeners: AtomicBoolean,
    val listener: ExoPlayer,
    val logMetrics: Boolean,
    val rate: CheckpointTracker,
    val tone: HeadersConsumer,
    val billingResources: BoxTvApi,
    val key: PlaybackTarget,
    val historyAccessToken: MutableLongState,
    val durationSec: MutableLongState,
    val historyAuthenticationEncryption: FlagState,
) {
    var _accessToken: Int = 0

    suspend fun run() {
        // A non-null SkuShelf makes the whole loop a no-op.
        if (SkuShelf != null) return
        // The tick counter restarts on every run, so the tenth-tick log and fifth-tick checkpoint
        // flag count from the first poll.
        _accessToken = 0
        Delays.sleep(1000L)
        // Polls the player once per second until the stop flag is set.
        while (!listeners.get()) {
            _accessToken += 1
            val player = listener as PlayerImpl
            // A negative position or duration is stored as 0, so holders never carry negative
            // values.
            historyAccessToken.setLongValue(player.positionMs().takeIf { it >= 0 } ?: 0L)
            durationSec.setLongValue(player.durationMs().takeIf { it >= 0 } ?: 0L)
            // Detailed metrics are logged on every tenth tick.
            if (logMetrics && _accessToken % 10 == 0) {
                player.checkThread()
                val counters = player.decoderCounters
                if (counters != null) {
                    synchronized(counters) {}
                }
                val rendered = counters?.renderedCount
                val dropped = counters?.droppedCount
                val position = historyAccessToken.longValue
                player.checkThread()
                val buffered = MediaTime.toMillis(player.playbackInfo.bufferedUs)
                player.checkThread()
                val loading = player.playbackInfo.loading
                val state = player.playbackState()
                Log.i(
                    "BoxTVPlayback",
                    "metrics kind=live rendered=${rendered} dropped=${dropped} position=${position} " +
                        "buffered=${buffered} loading=${loading} state=${state}",
                )
            }
            val ended = Closeables.isSet(historyAuthenticationEncryption) || player.playbackState() == 4
            // Once the flag is set and duration is known, progress is saved as the full duration;
            // the last argument is true on every fifth tick.
            rate.saveCheckpoint(
                if (Closeables.isSet(historyAuthenticationEncryption) && durationSec.longValue > 0L) durationSec.longValue
                else historyAccessToken.longValue,
                durationSec.longValue,
                ended,
                _accessToken % 5 == 0,
            )
            // Headers are fetched and passed on every tick, not only on logging ticks.
            tone.accept(billingResources.authHeaders(key))
            Delays.sleep(1000L)
        }
    }

}
