// Stand-in for Compose UI's layout node tree (not served for Android here): each node keeps its
// kind, modifier and children; measuring and drawing are no-ops. The owner (the host view)
// prints the tree and dispatches input to the handlers that the modifiers carry.
package androidx.compose.ui.node

import android.view.View
import android.view.ViewGroup
import androidx.collection.MutableIntSet
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.merge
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
    @JvmField var state: androidx.compose.ui.node.LayoutState? = null
    @JvmField var isDeactivated = false
    @JvmField var pendingReset = false
    @JvmField var semanticsId = IdGenerator.counter.addAndGet(1)
    @JvmField var lookaheadRoot: LayoutNode? = null
    @JvmField val intrinsicsPolicy = IntrinsicsPolicy(this)
    @JvmField val layoutDelegate = LayoutNodeLayoutDelegate(this)

    init {
        // The inner coordinator is the project's copy of it; its tail node ends the modifier chain.
        val inner = unnamed.IntrinsicLayoutNode(this)
        nodeChain.innerCoordinator = inner
        nodeChain.outerCoordinator = inner
        nodeChain.tail = inner.headNode
    }

    /**
     * Stores the policy without requesting a remeasure, which Compose UI's setter does.
     */
    override fun setMeasurePolicy(policy: MeasurePolicy) { measurePolicy = policy; intrinsicsPolicy.updateFrom(policy) }
    override fun setModifier(modifier: Modifier) { this.modifier = modifier; nodeChain.updateFrom(this, modifier); markDirty() }

    val outerCoordinator: NodeCoordinator get() = nodeChain.outerCoordinator
    val childMeasurables: List<Measurable> get() = children.map { it.layoutDelegate.measurePassDelegate }
    /**
     * A fresh copy on each read, so changes to it never reach children; Compose UI's _children is
     * the node's live vector.
     */
    val _children: MutableVector<LayoutNode> get() = mutableVectorOf<LayoutNode>().also { it.addAll(children) }
    val zSortedChildren: MutableVector<LayoutNode>
        get() = mutableVectorOf<LayoutNode>().also { it.addAll(children.sortedBy { child -> child.outerCoordinator.zIndex }) }
    val isPlaced: Boolean get() = layoutDelegate.measurePassDelegate.isPlaced
    /**
     * Only the first semantics configuration among the modifier's elements; Compose UI merges all
     * semantics nodes of the chain.
     */
    val collapsedSemantics: SemanticsConfiguration? get() = semanticsConfiguration()

    fun requireOwner(): Owner = checkNotNull(owner) { "LayoutNode should be attached to an owner" }

    fun hitTest(pointerPosition: Long, hitTestResult: HitTestResult, pointerType: Int, isInLayer: Boolean) {
        val position = outerCoordinator.fromParentPosition(pointerPosition)
        outerCoordinator.hitTest(NodeCoordinator.POINTER_INPUT_SOURCE, position, hitTestResult, pointerType, isInLayer)
    }

    fun draw(canvas: Canvas, layer: GraphicsLayer?) = outerCoordinator.draw(canvas, layer)

    enum class LayoutState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

    enum class UsageByParent { InMeasureBlock, InLayoutBlock, NotUsed }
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
        nodeChain.markAsAttached()
        owner.onAttach(this)
        children.forEach { it.attach(owner) }
    }

    fun detach() {
        children.forEach { it.detach() }
        nodeChain.markAsDetached()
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

    lateinit var innerCoordinator: NodeCoordinator
    lateinit var outerCoordinator: NodeCoordinator
    private var elements: List<ModifierNodeElement<*>> = emptyList()
    private var nodes: List<Modifier.Node> = emptyList()

    /**
     * Makes the chain's nodes from the modifier's node elements: an element of the same class at
     * the same place updates the node it made before (when the element changed), any other creates
     * a new node; nodes that are left out are detached.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateFrom(layoutNode: LayoutNode, modifier: Modifier) {
        val next = modifier.elements().filterIsInstance<ModifierNodeElement<*>>()
        val made = ArrayList<Modifier.Node>(next.size)
        // Elements are matched by index only, while Compose UI diffs the old and new lists. For
        // example, going from [A, B] to [X, A, B] here creates X, A and B anew and detaches the
        // old A and B.
        next.forEachIndexed { i, element ->
            val old = elements.getOrNull(i)
            if (old != null && old.javaClass == element.javaClass) {
                val node = nodes[i]
                if (old != element) (element as ModifierNodeElement<Modifier.Node>).update(node)
                made.add(node)
            } else {
                made.add(element.create())
            }
        }
        nodes.forEach { old -> if (made.none { it === old }) detach(old) }
        var child: Modifier.Node = tail
        for (node in made.asReversed()) {
            node.kindSet = calculateNodeKindSetFrom(node)
            node.child = child
            child.parent = node
            node.aggregateChildKindSet = node.kindSet or child.aggregateChildKindSet
            // Every node shares the inner coordinator here; Compose UI gives each layout modifier
            // node a coordinator of its own.
            node.coordinator = innerCoordinator
            child = node
        }
        child.parent = null
        head = child
        elements = next
        nodes = made
        if (layoutNode.isAttached()) markAsAttached()
    }

    fun markAsAttached() = nodes.forEach { node ->
        node.markAsAttached()
        var delegate = (node as? DelegatingNode)?.delegate
        while (delegate != null) {
            delegate.coordinator = node.coordinator
            delegate.node = node
            delegate.markAsAttached()
            delegate = delegate.child
        }
    }

    fun markAsDetached() = nodes.forEach { detach(it) }

    private fun detach(node: Modifier.Node) {
        var delegate = (node as? DelegatingNode)?.delegate
        while (delegate != null) { delegate.markAsDetached(); delegate = delegate.child }
        node.markAsDetached()
    }
}

/** Measures and places a layout node for its parent, and keeps its alignment lines. */
class LayoutNodeLayoutDelegate(private val layoutNode: LayoutNode) {
    var layoutState = LayoutNode.LayoutState.Idle
    @JvmField val measurePassDelegate = MeasurePassDelegate()

    inner class MeasurePassDelegate : Placeable(), Measurable {
        @JvmField var measuredByParent = LayoutNode.UsageByParent.NotUsed
        @JvmField var isPlaced = false
        @JvmField val alignmentLines = AlignmentLines()
        @JvmField var duringAlignmentLinesQuery = false
        @JvmField var layoutPending = false
        @JvmField var childrenLayoutPending = false

        val layoutState: LayoutNode.LayoutState get() = this@LayoutNodeLayoutDelegate.layoutState
        val innerCoordinator: NodeCoordinator get() = layoutNode.nodeChain.innerCoordinator
        private val outer: NodeCoordinator get() = layoutNode.nodeChain.outerCoordinator

        // Measures on every call; Compose UI skips remeasuring when the constraints are unchanged
        // and no measure is pending.
        override fun measure(constraints: Long): Placeable {
            val parentState = layoutNode.parent?.layoutDelegate?.layoutState
            // A root or idle parent counts as InMeasureBlock here; Compose UI throws when the
            // parent is neither measuring nor laying out.
            measuredByParent =
                if (parentState == LayoutNode.LayoutState.LayingOut) LayoutNode.UsageByParent.InLayoutBlock else LayoutNode.UsageByParent.InMeasureBlock
            measurementConstraints = constraints
            this@LayoutNodeLayoutDelegate.layoutState = LayoutNode.LayoutState.Measuring
            try {
                outer.measure(constraints)
            } finally {
                this@LayoutNodeLayoutDelegate.layoutState = LayoutNode.LayoutState.Idle
            }
            measuredSize = outer.measuredSize()
            alignmentLines.dirty = true
            return this
        }

        override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>?) = outer.placeAt(position, zIndex, layerBlock)

        fun onNodePlaced() {
            isPlaced = true
            layoutChildren()
        }

        /** Places the children through the measure result, then gathers the alignment lines. */
        fun layoutChildren() {
            val previous = this@LayoutNodeLayoutDelegate.layoutState
            this@LayoutNodeLayoutDelegate.layoutState = LayoutNode.LayoutState.LayingOut
            try {
                layoutNode.children.forEach { it.layoutDelegate.measurePassDelegate.isPlaced = false }
                val result = innerCoordinator.measureResult
                result?.placeChildren()
                alignmentLines.values.clear()
                result?.alignmentLines?.let { alignmentLines.values.putAll(it) }
                layoutNode.children.forEach { child ->
                    if (!child.isPlaced) return@forEach
                    val at = child.outerCoordinator.position
                    child.layoutDelegate.measurePassDelegate.alignmentLines.values.forEach { (line, value) ->
                        val moved = value + if (line is HorizontalAlignmentLine) at.toInt() else (at shr 32).toInt()
                        alignmentLines.values[line] = alignmentLines.values[line]?.let { line.merge(it, moved) } ?: moved
                    }
                }
                alignmentLines.dirty = false
                layoutPending = false
                childrenLayoutPending = false
            } finally {
                this@LayoutNodeLayoutDelegate.layoutState = previous
            }
        }

        override fun get(alignmentLine: AlignmentLine): Int {
            duringAlignmentLinesQuery = true
            try {
                return outer.getAlignmentLine(alignmentLine)
            } finally {
                duringAlignmentLinesQuery = false
            }
        }

        override fun minIntrinsicWidth(height: Int) = outer.minIntrinsicWidth(height)
        override fun maxIntrinsicWidth(height: Int) = outer.maxIntrinsicWidth(height)
        override fun minIntrinsicHeight(width: Int) = outer.minIntrinsicHeight(width)
        override fun maxIntrinsicHeight(width: Int) = outer.maxIntrinsicHeight(width)
    }
}

class TailNode : Modifier.Node()

interface Owner {
    val showLayoutBounds: Boolean get() = false
    /**
     * Null by default here; Compose UI's Owner always has a focus owner.
     */
    val focusOwner: androidx.compose.ui.focus.FocusOwnerImpl? get() = null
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
