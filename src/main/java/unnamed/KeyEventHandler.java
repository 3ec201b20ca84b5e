/*
 * Runs as a one-argument callback whose behaviour is fixed by kind at construction. Kinds 0 and 1
 * forward a KeyEvent, the enabled flag, the Function1 array and four MutableState values to
 * PlayerKeys.dispatch and return its boolean. Otherwise the argument is new layout coordinates for
 * a text field: they are stored on the LegacyTextFieldState and, when enabled, drive toolbar and
 * handle visibility, the focused-rect notice and the text layout sent to an active input session.
 * All fields are final and only read in invoke, so one instance can be invoked repeatedly with the
 * same captured objects.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 and 1 pass a KeyEvent and the Function1 array to PlayerKeys.dispatch. Any other kind treats input as LayoutCoordinates and
 * needs data as LegacyTextFieldState, target as WindowInfoImpl, slot2 as TextFieldSelectionManager, slot3 as TextFieldValue and slot4 as OffsetMapping, or the casts
 * throw.
 */
public final class KeyEventHandler implements Function1 {
    /**
     * Read once per call; 0 and 1 take the key branch and every other value takes the coordinate
     * branch.
     */
    public final int kind;
    /**
     * In the key branch it is passed through to dispatch; in the coordinate branch, false limits
     * the work to storing coordinates.
     */
    public final boolean enabled;
    public final Object data;
    public final Object target;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;

    /**
     * Always selects the coordinate branch of invoke.
     */
    public KeyEventHandler(LegacyTextFieldState state, boolean enabled, WindowInfo window, TextFieldSelectionManager selection, TextFieldValue value, OffsetMapping mapping) {
        this.kind = 2;
        this.data = state;
        this.enabled = enabled;
        // Stored as WindowInfo but cast to WindowInfoImpl in invoke; the cast runs only when
        // enabled, in Selection state and with showFloatingToolbar true, because && stops before
        // it otherwise.
        this.target = window;
        this.slot2 = selection;
        this.slot3 = value;
        this.slot4 = mapping;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        boolean handled = true;
        Object slot4 = this.slot4;
        Object slot3 = this.slot3;
        Object slot2 = this.slot2;
        Object target = this.target;
        Object data = this.data;
        switch (kind) {
            case 0: {
                // data must be a Function1 array here, and the MutableState casts need the key
                // constructor's arguments.
                Function1[] handlers = (Function1[]) data;
                handled = PlayerKeys.dispatch(this.enabled, handlers, (MutableState) target, (MutableState) slot2, (MutableState) slot3, (MutableState) slot4, (KeyEvent) input);
                // The boolean is boxed into a Boolean as the Function1 result.
                return handled;
            }
            case 1: {
                Function1[] handlers = (Function1[]) data;
                // Identical to kind 0, so the two kinds behave the same.
                handled = PlayerKeys.dispatch(this.enabled, handlers, (MutableState) target, (MutableState) slot2, (MutableState) slot3, (MutableState) slot4, (KeyEvent) input);
                return handled;
            }
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) input;
                LegacyTextFieldState state = (LegacyTextFieldState) data;
                // The state and, when a layout proxy exists, its inner text-field coordinates are
                // both set to the new coordinates, even when enabled is false.
                state.layoutCoordinates = coordinates;
                TextLayoutResultProxy layout = state.layoutResult;
                if (layout != null) {
                    layout.innerTextFieldCoordinates = coordinates;
                }
                if (this.enabled) {
                    if (state.handleState == HandleState.Selection) {
                        // The toolbar shows only when the state asks for a floating toolbar and
                        // the window is focused; otherwise it is hidden.
                        if (state.showFloatingToolbar.getValue().booleanValue() && ((Boolean) ((WindowInfoImpl) target)._isWindowFocused.getValue()).booleanValue()) {
                            ((TextFieldSelectionManager) slot2).showSelectionToolbar();
                        } else {
                            ((TextFieldSelectionManager) slot2).hideSelectionToolbar();
                        }
                        // true checks the start handle and false the end handle, and each handle
                        // is shown only while inside the visible bounds.
                        state.showSelectionHandleStart.setValue(Boolean.valueOf(TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound((TextFieldSelectionManager) slot2, true)));
                        state.showSelectionHandleEnd.setValue(Boolean.valueOf(TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound((TextFieldSelectionManager) slot2, false)));
                        // The cursor handle is shown only for a collapsed selection; for example,
                        // TextRange(3, 3) gives true and TextRange(2, 5) gives false.
                        state.showCursorHandle.setValue(TextRange.getCollapsed(((TextFieldValue) slot3).selection));
                    } else if (state.handleState == HandleState.Cursor) {
                        // In Cursor state only the cursor handle is updated, from the start-handle
                        // bound check; any other handle state changes no visibility.
                        state.showCursorHandle.setValue(Boolean.valueOf(TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound((TextFieldSelectionManager) slot2, true)));
                    }
                    // Called for every handle state while enabled, after the visibility updates.
                    CoreTextFieldKt.notifyFocusedRect(state, (TextFieldValue) slot3, (OffsetMapping) slot4);
                    TextLayoutResultProxy currentLayout = state.layoutResult;
                    if (currentLayout != null) {
                        TextInputSession session = state.inputSession;
                        // The session gets new bounds only with a non-null session, state.hasFocus
                        // true, attached inner coordinates and non-null outer coordinates.
                        if (session != null && state.hasFocus) {
                            LayoutCoordinates innerCoordinates = currentLayout.innerTextFieldCoordinates;
                            if (innerCoordinates != null && innerCoordinates.isAttached()) {
                                LayoutCoordinates outerCoordinates = currentLayout.decorationBoxCoordinates;
                                if (outerCoordinates != null) {
                                    TextLayoutResult textLayout = currentLayout.value;
                                    ToScreenTransform callback = new ToScreenTransform(3, innerCoordinates);
                                    Rect bounds = TextFieldSelectionManagerKt.visibleBounds(innerCoordinates);
                                    // The decoration box bounds expressed in the inner text
                                    // field's local space, with clipping off.
                                    Rect localBounds = innerCoordinates.localBoundingBoxOf(outerCoordinates, false);
                                    // The update is skipped when the service's current session is
                                    // a different one, so a replaced session receives no layout.
                                    if (Intrinsics.areEqual(session.textInputService._currentInputSession.get(), session)) {
                                        session.platformTextInputService.updateTextLayoutResult((TextFieldValue) slot3, (OffsetMapping) slot4, textLayout, callback, bounds, localBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                // The coordinate branch has no result and returns Unit.
                return Unit.INSTANCE;
        }
    }

    /**
     * kind should be 0 or 1 here. Any other value sends invoke to the coordinate branch, whose cast
     * of data to LegacyTextFieldState fails for an Function1 array.
     */
    public KeyEventHandler(boolean enabled, Function1[] data, MutableState target, MutableState slot2, MutableState slot3, MutableState slot4, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.data = data;
        this.target = target;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
    }
}
