// Stand-in for animation-core's InfiniteTransition (not served for Android here): the owner of the
// animations that repeat for as long as it stays in the composition.
package androidx.compose.animation.core

class InfiniteTransition(val label: String)
