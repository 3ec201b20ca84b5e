package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RefreshLoop(
    private val scope: CoroutineScope,
    private val state: MutableState<PressInteraction.Press?>,
    private val target: MutableInteractionSource?,
) {
    suspend operator fun invoke(gestureScope: PressGestureScope, remainingTime: Long) {
        scope.launch {
            onStarted(state, remainingTime, target)
        }
        // onStarted runs in its own coroutine, so tryAwaitRelease() starts without waiting;
        // onFinished starts only after it returns.
        val awaiting = gestureScope.tryAwaitRelease()
        scope.launch {
            onFinished(state, awaiting, target)
        }
    }
}

/** Cancels a press left over from before, then emits the new press at the offset and keeps it. */
private suspend fun onStarted(state: MutableState<PressInteraction.Press?>, offset: Long, target: MutableInteractionSource?) {
    @Suppress("UNCHECKED_CAST")
    val body = MultiCaseSuspendLambda(state, offset, target, null, 4) as suspend (Any?) -> Unit
    body(null)
}

/** Ends the kept press: released when the pointer went up, cancelled otherwise. */
private suspend fun onFinished(state: MutableState<PressInteraction.Press?>, success: Boolean, target: MutableInteractionSource?) {
    val press = state.value ?: return
    target?.emit(if (success) PressInteraction.Release(press) else PressInteraction.Cancel(press))
    state.value = null
}
