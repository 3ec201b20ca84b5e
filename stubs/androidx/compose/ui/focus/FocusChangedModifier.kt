// Stand-in for Compose UI's onFocusChanged modifier and FocusState (not served for Android here):
// the handler goes into the node's semantics, and the host calls it when focus moves onto or off
// the node.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean
}

/** The two states that the host reports: focused or not. */
enum class FocusStateImpl : FocusState {
    Active, Inactive;

    override val isFocused get() = this == Active
    override val hasFocus get() = this == Active
    override val isCaptured get() = false
}

const val ON_FOCUS_CHANGED = "OnFocusChanged"

fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = semantics(ON_FOCUS_CHANGED to onFocusChanged)
