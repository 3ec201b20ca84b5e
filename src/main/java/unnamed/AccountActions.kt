/*
 * Holds the account actions that a click starts: toggling a favourite, checking the parental PIN
 * and signing out. Each one moves the control client's work onto the IO dispatcher with
 * withContext, then updates Compose state on the context of the coroutine that launched it.
 * Cancellation is always rethrown so that it ends the coroutine. Any other failure becomes a log
 * line or a message in state.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The favourite toggle that the root hands to its screens (Favorites.LocalToggle): it runs
 * FavoriteToggleCoroutine for the item on the IO dispatcher (the id set, its date and the pending
 * change that the next continuity sync sends), then reads the favourite ids back into [favorites].
 */
class FavoriteToggle(
    private val scope: CoroutineScope,
    private val api: ControlApi,
    @JvmField val favorites: MutableState<Set<Any?>>,
) : (MediaItem) -> Unit {

    fun isFavorite(item: MediaItem): Boolean = item.id in favorites.value

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: MediaItem) {
        // The new value is read from favorites before the launch, so the toggle flips what the
        // screen showed at the moment of the click.
        val favorite = !isFavorite(item)
        scope.launch {
            try {
                withContext(Dispatchers.IO, FavoriteToggleCoroutine(api, item, favorite, null) as suspend CoroutineScope.() -> Any?)
                // The set is rebuilt from the client's stored favourite dates rather than flipped
                // in place, so it shows what was saved; a failure above skips this line and leaves
                // the set unchanged.
                favorites.value = LinkedHashSet<Any?>(api.getFavoriteDates().keys)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("Favorites", "favourite not saved", e)
            }
        }
    }
}

/**
 * "Continuar" on the parental PIN prompt: the PIN is checked against the permit's digest
 * (verifyParentalPin); the right one is kept by the control client, which sends it to the parental
 * unlock when an adult item plays, and goes to [onUnlocked]. A wrong PIN, the lock after five and a
 * check that cannot run leave their message in [error] and an empty field.
 */
class ParentalCheck(
    private val api: ControlApi,
    private val field: MutableState<String>,
    private val error: MutableState<String?>,
    private val busy: MutableState<Boolean>,
    private val onUnlocked: (String) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pin = field.value
        // busy is raised and any old error cleared before the check starts; the finally block
        // lowers busy on every outcome, cancellation included.
        busy.value = true
        error.value = null
        try {
            withContext(Dispatchers.IO) { api.repository.verifyParentalPin(pin) }
            // The PIN is stored on the client before onUnlocked runs, because the reload that
            // AccountMenu.unlocked starts asks for the unlock with the PIN the client keeps.
            api.parentalPin = pin
            error.value = null
            onUnlocked(pin)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = parentalMessage(e)
            // A refused PIN also empties the field, so the next attempt starts from nothing.
            field.value = ""
        } finally {
            busy.value = false
        }
    }
}

/** The message of a refused PIN check. */
fun parentalMessage(e: Exception): String = when ((e as? ProviderException)?.error) {
    "parental_pin_invalid" -> "PIN errado. Tenta outra vez."
    "parental_temporarily_locked" -> "Erraste o PIN demasiadas vezes. Tenta outra vez daqui a um minuto."
    else -> "N\u00e3o conseguimos confirmar o PIN agora. Tenta outra vez."
}

/**
 * "Sair da conta": the control client signs out (its session token and the caches go, and the
 * device is marked signed out), then [onSignedOut] takes the screen back to activation.
 */
class SignOutAction(
    private val api: ControlApi,
    private val onSignedOut: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onSignedOut runs only after signOut returns normally; if signOut throws, the exception
        // leaves the coroutine and the screen stays where it is.
        withContext(Dispatchers.IO) { api.signOut() }
        onSignedOut()
    }
}
