// Stand-in for Compose UI's edit commands (not served for Android here): text committed over the
// selection, and text deleted around it.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.TextRange

interface EditCommand {
    fun applyTo(value: TextFieldValue): TextFieldValue
}

class CommitTextCommand(val text: String, val newCursorPosition: Int) : EditCommand {
    override fun applyTo(value: TextFieldValue): TextFieldValue {
        val start = minOf(TextRange.getStart(value.selection), TextRange.getEnd(value.selection))
        val end = maxOf(TextRange.getStart(value.selection), TextRange.getEnd(value.selection))
        // Ignores newCursorPosition and composition; Compose places the cursor relative to
        // newCursorPosition and replaces the composition first.
        val cursor = start + text.length
        return TextFieldValue(value.text.substring(0, start) + text + value.text.substring(end), TextRange.pack(cursor, cursor))
    }
}

class DeleteSurroundingTextCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand {
    override fun applyTo(value: TextFieldValue): TextFieldValue {
        val start = minOf(TextRange.getStart(value.selection), TextRange.getEnd(value.selection))
        val end = maxOf(TextRange.getStart(value.selection), TextRange.getEnd(value.selection))
        val from = maxOf(0, start - lengthBeforeCursor)
        val to = minOf(value.text.length, end + lengthAfterCursor)
        val text = value.text.substring(0, from) + value.text.substring(start, end) + value.text.substring(to)
        return TextFieldValue(text, TextRange.pack(from, from + end - start))
    }
}
