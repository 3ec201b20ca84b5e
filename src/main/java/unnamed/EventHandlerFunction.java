/*
 * Function reference whose invoke picks a handler by flowerPage and casts its receiver and
 * argument to the types that handler needs. Variant 0 switches an interaction node between enabled
 * and disabled. Variant 1 forwards a failure, 2 starts an engine request for a tick, and 3 passes
 * a function to a bus handler. The default variant turns a key event into typed text or a mapped
 * edit command and returns whether the event was handled.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.text.DeadKeyCombiner;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldPreparedSelection;
import androidx.compose.foundation.text.TextPreparedSelectionState;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EventHandlerFunction extends FunctionReferenceImpl implements Function1 {
    public final int flowerPage;

    /**
     * The receiver passed to super must have the type that the chosen variant casts it to, or
     * invoke throws ClassCastException.
     */
    public EventHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int i3, int flowerPage) {
        super(arity, receiver, owner, name, signature, flags);
        this.flowerPage = flowerPage;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.flowerPage) {
            case 0: {
                boolean enabled = (Boolean) p;
                InteractionNode node = (InteractionNode) this.receiver;
                MutableScatterSet interactions = node.activeInteractions;
                if (enabled) {
                    // Enabling only calls onEnabled; the set of active interactions is left
                    // untouched.
                    node.onEnabled();
                } else {
                    // With a source present, each active interaction is sent through an
                    // EmitInteractionTask with mode 0, and the pending one with mode 1, before the
                    // state is cleared.
                    if (node.interactionSource != null) {
                        Object[] elements = interactions.elements;
                        long[] metadata = interactions.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            // Walks the metadata groups and visits every occupied slot.
                            while (true) {
                                long slots = metadata[group];
                                // The test is true for a byte when its high bit is set and its low
                                // bit is clear, which marks an empty or deleted slot.
                                // -9187201950435737472L is 0x8080808080808080L, so a group is
                                // skipped only when all eight slots are empty or deleted.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // The count is 8 for every group before lastIndex. For the
                                    // last group it is 7: with group 2 and lastIndex 2, ~0 >>> 31
                                    // = 1 and 8-1 = 7.
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A control byte below 128 marks a full slot, and its
                                        // element sits at group*8+slot; group 2, slot 3 gives
                                        // index 19.
                                        if ((slots & 0xffL) < 128L) {
                                            Interaction event = (Interaction) elements[(group << 3) + slot];
                                            BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitInteractionTask(node, event, null, 0));
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Interaction pending = node.pendingInteraction;
                        if (pending != null) {
                            BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitInteractionTask(node, pending, null, 1));
                        }
                    }
                    // The set and the pending interaction are cleared whether or not a source
                    // exists, and both are cleared before onDisabled runs.
                    interactions.clear();
                    node.pendingInteraction = null;
                    node.onDisabled();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((AbstractJobHolder) this.receiver).onFailure((Throwable) p);
                return Unit.INSTANCE;
            case 2: {
                long tickValue = ((Tick) p).value;
                Engine engine = (Engine) this.receiver;
                // Without a value for SessionKeys.KEY on this node, the tick is dropped and no
                // request is started.
                SuspendContext suspendContext = CompositionLocalConsumerModifierNodeKt.currentValueOf(engine, SessionKeys.KEY);
                if (suspendContext != null) {
                    Resource resource = new Resource(engine, tickValue);
                    BuildersKt.launch(engine.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EngineRequestTask(engine, tickValue, suspendContext, resource, null));
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((Bus) this.receiver).handler.invoke((Function1) p);
                return Unit.INSTANCE;
            default: {
                boolean handled = true;
                // Default variant: the argument must be a Compose KeyEvent, and the Android event
                // inside it is used from here on.
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) p).getNativeKeyEvent();
                TextFieldKeyInput listener = (TextFieldKeyInput) this.receiver;
                TextPreparedSelectionState selectionState = listener.selectionState;
                boolean editable = listener.editable;
                CommitTextCommand insert;
                // Only key-down events whose character is not a control character can insert text.
                // Every other event goes to the command mapping below.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner deadKeys = listener.deadKeys;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The high bit is KeyCharacterMap.COMBINING_ACCENT, and the lower 31 bits hold
                    // the accent character.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // A dead key: remember it to combine with the next character.
                        deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer deadChar = deadKeys.pendingDeadChar;
                        if (deadChar != null) {
                            deadKeys.pendingDeadChar = null;
                            // getDeadChar returns 0 when the accent and the key do not combine.
                            // The plain character is then inserted and the accent is dropped.
                            int combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar);
                            Integer combinedChar = combined;
                            if (combined == 0) {
                                combinedChar = null;
                            }
                            codePoint = combinedChar != null ? combinedChar.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int resolvedCodePoint = codePoint;
                        String text = new StringBuilder().appendCodePoint(resolvedCodePoint).toString();
                        // A new cursor position of 1 puts the cursor just after the inserted text.
                        insert = new CommitTextCommand(text, 1);
                    } else {
                        insert = null;
                    }
                } else {
                    insert = null;
                }
                if (insert != null) {
                    if (editable) {
                        listener.apply(CollectionsKt.listOf(insert));
                        // The selection anchor is reset after each insertion.
                        selectionState.anchor = null;
                    } else {
                        // On a read-only field a printable key is reported as unhandled, so it can
                        // reach other handlers.
                        handled = false;
                    }
                } else if (KeyEvent_androidKt.getType(keyEvent) == 2) {
                    KeyCommand command = listener.keyMapping.map(keyEvent);
                    // A command that edits text is refused on a read-only field; commands that do
                    // not edit text still run there.
                    if (command != null && (!command.editsText || editable)) {
                        Ref.BooleanRef consumed = new Ref.BooleanRef();
                        consumed.element = true;
                        // The command runs against a prepared copy of the text and selection, and
                        // it may set consumed to false.
                        KeyCommandAction action = new KeyCommandAction(command, listener, consumed, 15);
                        TextFieldValue value = listener.value;
                        TextFieldPreparedSelection context = new TextFieldPreparedSelection(value, listener.offsetMapping, listener.layoutState.layoutResult, selectionState);
                        action.invoke(context);
                        boolean sameSelection = TextRange.equals(context.selection, value.selection);
                        AnnotatedString text = context.text;
                        // onValueChange fires only when the text or the selection changed, so a
                        // command that changes nothing emits no new value.
                        if (!sameSelection || !Intrinsics.areEqual(text, value.getAnnotatedString())) {
                            listener.onValueChange.invoke(value.copy(text, context.selection));
                        }
                        UndoHistory undoTracker = listener.undoTracker;
                        if (undoTracker != null) {
                            undoTracker.merging = true;
                        }
                        // The result is whatever the command left in consumed, starting from true.
                        handled = consumed.element;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
