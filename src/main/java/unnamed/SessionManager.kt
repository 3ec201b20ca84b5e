/*
 * Turns pointer events into hover interactions on a MutableInteractionSource, as a Compose
 * modifier node. onPointerEvent looks only at the Main pass and, in the node's coroutineScope,
 * launches ensureSession for event type 4 and releaseSession for type 5. session holds the open
 * Enter, so each Exit refers to the Enter it closes. Pointer cancellation, density or view
 * configuration changes and detach all end in closeSession, which cannot suspend and so uses
 * tryEmit.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.TouchBoundsExpansion
import androidx.compose.ui.node.PointerInputModifierNode
import kotlinx.coroutines.launch

class SessionManager(
    var sessionSource: MutableInteractionSource,
) : Modifier.Node(),
    PointerInputModifierNode {
    /**
     * Set before the Enter is emitted and cleared only after the matching Exit, so it is non-null
     * while a hover is open.
     */
    var session: HoverInteraction.Enter? = null

    override fun sharePointerInputWithSiblings(): Boolean {
        return false
    }

    override fun onDensityChange() {
        onCancelPointerInput()
    }

    override fun onReset() = Unit

    override fun onPointerEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long) {
        // The Initial and Final passes are ignored, so each event starts at most one launch.
        if (pass != PointerEventPass.Main) return
        val type = event.type
        if (type == 4) {
            coroutineScope.launch { ensureSession() }
        } else if (type == 5) {
            coroutineScope.launch { releaseSession() }
        }
    }

    /**
     * This does nothing while a handle exists, and the handle is kept before it is emitted, so
     * repeated type 4 events never emit a second handle, even while an emit is suspended.
     */
    suspend fun ensureSession() {
        if (session == null) {
            val handle =
                HoverInteraction.Enter().also {
                    session = it
                }
            sessionSource.emit(handle)
        }
    }

    suspend fun releaseSession() {
        val current = session
        if (current != null) {
            // session is cleared only after the suspending emit, so an ensureSession that runs
            // meanwhile still sees a handle and emits no second Enter.
            sessionSource.emit(HoverInteraction.Exit(current))
            session = null
        }
    }

    override val touchBoundsExpansion: TouchBoundsExpansion
        get() = TouchBoundsExpansion.None

    override fun onViewConfigurationChange() {
        onCancelPointerInput()
    }

    override fun onDetach() {
        closeSession()
    }

    fun closeSession() {
        val current = session
        if (current != null) {
            // tryEmit does not suspend, which lets onDetach and the cancel callbacks call this
            // directly, and session is cleared whether or not tryEmit delivered the Exit.
            sessionSource.tryEmit(HoverInteraction.Exit(current))
            session = null
        }
    }

    override fun onCancelPointerInput() {
        closeSession()
    }
}
