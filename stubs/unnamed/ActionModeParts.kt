// Stands in for the text context menu's toolbar pieces that the shrinker merged or left without
// library names (ActionModeSuspend): the popup session of a host view, the result that a menu
// session waits for, the action mode callback that builds the menu from the data provider, its
// floating wrapper, the runnables that start and finish the action mode on the view's thread, and
// the basic provider's current request.
package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle

class PopupSession(@JvmField val view: View, @JvmField val disposable: DisposableHandle) {
    @JvmField var callbackTransform: ((MenuCallback) -> MenuCallback)? = null
    @JvmField var saveTask: Runnable? = null
    @JvmField var dismissTask: Runnable? = null
    @JvmField var actionMode: ActionMode? = null
}

/** A menu session: done when an item is chosen or the menu goes away. */
class MenuResult {
    @JvmField val signal = CompletableDeferred<Unit>()
}

/** Reads the provider's data (kind 0) or position (kind 1). */
class ItemAction(@JvmField val session: PopupSession, @JvmField val item: TextContextMenuDataProvider, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) item.data() else item.position()
}

class MenuCallback(
    @JvmField val result: MenuResult, private val data: () -> Any, private val position: () -> Any, @JvmField val view: View,
) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        (data() as TextContextMenuData).components.forEachIndexed { index, label -> menu.add(0, index, index, label) }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        result.signal.complete(Unit)
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        result.signal.complete(Unit)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        val at = position() as Long
        val x = java.lang.Float.intBitsToFloat((at shr 32).toInt()).toInt()
        val y = java.lang.Float.intBitsToFloat(at.toInt()).toInt()
        outRect.set(x, y, x, y)
    }
}

class ActionCallbackWrapper(private val callback: MenuCallback) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = callback.onCreateActionMode(mode, menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = callback.onPrepareActionMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = callback.onActionItemClicked(mode, item)
    override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) = callback.onGetContentRect(mode, view, outRect)
}

class StartActionModeTask(
    @JvmField val session: PopupSession, @JvmField val callback: MenuCallback, @JvmField val result: MenuResult, @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        session.actionMode = session.view.startActionMode(ActionCallbackWrapper(callback), ActionMode.TYPE_FLOATING)
        if (session.actionMode == null) result.signal.complete(Unit)
    }
}

class FinishActionModeTask(@JvmField val kind: Int, @JvmField val session: PopupSession) : Runnable {
    override fun run() {
        session.actionMode?.finish()
    }
}

class PendingRequest(@JvmField val completion: Deferred<Unit>)

class RequestHost {
    @JvmField val current: MutableState<PendingRequest?> = mutableStateOf(null)
}
