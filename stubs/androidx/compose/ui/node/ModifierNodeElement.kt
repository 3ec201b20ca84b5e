// Stand-in for Compose UI's ModifierNodeElement (not served for Android here): a modifier element
// that creates its node, and updates a node of its kind when the chain is rebuilt.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

/**
 * Lacks Compose UI's autoInvalidate and inspectableProperties members.
 */
abstract class ModifierNodeElement<N : Modifier.Node> : Modifier.Element {
    abstract fun create(): N
    abstract fun update(node: N)
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
