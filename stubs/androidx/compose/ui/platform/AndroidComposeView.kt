// Stand-in for Compose UI's Android host view (not served for Android here). It owns a real
// Recomposer and Composition on the main looper, driven by a Choreographer frame clock, applies
// changes to its LayoutNode tree through the project's ViewNodeList, prints the tree as indented
// text and dispatches clicks, keys and typed text to the nodes' handlers.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.collection.MutableIntObjectMap
import androidx.activity.compose.dispatchBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.ON_FOCUS_CHANGED
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.RectManager
import androidx.compose.ui.node.SemanticsHolder
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ViewNodeList

class AndroidComposeView(context: Context) : ViewGroup(context), Owner {
    val root = LayoutNode()
    private val layoutNodes = MutableIntObjectMap<LayoutNode>()
    private val rectManager = RectManager()
    @JvmField var semanticsHolder: SemanticsHolder? = null
    var focusedNode: LayoutNode? = null
        private set(node) {
            val old = field
            field = node
            if (old !== node) {
                old?.let { focusHandler(it)?.invoke(FocusStateImpl.Inactive) }
                node?.let { focusHandler(it)?.invoke(FocusStateImpl.Active) }
            }
        }
    private var composition: Composition? = null
    private val focusManager = object : FocusManager {
        override fun clearFocus(force: Boolean) { focusedNode = null }
    }
    private val uiContext = Dispatchers.Main + AndroidUiFrameClock(Choreographer.getInstance())
    private val recomposer = Recomposer(uiContext)
    private val pointerIconService = unnamed.AndroidPointerIconService(this)

    init {
        root.attach(this)
        CoroutineScope(uiContext).launch { recomposer.runRecomposeAndApplyChanges() }
        GlobalSnapshotManager.ensureStarted()
    }

    @OptIn(InternalComposeApi::class)
    fun setContent(content: (Composer, Int) -> Unit) {
        composition?.dispose()
        val locals = arrayOf(LocalContext provides context, LocalConfiguration provides resources.configuration, LocalView provides this,
            LocalFocusManager provides focusManager, LocalPointerIconService provides pointerIconService)
        composition = WrappedComposition.create(ViewNodeList(root), recomposer) { composer, changed ->
            composer.startProviders(locals)
            content(composer, changed)
            composer.endProviders()
        }
    }

    fun getRectManager(): RectManager? = rectManager
    fun getLayoutNodes() = layoutNodes
    fun onEndApplyChanges() {
        if (focusedNode?.isAttached() == false) focusedNode = null
        layoutNodes.forEachValue { node ->
            (prop(node, FocusRequester.KEY) as? FocusRequester)?.onRequest = { focusedNode = node; true }
        }
    }

    override fun onAttach(node: LayoutNode) { layoutNodes[node.semanticsId] = node; rectManager.addNode(node) }
    override fun onDetach(node: LayoutNode) { layoutNodes.remove(node.semanticsId); rectManager.removeNode(node) }
    /**
     * Does nothing here, where Compose UI's host schedules a measure and layout of the node.
     */
    override fun onRequestLayout(node: LayoutNode) {}
    /** Views that AndroidView nodes host take the whole area. */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Compose UI's host instead measures and places its LayoutNode tree and sizes each hosted
        // view to its own node.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY))
            child.layout(0, 0, r - l, b - t)
        }
    }

    /** The tree, one line a node: kind, text and flags, indented by depth. */
    fun dump(): String = StringBuilder().also { out -> root.children.forEach { dump(it, 0, out) } }.toString()

    private fun dump(node: LayoutNode, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(node.measurePolicy?.kind() ?: "Layout")
        text(node)?.let { out.append(" \"").append(it).append('"') }
        if (clickHandler(node) != null) out.append(" [clickable]")
        if (node === focusedNode) out.append(" [focused]")
        if (prop(node, SemanticsKeys.DISABLED) == true) out.append(" [disabled]")
        out.append('\n')
        node.children.forEach { dump(it, depth + 1, out) }
    }

    /** Clicks the first node whose text is [label] (else contains it), or its nearest clickable ancestor. */
    fun click(label: String): Boolean {
        val all = ArrayList<LayoutNode>().also { collect(root, it) }
        val target = all.firstOrNull { text(it) == label } ?: all.firstOrNull { text(it)?.contains(label) == true }
        var node = target
        while (node != null && clickHandler(node) == null) node = node.parent
        if (node == null || prop(node, SemanticsKeys.DISABLED) == true) return false
        focusedNode = node
        clickHandler(node)!!.invoke()
        return true
    }

    /** Sends a key press (down and up) to the focused node and its ancestors; unhandled arrows move focus. */
    fun key(name: String): Boolean {
        val code = KeyEvent.keyCodeFromString("KEYCODE_$name")
        if (code == KeyEvent.KEYCODE_UNKNOWN) return false
        if (dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)) or dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))) return true
        val focusable = ArrayList<LayoutNode>().also { collect(root, it) }.filter { clickHandler(it) != null }
        val index = focusable.indexOf(focusedNode)
        val next = when (code) {
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT -> focusable.getOrNull(index + 1)
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> focusable.getOrNull(index - 1)
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> return focusedNode?.let { clickHandler(it) }?.invoke() != null
            KeyEvent.KEYCODE_BACK -> return dispatchBack()
            else -> null
        } ?: return false
        focusedNode = next
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var node = focusedNode
        while (node != null) {
            @Suppress("UNCHECKED_CAST")
            val handler = prop(node, SemanticsKeys.ON_KEY) as? (KeyEvent) -> Boolean
            if (handler?.invoke(event) == true) return true
            node = node.parent
        }
        return false
    }

    /** Types [typed] into the focused node's text input. */
    fun type(typed: String): Boolean {
        val node = focusedNode ?: return false
        @Suppress("UNCHECKED_CAST")
        val handler = prop(node, SemanticsKeys.SET_TEXT) as? (String) -> Unit ?: return false
        handler((text(node) ?: "") + typed)
        return true
    }

    private fun collect(node: LayoutNode, out: MutableList<LayoutNode>) {
        if (node !== root) out.add(node)
        node.children.forEach { collect(it, out) }
    }

    private fun prop(node: LayoutNode, key: String): Any? =
        node.modifier.elements().filterIsInstance<SemanticsConfiguration>().lastOrNull { key in it.props }?.props?.get(key)

    private fun text(node: LayoutNode) =
        (prop(node, SemanticsKeys.TEXT) ?: prop(node, SemanticsKeys.CONTENT_DESCRIPTION))?.toString()

    @Suppress("UNCHECKED_CAST")
    private fun focusHandler(node: LayoutNode) = prop(node, ON_FOCUS_CHANGED) as? (FocusState) -> Unit

    @Suppress("UNCHECKED_CAST")
    private fun clickHandler(node: LayoutNode) = prop(node, SemanticsKeys.ON_CLICK) as? () -> Unit

    companion object {
        /** Semantics ids are always tracked; a host reports them only when it has a SemanticsHolder. */
        @JvmStatic fun hasPendingSemantics() = true
    }
}

/** Frames from the Choreographer, on the main looper. */
class AndroidUiFrameClock(private val choreographer: Choreographer) : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
        val callback = Choreographer.FrameCallback { continuation.resumeWith(runCatching { onFrame(it) }) }
        choreographer.postFrameCallback(callback)
        continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
    }
}

/** Sends the global snapshot's apply notifications on the main looper after each write outside composition. */
object GlobalSnapshotManager {
    private var started = false
    private val handler = Handler(Looper.getMainLooper())
    private val sendApplyNotifications = Runnable { Snapshot.sendApplyNotifications() }

    fun ensureStarted() {
        if (started) return
        started = true
        // One pending send at a time; a queue emptied between runs leaves none pending.
        Snapshot.registerGlobalWriteObserver {
            if (!handler.hasCallbacks(sendApplyNotifications)) handler.post(sendApplyNotifications)
        }
    }
}
