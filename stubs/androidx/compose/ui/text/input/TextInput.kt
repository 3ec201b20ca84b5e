// Stand-in for Compose UI's text input pieces (not served for Android here): the edited value, the
// offset mapping, and the input session with the platform service that it reports to.
package androidx.compose.ui.text.input

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import java.util.concurrent.atomic.AtomicReference

/**
 * No composition, and the selection is not clamped to the text as Compose's constructor does.
 */
class TextFieldValue(@JvmField val text: String, @JvmField val selection: Long) {
    constructor(annotatedString: AnnotatedString, selection: Long) : this(annotatedString.text, selection)

    val annotatedString: AnnotatedString get() = AnnotatedString(text)

    fun copy(annotatedString: AnnotatedString, selection: Long) = TextFieldValue(annotatedString.text, selection)

    override fun equals(other: Any?) = other is TextFieldValue && text == other.text && selection == other.selection
    override fun hashCode() = text.hashCode() * 31 + selection.hashCode()
}

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
}

interface PlatformTextInputService {
    fun notifyFocusedRect(rect: Rect) {}
    fun updateTextLayoutResult(
        textFieldValue: TextFieldValue, offsetMapping: OffsetMapping, textLayoutResult: TextLayoutResult,
        textFieldToRootTransform: (FloatArray) -> Unit, innerTextFieldBounds: Rect, decorationBoxBounds: Rect,
    ) {}
}

class TextInputService(@JvmField val platformTextInputService: PlatformTextInputService) {
    @JvmField val _currentInputSession = AtomicReference<TextInputSession?>(null)
}

class TextInputSession(@JvmField val textInputService: TextInputService, @JvmField val platformTextInputService: PlatformTextInputService) {
    val isOpen: Boolean get() = textInputService._currentInputSession.get() === this
}

/** The selected part of the text. */
fun TextFieldValue.getSelectedText(): AnnotatedString =
    AnnotatedString(text.substring(androidx.compose.ui.text.TextRange.getMin(selection), androidx.compose.ui.text.TextRange.getMax(selection)))

/**
 * Has no filter method, so transformations here never change the shown text; Compose's
 * VisualTransformation filters it.
 */
interface VisualTransformation {
    companion object {
        @JvmField val None = object : VisualTransformation {}
    }
}

class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation
