/*
 * Holds two suspend helpers: one registers a channel on the default dispatcher when asked, and the
 * other copies a text field's selected text to the clipboard and, when asked, collapses the
 * selection first.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.getSelectedText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelSetup {
    suspend fun ensureChannel(context: Context, shouldRun: Boolean) {
        if (!shouldRun) return
        withContext(Dispatchers.Default) {
            registerChannel(context)
        }
    }

    suspend fun apply(manager: TextFieldSelectionManager, shouldRun: Boolean) {
        var copied: AnnotatedString? = null
        // An empty selection or a password-transformed field copies nothing, so the clipboard is
        // then left untouched.
        if (!TextRange.getCollapsed(manager.value.selection) && manager.visualTransformation !is PasswordVisualTransformation) {
            copied = manager.value.getSelectedText()
            if (shouldRun) {
                // Collapse the selection to its end.
                val end = TextRange.getMax(manager.value.selection)
                // Packing the same index twice gives a cursor at the selection's end; selection
                // 3..7 becomes a cursor at 7.
                val collapsedValue = TextFieldSelectionManager.createTextFieldValue(manager.value.annotatedString, TextRange.pack(end, end))
                manager.onValueChange(collapsedValue)
                manager.handleState = HandleState.None
            }
        }
        // The text was read before collapsing, so it still holds the selection; a null clipboard
        // means nothing is written.
        if (copied != null) manager.clipboard?.setClipEntry(copied.toClipEntry())
    }
}
