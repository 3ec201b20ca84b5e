// Stand-in for Compose foundation's text field selection manager (not served for Android here):
// whether the selection toolbar shows, and whether a selection handle lies in the visible bounds.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

class TextFieldSelectionManager {
    var toolbarShown = false
        private set
    @JvmField var handleVisible = true

    fun showSelectionToolbar() { toolbarShown = true }
    fun hideSelectionToolbar() { toolbarShown = false }
}

/** Layout is a no-op, so a handle counts as visible unless the manager says otherwise. */
fun isSelectionHandleInVisibleBound(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean =
    manager.handleVisible

/** The part of the coordinates that the window shows; measuring is a no-op, so it is empty. */
fun LayoutCoordinates.visibleBounds(): Rect = Rect(0f, 0f, 0f, 0f)
