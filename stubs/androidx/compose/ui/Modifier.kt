// Stand-in for Compose UI's Modifier (not served for Android here): an ordered chain of elements
// that the stand-in LayoutNode reads for its text, role and handlers.
package androidx.compose.ui

import androidx.compose.ui.node.DelegatableNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

interface Modifier {
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    /** Every element of the chain, outermost first. */
    fun elements(): List<Element> = emptyList()

    interface Element : Modifier {
        override fun elements(): List<Element> = listOf(this)
    }

    companion object : Modifier {
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }

    /** A node of a layout node's modifier chain, as the applier walks it on reuse. */
    abstract class Node : DelegatableNode {
        @JvmField var isAttached = false
        @JvmField var next: Node? = null
        @JvmField var nextSibling: Node? = null
        open fun onActivate() {}
        open fun onDeactivate() {}
        open fun onDetach() { isAttached = false }
        open fun onResetNode() { onReset() }

        /** The real names of the two links: toward the chain's head, and toward its tail. */
        var parent: Node?
            get() = next
            set(value) { next = value }
        var child: Node?
            get() = nextSibling
            set(value) { nextSibling = value }

        /** The kinds (Nodes) that this node is, and that it or a node toward the tail is. */
        @JvmField var kindSet = 0
        @JvmField var aggregateChildKindSet = 0
        @JvmField var coordinator: androidx.compose.ui.node.NodeCoordinator? = null
        final override var node: Node = this
            internal set

        /**
         * The scope uses the main dispatcher here; Compose builds it from the owner's coroutine
         * context instead.
         */
        private var scope: CoroutineScope? = null

        /** A scope on the main thread that is cancelled when the node detaches. */
        val coroutineScope: CoroutineScope
            get() = scope ?: CoroutineScope(Dispatchers.Main.immediate + Job()).also { scope = it }

        open val shouldAutoInvalidate: Boolean get() = true
        open fun onAttach() {}
        open fun onReset() {}

        /** Attaches the node to its chain (the chain calls it when its layout node is attached). */
        fun markAsAttached() {
            // A second attach returns quietly here, whereas Compose's precondition check fails on
            // it.
            if (isAttached) return
            isAttached = true
            onAttach()
        }

        fun markAsDetached() {
            // Detaching a node that is not attached returns quietly here, whereas Compose's check
            // fails on it.
            if (!isAttached) return
            onDetach()
            isAttached = false
            scope?.cancel()
            scope = null
        }
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun elements(): List<Modifier.Element> = outer.elements() + inner.elements()
}
