// Stand-in for Compose UI's onFocusChanged modifier (not served for Android here):
// the handler goes into the node's semantics, and the host calls it when focus moves onto or off
// the node.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

const val ON_FOCUS_CHANGED = "OnFocusChanged"

/**
 * Kept as a semantics entry here; Compose adds a focus-event node.
 */
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = semantics(ON_FOCUS_CHANGED to onFocusChanged)
