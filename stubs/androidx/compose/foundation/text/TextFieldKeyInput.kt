// Stand-in for Compose foundation's legacy text field key input (not served for Android here): the
// state that the key handler reads (value, editability, selection state, dead key, key mapping,
// undo) and applies edit commands through; the key commands; and the prepared selection that a
// command works on.
package androidx.compose.foundation.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.UndoHistory

/**
 * Only a handful of Compose's key commands are defined here.
 */
enum class KeyCommand(@JvmField val editsText: Boolean) {
    LEFT_CHAR(false), RIGHT_CHAR(false), LINE_START(false), LINE_END(false), SELECT_ALL(false),
    DELETE_PREV_CHAR(true), DELETE_NEXT_CHAR(true), NEW_LINE(true), TAB(true),
}

fun interface KeyMapping {
    fun map(event: android.view.KeyEvent): KeyCommand?
}

/** The accent of a dead key, kept to combine with the next character. */
class DeadKeyCombiner {
    @JvmField var pendingDeadChar: Int? = null
}

class TextPreparedSelectionState {
    /** The x position that vertical moves keep (reset by typing). */
    @JvmField var anchor: Float? = null
}

class TextFieldKeyInput(
    @JvmField var value: TextFieldValue,
    @JvmField val editable: Boolean,
    @JvmField val singleLine: Boolean,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val keyMapping: KeyMapping,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
    @JvmField val undoTracker: UndoHistory?,
) {
    @JvmField val selectionState = TextPreparedSelectionState()
    @JvmField val deadKeys = DeadKeyCombiner()
    @JvmField val layoutState = LegacyTextFieldState()

    /** Applies the commands to the value and hands the result on. */
    fun apply(commands: List<EditCommand>) {
        // Folds the commands straight over value and leaves value unchanged. Compose first
        // finishes composing and then runs the commands through the field's edit processor.
        onValueChange(commands.fold(value) { current, command -> command.applyTo(current) })
    }
}

/** The selection that a key command moves, over the value's text. */
class TextFieldPreparedSelection(
    currentValue: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val layoutResultProxy: TextLayoutResultProxy?,
    @JvmField val state: TextPreparedSelectionState,
) {
    @JvmField var selection: Long = currentValue.selection
    @JvmField val text: AnnotatedString = currentValue.annotatedString

    val hasSelection get() = !TextRange.getCollapsed(selection)

    fun setCursor(offset: Int) { selection = TextRange.pack(offset, offset) }
}
