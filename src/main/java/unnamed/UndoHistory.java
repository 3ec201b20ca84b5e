/*
 * Records TextFieldValue snapshots for undo. A value equal to the newest entry is skipped, and one
 * with the same plain text overwrites it. Anything else becomes the new head, clears the redo
 * stack and adds its length to totalLength.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both stacks are singly linked through next, with the head holding the newest entry.
 */
public final class UndoHistory {
    public UndoNode undoStack;
    public UndoNode redoStack;
    /**
     * Only grows here, and unlinking leaves it unchanged. Once past the limit, every later new
     * entry also drops the oldest.
     */
    public int totalLength;
    public Long timestamp;
    public boolean merging;

    public final void push(TextFieldValue entry) {
        AnnotatedString value = entry.getAnnotatedString();
        this.merging = false;
        UndoNode head = this.undoStack;
        if (entry.equals(head != null ? (TextFieldValue) head.value : null)) {
            return;
        }
        String text = value.getText();
        UndoNode top = this.undoStack;
        if (Intrinsics.areEqual(text, top != null ? ((TextFieldValue) top.value).getAnnotatedString().getText() : null)) {
            if (top != null) {
                top.value = entry;
                return;
            }
            return;
        }
        this.undoStack = new UndoNode(15, top, entry);
        this.redoStack = null;
        this.totalLength += value.getText().length();
        // Over the size limit: drop the oldest entry
        if (this.totalLength > 100000) {
            UndoNode newest = this.undoStack;
            // A history of one entry is never trimmed.
            if ((newest != null ? (UndoNode) newest.next : null) == null) {
                return;
            }
            UndoNode node = newest;
            // Stops at the second-oldest node. For A→B→C with A newest, node moves to B, whose
            // next.next is null, and B.next = null drops C.
            while (true) {
                UndoNode afterNext = null;
                if (node != null) {
                    UndoNode next = (UndoNode) node.next;
                    if (next != null) {
                        afterNext = (UndoNode) next.next;
                    }
                }
                if (afterNext == null) {
                    break;
                } else {
                    node = (UndoNode) node.next;
                }
            }
            if (node != null) {
                node.next = null;
            }
        }
    }
}
