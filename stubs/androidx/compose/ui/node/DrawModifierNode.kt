// Stand-in for Compose UI's DrawModifierNode (not served for Android here): drawing is a no-op,
// so invalidating a node's drawing does nothing.
package androidx.compose.ui.node

interface DrawModifierNode

fun DrawModifierNode.invalidateDraw() {
}
