// Stand-in for Compose UI's invalidateDraw (not served for Android here): the host draws nothing,
// so invalidating a node's drawing does nothing.
package androidx.compose.ui.node

fun DrawModifierNode.invalidateDraw() {
}
