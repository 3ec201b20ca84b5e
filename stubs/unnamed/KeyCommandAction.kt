// Stands in for the legacy text field's key command lambda (the shrinker merged it, and its body is
// not in the project): runs one key command on the prepared selection; deleting and inserting go
// through the key input's edit commands, and a command that the field does not take clears
// consumed.
package unnamed

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextFieldPreparedSelection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import kotlin.jvm.internal.Ref

class KeyCommandAction(
    @JvmField val command: KeyCommand, @JvmField val input: TextFieldKeyInput, @JvmField val consumed: Ref.BooleanRef, @JvmField val kind: Int,
) : (TextFieldPreparedSelection) -> Unit {
    override fun invoke(prepared: TextFieldPreparedSelection) {
        val min = TextRange.getMin(prepared.selection)
        val max = TextRange.getMax(prepared.selection)
        val length = prepared.text.text.length
        when (command) {
            // Moves one UTF-16 unit toward index 0 whatever the text direction, while Compose
            // moves a whole character in the visual direction.
            KeyCommand.LEFT_CHAR -> prepared.setCursor(if (prepared.hasSelection) min else maxOf(0, min - 1))
            KeyCommand.RIGHT_CHAR -> prepared.setCursor(if (prepared.hasSelection) max else minOf(length, max + 1))
            // Goes to the text start here, while Compose goes to the start of the line.
            KeyCommand.LINE_START -> prepared.setCursor(0)
            KeyCommand.LINE_END -> prepared.setCursor(length)
            KeyCommand.SELECT_ALL -> prepared.selection = TextRange.pack(0, length)
            KeyCommand.DELETE_PREV_CHAR ->
                input.apply(listOf(if (prepared.hasSelection) CommitTextCommand("", 1) else DeleteSurroundingTextCommand(1, 0)))
            KeyCommand.DELETE_NEXT_CHAR ->
                input.apply(listOf(if (prepared.hasSelection) CommitTextCommand("", 1) else DeleteSurroundingTextCommand(0, 1)))
            KeyCommand.NEW_LINE -> if (!input.singleLine) input.apply(listOf(CommitTextCommand("\n", 1))) else consumed.element = false
            KeyCommand.TAB -> if (!input.singleLine) input.apply(listOf(CommitTextCommand("\t", 1))) else consumed.element = false
        }
    }
}
