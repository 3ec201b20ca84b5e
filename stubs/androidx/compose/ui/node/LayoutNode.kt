// Stand-in for Compose UI's layout node tree (not served for Android here): each node keeps its
// kind, modifier and children; measuring and drawing are no-ops. The owner (the host view)
// prints the tree and dispatches input to the handlers that the modifiers carry.
package androidx.compose.ui.node

import android.view.View
import android.view.ViewGroup
import androidx.collection.MutableIntSet
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import java.util.concurrent.atomic.AtomicInteger

interface ComposeUiNode {
    fun setMeasurePolicy(policy: MeasurePolicy)
    fun setModifier(modifier: Modifier)
    fun setCompositeKeyHash(hash: Int)
    fun setCompositionLocalMap(map: CompositionLocalMap)

    companion object {
        @JvmStatic val Constructor: () -> ComposeUiNode = { LayoutNode() }
        @JvmStatic val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { setMeasurePolicy(it) }
        @JvmStatic val SetModifier: ComposeUiNode.(Modifier) -> Unit = { setModifier(it) }
        @JvmStatic val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { setCompositeKeyHash(it) }
        @JvmStatic val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { setCompositionLocalMap(it) }
        /** The key hash is set at once (SetCompositeKeyHash), so nothing is left to apply later. */
        @JvmStatic val ApplyOnDeferredCompositeKeyHash: ComposeUiNode.() -> Unit = {}
    }
}

class LayoutNode : ComposeUiNode {
    val children = ArrayList<LayoutNode>()
    var parent: LayoutNode? = null
        private set
    var modifier: Modifier = Modifier
        private set
    var measurePolicy: MeasurePolicy? = null
        private set
    var compositeKeyHash = 0
        private set
    var compositionLocalMap: CompositionLocalMap? = null
        private set

    @JvmField var owner: Owner? = null
    @JvmField val nodeChain = NodeChain()
    @JvmField var container: LayoutContainer? = null
    @JvmField var state: LayoutState? = null
    @JvmField var isDeactivated = false
    @JvmField var pendingReset = false
    @JvmField var semanticsId = IdGenerator.counter.addAndGet(1)

    override fun setMeasurePolicy(policy: MeasurePolicy) { measurePolicy = policy }
    override fun setModifier(modifier: Modifier) { this.modifier = modifier; markDirty() }
    override fun setCompositeKeyHash(hash: Int) { compositeKeyHash = hash }
    override fun setCompositionLocalMap(map: CompositionLocalMap) { compositionLocalMap = map }

    fun isAttached() = owner != null

    fun insertAt(index: Int, node: LayoutNode) {
        check(node.parent == null) { "node already has a parent" }
        node.parent = this
        children.add(index, node)
        owner?.let { node.attach(it) }
        markDirty()
    }

    fun removeAt(index: Int, count: Int) {
        repeat(count) { children.removeAt(index).let { it.parent = null; it.detach() } }
        markDirty()
    }

    fun move(from: Int, to: Int, count: Int) {
        if (from == to) return
        val moved = ArrayList<LayoutNode>()
        repeat(count) { moved.add(children.removeAt(from)) }
        children.addAll(if (from > to) to else to - count, moved)
        markDirty()
    }

    fun removeAll() = removeAt(0, children.size)

    fun attach(owner: Owner) {
        this.owner = owner
        owner.onAttach(this)
        children.forEach { it.attach(owner) }
    }

    fun detach() {
        children.forEach { it.detach() }
        owner?.onDetach(this)
        owner = null
    }

    fun markDirty() { owner?.onRequestLayout(this) }

    fun semanticsConfiguration(): SemanticsConfiguration? =
        modifier.elements().filterIsInstance<SemanticsConfiguration>().firstOrNull()

    companion object {
        /** Tells each modifier node of the chain that the node's content was reset. */
        @JvmStatic fun notifyDetach(node: LayoutNode) {
            var current = node.nodeChain.head
            while (current != null) { current.onResetNode(); current = current.nextSibling }
        }
    }
}

/** The modifier nodes of one layout node, from head to tail. */
class NodeChain {
    @JvmField var head: Modifier.Node? = null
    @JvmField var tail: TailNode = TailNode()
    private var flags = 0
    fun resetFlags() { flags = 0 }
    fun hasFlag(flag: Int) = flags and flag != 0
}

class TailNode : Modifier.Node()

interface Owner {
    fun onAttach(node: LayoutNode)
    fun onDetach(node: LayoutNode)
    fun onRequestLayout(node: LayoutNode)
}

/** Holds an Android view inside the tree. */
class LayoutContainer(context: android.content.Context, @JvmField val view: View) : ViewGroup(context) {
    @JvmField val viewCache = ViewCache()
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

class ViewCache {
    private val pending = ArrayList<View>()
    fun clearPending() = pending.clear()
}

class LayoutState {
    var visible = true
        private set
    fun setVisible(visible: Boolean) { this.visible = visible }
}

/** Bounds bookkeeping; measuring is a no-op, so it keeps the set of placed nodes only. */
class RectManager {
    private val nodes = LinkedHashSet<LayoutNode>()
    fun addNode(node: LayoutNode) { nodes.add(node) }
    fun removeNode(node: LayoutNode) { nodes.remove(node) }
}

object IdGenerator {
    @JvmField val counter = AtomicInteger()
}

fun interface SemanticsObserver {
    fun onNodeChanged(owner: AndroidComposeView, id: Int, added: Boolean)
}

class SemanticsHolder(@JvmField val owner: AndroidComposeView, @JvmField val observer: SemanticsObserver) {
    @JvmField val idSet = MutableIntSet()
}
