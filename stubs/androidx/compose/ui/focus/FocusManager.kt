// Stand-in for Compose UI's FocusManager (not served for Android here): the host view clears the
// focused node when asked.
package androidx.compose.ui.focus

/**
 * Only clearFocus here; Compose's FocusManager also has moveFocus.
 */
interface FocusManager {
    fun clearFocus(force: Boolean)
}
