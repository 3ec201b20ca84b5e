// Stand-in for Compose foundation's text field state (not served for Android here): the state that
// the text field's layout callback updates, and the helpers that it calls.
@file:JvmName("CoreTextFieldKt")

package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.foundation.text.selection.visibleBounds

/**
 * Unlike Compose's notifyFocusedRect, value and offsetMapping are unused here, and the rect passed
 * on is this stub's always-empty visibleBounds. Compose instead sends the bounds of the text
 * around the selection, mapped through offsetMapping.
 */
enum class HandleState { None, Selection, Cursor }

class TextLayoutResultProxy(@JvmField val value: TextLayoutResult) {
    @JvmField var innerTextFieldCoordinates: LayoutCoordinates? = null
    @JvmField var decorationBoxCoordinates: LayoutCoordinates? = null
}

class LegacyTextFieldState {
    @JvmField var layoutCoordinates: LayoutCoordinates? = null
    @JvmField var inputSession: TextInputSession? = null
    @JvmField var layoutResult: TextLayoutResultProxy? = null
    @JvmField var handleState: HandleState = HandleState.None
    @JvmField var hasFocus = false
    @JvmField val showFloatingToolbar: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val showSelectionHandleStart: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val showSelectionHandleEnd: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val showCursorHandle: MutableState<Boolean> = mutableStateOf(false)
}

/** Tells the open input session where the focused text field is. */
fun notifyFocusedRect(state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping) {
    val session = state.inputSession ?: return
    val coordinates = state.layoutCoordinates ?: return
    if (state.hasFocus && session.isOpen && coordinates.isAttached()) {
        session.platformTextInputService.notifyFocusedRect(coordinates.visibleBounds())
    }
}
