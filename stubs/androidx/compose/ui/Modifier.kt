// Stand-in for Compose UI's Modifier (not served for Android here): an ordered chain of elements
// that the stand-in LayoutNode reads for its text, role and handlers.
package androidx.compose.ui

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
    abstract class Node {
        @JvmField var isAttached = false
        @JvmField var next: Node? = null
        @JvmField var nextSibling: Node? = null
        open fun onActivate() {}
        open fun onDeactivate() {}
        open fun onDetach() { isAttached = false }
        open fun onResetNode() {}
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun elements(): List<Modifier.Element> = outer.elements() + inner.elements()
}
