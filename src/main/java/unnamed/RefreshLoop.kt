package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RefreshLoop(
    private val scope: CoroutineScope,
    private val state: am1,
    private val target: el1,
) {
    suspend operator fun invoke(gestureScope: k12, remainingTime: jp1) {
        scope.launch {
            onStarted(state, remainingTime, target)
        }
        // onStarted runs in its own coroutine, so d() starts without waiting; onFinished starts
        // only after d() returns.
        val awaiting = gestureScope.d()
        scope.launch {
            onFinished(state, awaiting, target)
        }
    }
}
