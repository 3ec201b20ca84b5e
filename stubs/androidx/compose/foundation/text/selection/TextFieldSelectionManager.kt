// Stand-in for Compose foundation's text field selection manager (not served for Android here):
// the value that it selects in, whether the selection toolbar shows, whether a selection handle
// lies in the visible bounds, and the clipboard that copying writes to.
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.layout.LayoutCoordinates

class TextFieldSelectionManager {
    var toolbarShown = false
        private set
    /**
     * One flag covers both handles, so isSelectionHandleInVisibleBound ignores isStartHandle.
     */
    @JvmField var handleVisible = true
    var value = TextFieldValue("", 0L)
    var visualTransformation: VisualTransformation = VisualTransformation.None
    var onValueChange: (TextFieldValue) -> Unit = {}
    var handleState: HandleState = HandleState.None
    var clipboard: Clipboard? = null

    /**
     * Only sets the flag, where Compose would show the text toolbar.
     */
    fun showSelectionToolbar() { toolbarShown = true }
    fun hideSelectionToolbar() { toolbarShown = false }

    companion object {
        @JvmStatic fun createTextFieldValue(annotatedString: AnnotatedString, selection: Long) = TextFieldValue(annotatedString, selection)
    }
}

/** Layout is a no-op, so a handle counts as visible unless the manager says otherwise. */
fun isSelectionHandleInVisibleBound(manager: TextFieldSelectionManager, isStartHandle: Boolean): Boolean =
    manager.handleVisible

/** The part of the coordinates that the window shows; measuring is a no-op, so it is empty. */
fun LayoutCoordinates.visibleBounds(): Rect = Rect(0f, 0f, 0f, 0f)
