/*
 * Binds one player screen's state holders into a Function1 over key events, which matches the
 * handler shape that PlayerKeys.dispatch iterates. Each invoke casts its argument to KeyEvent and
 * forwards it, with all thirteen captured values, to MediaUiUtils.handleKeyEvent. Nothing is
 * computed here, and nothing is kept between calls beyond the captured references.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the player screen's key handler. It hands each key event, with the screen's states, to
 * MediaUiUtils.handleKeyEvent and answers whether the key was consumed.
 */
public final class PlayerKeyHandler implements Function1 {
    public final String channelMark;
    public final ArrayList siblingItems;
    public final Function1 onItemSelected;
    /**
     * These fields are references to the screen's own MutableState objects, not copies of their
     * values. Anything handleKeyEvent writes to them is therefore seen by the composition that
     * owns those states.
     */
    public final MutableState dialogVisibleState;
    public final MutableState menuVisibleState;
    public final MutableState overlayEnabledState;
    public final MutableState overlayPinnedState;
    public final MutableState controlsVisibleState;
    public final MutableState queueVisibleState;
    public final MutableState heldKeyState;
    public final String groupName;
    public final PlaybackSource source;
    public final MutableIntState focusDirection;
    public final int kind;

    public PlayerKeyHandler(String channelMark, ArrayList siblingItems, Function1 onItemSelected, MutableState dialogVisibleState, MutableState menuVisibleState, MutableState overlayEnabledState, MutableState overlayPinnedState, MutableState controlsVisibleState, MutableState queueVisibleState, MutableState heldKeyState, String groupName, PlaybackSource source, MutableIntState focusDirection, int kind) {
        this.channelMark = channelMark;
        this.siblingItems = siblingItems;
        this.onItemSelected = onItemSelected;
        this.dialogVisibleState = dialogVisibleState;
        this.menuVisibleState = menuVisibleState;
        this.overlayEnabledState = overlayEnabledState;
        this.overlayPinnedState = overlayPinnedState;
        this.controlsVisibleState = controlsVisibleState;
        this.queueVisibleState = queueVisibleState;
        this.heldKeyState = heldKeyState;
        this.groupName = groupName;
        this.source = source;
        this.focusDirection = focusDirection;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        // An argument that is not a KeyEvent fails the cast with ClassCastException. The result is
        // whatever handleKeyEvent returns, passed back untouched.
        return MediaUiUtils.handleKeyEvent(channelMark, siblingItems, onItemSelected, dialogVisibleState, menuVisibleState,
                overlayEnabledState, overlayPinnedState, controlsVisibleState, queueVisibleState, heldKeyState, groupName,
                source, focusDirection, (KeyEvent) event);
    }
}
