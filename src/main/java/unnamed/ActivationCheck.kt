/*
 * Checks whether the device has been activated and publishes the result in Compose state that the
 * activation screen reads. deviceStatus turns the control client's continuity check into a status
 * word, and checkActivation maps that word, or a failure, to state and a message. checkActivation
 * always lowers busy when it ends, but it never raises it: its callers must do that.
 * ActivationEffect repeats the check from the start until the device is active, and
 * ActivationRetry runs it once on demand.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun checkActivation(
    session: ControlApi,
    message: MutableState<String?>,
    deviceCode: MutableState<String?>,
    activated: MutableState<Boolean>,
    checking: MutableState<Boolean>,
    refreshKey: MutableIntState,
    busy: MutableState<Boolean>,
) {
    try {
        // The client call runs on the IO dispatcher; the state writes below run back on the
        // caller's context.
        val status = withContext(Dispatchers.IO) { deviceStatus(session) }
        if (status == "active") {
            message.value = null
            // The code is cleared because it is shown only while the device is not yet active.
            deviceCode.value = null
            updateActivated(activated, true)
            checking.value = false
            // Bumping the key lets anything keyed on it reload now that the device is active.
            refreshKey.intValue++
        } else if (status == "pending") {
            message.value = "O teu código ainda está à espera de ativação. Partilha-o com o teu revendedor. Assim que estiver pronto, entras aqui automaticamente."
        } else {
            message.value = "Ainda não conseguimos confirmar o acesso deste equipamento. Fala com o teu revendedor para te ajudar."
        }
    } catch (e: CancellationException) {
        // Cancellation must propagate, or the generic catch below would swallow it and show an
        // error message for a cancelled check.
        throw e
    } catch (e: Exception) {
        val apiError = e as? ProviderException
        // Only a 401 means access was refused. Every other failure is reported as a connectivity
        // problem.
        message.value = if (apiError != null && apiError.status == 401) {
            "Não conseguimos confirmar o acesso deste equipamento. Fala com o teu revendedor."
        } else {
            "Não conseguimos verificar agora. Confere a ligação à Internet e tenta outra vez."
        }
    } finally {
        // Runs on success, failure and cancellation, so the busy flag can never stay set.
        busy.value = false
    }
}

/**
 * The device's activation state as the control API tells it: "active" when the continuity check
 * passes, "pending" while the API answers device_pending (it has no status route of its own), or
 * the API's error for another account state. A refused session (401) and other failures propagate.
 */
fun deviceStatus(session: ControlApi): String =
    try {
        session.refreshContinuity(false)
        "active"
    } catch (e: ProviderException) {
        // A 401 is rethrown so that checkActivation can show the refused-access message. The error
        // "device_pending" becomes "pending", and any other error text is returned as the status
        // itself.
        if (e.status == 401) throw e
        if (e.error == "device_pending") "pending" else e.error
    }

/** Marks the device active (or not) for the screens that wait on it. */
fun updateActivated(activated: MutableState<Boolean>, value: Boolean) {
    activated.value = value
}

/**
 * The start's activation check (the root's effect): checks the device, shows its code while it is
 * not active, and checks again every [intervalMs] until the control API reports it active. A device
 * that signed out is not checked: it shows its code until the person asks for a check.
 */
class ActivationEffect(
    private val session: ControlApi,
    private val message: MutableState<String?>,
    private val deviceCode: MutableState<String?>,
    private val activated: MutableState<Boolean>,
    private val checking: MutableState<Boolean>,
    private val refreshKey: MutableIntState,
    private val busy: MutableState<Boolean>,
    private val intervalMs: Long,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A signed-out device is never checked here; it waits for ActivationRetry, which removes
        // the sign-out mark.
        if (session.isSignedOut()) {
            // ifEmpty { null } turns an empty code into null, which the activation screen shows as
            // a dash.
            deviceCode.value = session.getDeviceCode().ifEmpty { null }
            message.value = AccountMenu.SIGNED_OUT_MESSAGE
            checking.value = false
            return
        }
        // The loop also stops when something else, such as a retry press, marks the device active;
        // it finds out at the next pass after the delay.
        while (!activated.value) {
            busy.value = true
            checkActivation(session, message, deviceCode, activated, checking, refreshKey, busy)
            // Returning at once when the device is active keeps the code from being written back
            // after checkActivation has cleared it.
            if (activated.value) return
            deviceCode.value = session.getDeviceCode().ifEmpty { null }
            checking.value = false
            // delay suspends in a way that can be cancelled, so cancelling the effect's coroutine
            // ends the checks here.
            kotlinx.coroutines.delay(intervalMs)
        }
    }
}

/** "Verificar agora": one check at once, unless a check is running; it also ends a sign-out. */
class ActivationRetry(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val session: ControlApi,
    private val message: MutableState<String?>,
    private val deviceCode: MutableState<String?>,
    private val activated: MutableState<Boolean>,
    private val checking: MutableState<Boolean>,
    private val refreshKey: MutableIntState,
    private val busy: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // busy is tested and set on the calling thread before the launch, so a second press before
        // the coroutine starts is ignored.
        if (busy.value) return
        busy.value = true
        // apply() saves the removal in the background; the check launched below does not wait for
        // it.
        session.prefs.edit().remove("signed-out").apply()
        scope.launch {
            checkActivation(session, message, deviceCode, activated, checking, refreshKey, busy)
            // After a check that did not activate the device, its code is shown again, since the
            // device still needs it.
            if (!activated.value) deviceCode.value = session.getDeviceCode().ifEmpty { null }
        }
    }
}
