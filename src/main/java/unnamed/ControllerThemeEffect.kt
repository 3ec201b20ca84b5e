/*
 * A suspending effect body that reads the picture-mode state at the moment it runs and hands that
 * value to the player as a ScaleMode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 0: applies the chosen picture mode to the player; it runs again when the mode, the player
 * or the screen's configuration changes.
 */
class ControllerThemeEffect(
    private val player: PlayerController,
    private val listener: PictureMode,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null value, or one that isn't a ScaleMode, throws here.
        player.applyScaleMode(listener.state.value as ScaleMode)
    }
}
