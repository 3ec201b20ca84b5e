/*
 * Runs one update check and opens the install dialog, working only through shared Compose state.
 * With autoCheck false it only resets awaitingInstall and installResult while a download is under
 * way but not yet ready. Otherwise it sets downloading and either opens the dialog straight away
 * when an update is already ready, or fetches the latest update on IO and stores it in
 * installResult. If the awaiting_installer preference is set but the fetched update is not yet
 * installed, it clears the pending install and sets a message. The dialog then opens with focus on
 * onConfirm, unless the coroutine was cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class UpdateInstallController(
    val autoCheck: Boolean,
    val forceInstall: Boolean,
    val installer: AppUpdater,
    val downloading: MutableState<Boolean>,
    val readyFlag: MutableState<Boolean>,
    val awaitingInstall: MutableState<Boolean>,
    val installResult: MutableState<PreparedUpdate?>,
    val showDialog: MutableState<Boolean>,
    val onConfirm: MutableState<FocusRequester>,
    val enabledFlag: MutableState<Boolean>,
    val messageFlow: MutableState<String?>,
) {
    suspend fun run() {
        if (!autoCheck) {
            if (downloading.value && !readyFlag.value) {
                awaitingInstall.value = false
                installResult.value = null
            }
            return
        }
        downloading.value = true
        // An update that is already ready skips fetchLatest and goes straight to the dialog.
        if (readyFlag.value) {
            showDialog.value = true
            // Focus is requested right after the dialog is shown, the same as at the end of the
            // fetch path.
            onConfirm.value.requestFocus()
            return
        }
        // awaitingInstall starts true only when enabledFlag is set and forceInstall is not; with
        // forceInstall the fetched update is never stored and installResult stays null.
        awaitingInstall.value = enabledFlag.value && !forceInstall
        showDialog.value = false
        installResult.value = null
        try {
            val update = withContext(Dispatchers.IO) { installer.fetchLatest() }
            // enabledFlag is checked again because it may change while fetchLatest runs on IO.
            if (awaitingInstall.value && enabledFlag.value) {
                // A null result from fetchLatest ends the wait with no stored update.
                if (update == null) {
                    installResult.value = null
                    awaitingInstall.value = false
                } else {
                    installResult.value = update
                    val completedInstall = installer.prefs.getBoolean(
                        "awaiting_installer",
                        false,
                    )
                    // Example: with awaiting_installer true and isInstalledAtLeast(update) false,
                    // clearPendingInstall runs and the message asks the user to confirm the
                    // install in Android again; if the update is already installed, nothing is
                    // shown.
                    if (completedInstall && !installer.isInstalledAtLeast(update)) {
                        installer.clearPendingInstall()
                        messageFlow.value =
                            "A atualização ainda não foi instalada. Carrega em OK e confirma a instalação no Android."
                    }
                }
            }
        } finally {
            // Runs on success and on failure, but not once the coroutine was cancelled
            if (coroutineContext.isActive) {
                showDialog.value = true
                onConfirm.value.requestFocus()
            }
        }
    }
}
