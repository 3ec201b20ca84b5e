/*
 * The prompt's three behaviours. The check effect wraps the controller's run, and the two actions
 * change the shared states that decide which dialog shows. The install action runs
 * DeviceFlowCoroutine from the click, then derives ready from what it left in canLaunch and
 * message.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The update prompt's check (its effect): a release that fails its checks, or no answer, offers nothing. */
class UpdateCheckEffect(private val controller: UpdateInstallController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation is rethrown, so the effect still ends when it is cancelled. Any other
        // failure is logged and offers nothing.
        try {
            controller.run()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.saveAndroid(0, "check_failed")
        }
    }
}

/** "OK": prepares the offered update and opens the installer, unless the app may not install packages yet. */
class UpdateInstallAction(
    private val scope: CoroutineScope,
    private val updater: AppUpdater,
    private val installer: InstallResult,
    private val update: MutableState<PreparedUpdate?>,
    private val progress: MutableIntState,
    private val canLaunch: MutableState<Boolean>,
    private val ready: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val prepared = update.value ?: return
        // busy blocks a second press while the first install runs; it is set before the coroutine
        // starts.
        if (busy.value) return
        busy.value = true
        message.value = null
        canLaunch.value = updater.canInstallPackages()
        scope.launch {
            // ready becomes true only when the install left no message and canLaunch says the
            // installer may not be opened yet.
            DeviceFlowCoroutine().installUpdate(updater, prepared, installer, progress, canLaunch, message, busy)
            // Prepared, but the installer may not open yet: the prompt asks for the permission.
            ready.value = !canLaunch.value && message.value == null
        }
    }
}

/** "Continuar": opens the setting that lets the app install updates; back here, OK goes on with the prepared build. */
class UpdatePermissionAction(
    private val context: Context,
    private val installer: InstallResult,
    private val ready: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // ready is cleared first, so the dialog shows "OK" again on return and pressing it retries
        // the install.
        ready.value = false
        installer.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName)))
    }
}
