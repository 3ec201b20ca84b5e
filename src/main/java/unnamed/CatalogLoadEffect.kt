/*
 * Calls the catalogue load's start with false only when the activation state holds exactly true;
 * null, false or any other value does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The root's effect keyed on the activation: once the device is active, the catalogue loads. */
class CatalogLoadEffect(private val load: AppRoot.CatalogLoad, private val activated: MutableState<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activated.value == true) load.start(false)
    }
}
