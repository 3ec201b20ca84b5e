// Stand-in for Compose UI's WindowInfo and its implementation (not served for Android here):
// whether the host window has focus, as snapshot state.
package androidx.compose.ui.platform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Only focus here; Compose's also has keyboardModifiers.
 */
interface WindowInfo {
    val isWindowFocused: Boolean
}

class WindowInfoImpl : WindowInfo {
    @JvmField val _isWindowFocused: MutableState<Boolean> = mutableStateOf(false)
    override val isWindowFocused: Boolean get() = _isWindowFocused.value
}
