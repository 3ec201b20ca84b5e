package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Only one image request runs at a time.
val requestPermits = Semaphore(1)

suspend fun loadImage(session: ControlApi, url: String, key: String) =
    requestPermits.withPermit {
        ControlApi.loadImageDefaults(session, url, key, 960, 540, 112)
    }

// Waits until the active subscription runs out, then marks it expired and resets the access state.
suspend fun refreshWatchWindow(
    session: ControlApi,
    subscription: MutableState<LineStatus?>,
    generation: AtomicLong,
    channels: MutableState<*>,
    currentMediaUrl: MutableState<*>,
    currentMediaItem: MutableState<*>,
    selectedCategory: MutableState<*>,
) {
    // Nothing to wait for without an expiry time or an active subscription.
    val expiresAt = subscription.value?.expirationMillis ?: return
    val current = subscription.value
    if (current == null || !current.active) return
    val remaining = expiresAt - session.serverTime()
    // An expiry already in the past expires at once. For example, expiresAt 1000 with server time
    // 1500 gives -500, clamped to 0.
    delay(if (remaining < 0L) 0L else remaining)
    // If the subscription was cleared during the wait, it stays null. Otherwise the original
    // expiry time is kept.
    subscription.value = subscription.value?.let { LineStatus("expired", it.expirationMillis, 0, false) }
    handleExpiry(generation, channels, currentMediaUrl, currentMediaItem, selectedCategory)
}

/**
 * Resets the access state at the subscription's end: a load still running is dropped (its request
 * id is no longer the latest), the catalogue is emptied, the playing stream and item are cleared and
 * the parental unlock ([selectedCategory], the unlock token) goes back to none.
 */
@Suppress("UNCHECKED_CAST")
fun handleExpiry(
    generation: AtomicLong,
    channels: MutableState<*>,
    currentMediaUrl: MutableState<*>,
    currentMediaItem: MutableState<*>,
    selectedCategory: MutableState<*>,
) {
    generation.incrementAndGet()
    (channels as MutableState<Any?>).value = emptyList<Any?>()
    (currentMediaUrl as MutableState<Any?>).value = null
    (currentMediaItem as MutableState<Any?>).value = null
    (selectedCategory as MutableState<Any?>).value = ""
}

// Also the progress sink of AppUpdater.download: the download checks for cancellation before each
// chunk and reports its percentage (null when it ends).
class DeviceFlowCoroutine(private val onProgress: ((Float?) -> Unit)? = null) {

    suspend fun checkCancelled() = coroutineContext.ensureActive()

    fun update(progress: Float?) {
        onProgress?.invoke(progress)
    }

    suspend fun installUpdate(
        updater: AppUpdater,
        prepared: PreparedUpdate,
        installer: InstallResult,
        progress: MutableIntState,
        canLaunch: MutableState<Boolean>,
        message: MutableState<String?>,
        busy: MutableState<Boolean>,
    ) {
        try {
            updater.startUpdate(prepared) { progress.intValue = it }
            val intent: Intent = updater.prepareUpdate(prepared)
            // When launching is not allowed, the update stays prepared and no message is set.
            if (canLaunch.value) {
                // This is marked before launching. Any exception from here on is undone by
                // clearPendingInstall in the catch.
                updater.markInstallerOpened(prepared)

                installer.launch(intent)
                message.value = "Falta só confirmar a instalação no Android. Se fechaste esse ecrã, carrega em OK para o abrir outra vez."
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not treated as an install failure.
            throw e
        } catch (error: Exception) {
            updater.clearPendingInstall()
            message.value = "Não conseguimos abrir a instalação. Confirma que tens espaço livre e tenta outra vez."
            AppLog.saveAndroid(prepared.version, "install_failed")
        } finally {
            busy.value = false
        }
    }

    suspend fun loadItemsInto(
        session: ControlApi,
        item: MediaItem,
        selection: MutableState<*>,
        loaded: MutableState<List<MediaItem>?>,
        errorText: MutableState<*>,
        errorShown: MutableState<*>,
    ) {
        try {
            val items = withContext(Dispatchers.IO) {
                session.loadEpisodes(item.id, selection.value as String)
            }
            loaded.value = items as List<MediaItem>
        } catch (e: CancellationException) {
            // A cancelled load is not a load error.
            throw e
        } catch (e: Exception) {
            SubscriptionUtils.reportError(errorShown, errorText, e)
        }
    }

    // Emits the current animator duration scale every time the observer signals a change.
    suspend fun FlowCollector<Float>.observeAnimationScale(
        resolver: ContentResolver,
        animationScale: Uri,
        observer: ContentObserver,
        changes: Channel<Unit>,
        context: Context,
    ) {
        // Registered before the try so the finally always unregisters an observer that was
        // actually added.
        resolver.registerContentObserver(animationScale, false, observer)
        try {
            // Nothing is emitted until the first signal arrives. The value falls back to 1 when
            // the setting is absent.
            for (ignored in changes) {
                emit(
                    Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1f,
                    )
                )
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}
