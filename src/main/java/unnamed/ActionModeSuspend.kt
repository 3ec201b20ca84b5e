/*
 * Shows a floating text action mode for a session and suspends until the result's signal
 * completes, then tears the mode down; the second helper publishes a pending request in current
 * while its completion is awaited.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

/**
 * Off the view's looper the start is posted, and each call's task is kept in saveTask so that the
 * end of its wait can drop it.
 */
suspend fun PopupSession.showPopup(item: TextContextMenuDataProvider) {
    val state = disposable
    val result = MenuResult()

    val action = ItemAction(this, item, 0)
    val action2 = ItemAction(this, item, 1)
    var callback = MenuCallback(result, action, action2, view)
    // A transform may swap in its own callback; a null result keeps the original.
    callbackTransform?.invoke(callback)?.let { callback = it }

    if (Looper.myLooper() != view.handler?.looper) {
        view.post(StartActionModeTask(this, callback, result, 0).also { saveTask = it })
    } else {
        // A null mode means nothing was shown, so the state is disposed and the wait is skipped.
        actionMode = view.startActionMode(ActionCallbackWrapper(callback), ActionMode.TYPE_FLOATING) ?: return state.dispose()
    }

    try {
        result.signal.await()
    } finally {
        state.dispose()
        if (Looper.myLooper() != view.handler?.looper) {
            // An existing dismiss task is reused instead of a new one.
            view.post(dismissTask ?: FinishActionModeTask(3, this).also { dismissTask = it })
        } else {
            actionMode?.finish()
        }
        saveTask?.let(view::removeCallbacks)
        actionMode = null
    }
}

suspend fun RequestHost.showRequest(request: PendingRequest) {
    try {
        current.value = request
        request.completion.await()
    } finally {
        current.value = null
    }
}
