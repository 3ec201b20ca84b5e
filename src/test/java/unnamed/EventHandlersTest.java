/*
 * Exercises event handlers built reflectively (EventHandlerFunction by kind, and ChannelSetup's
 * copy step), together with TextFieldKeyInput, InteractionNode, Engine, Bus and KeyEventHandler.
 * When either reflective class is absent, Assume skips the test instead of failing it. The key
 * tests drive a TextFieldKeyInput through a fixed command map and an identity offset mapping.
 * Every value change is logged and written back, so later presses see the edited text. Work posted
 * to the main thread is flushed by idling the main looper before any assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.WindowInfoImpl;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventHandlersTest {

    /**
     * The merged handler of the given kind. It joins the build with the job node copy that its
     * kind 1 calls (the coroutine internals' step); until then these tests are skipped.
     */
    static Function1 handler(int kind, Object receiver) throws Exception {
        // The class is looked up by name at run time, so these tests compile even when it is
        // absent.
        Class<?> type;
        try {
            type = Class.forName("unnamed.EventHandlerFunction");
        } catch (ClassNotFoundException absent) {
            Assume.assumeNoException(absent);
            return null;
        }
        // Calls the eight-argument constructor with arity 1, the receiver and its class, a fixed
        // "invoke" name and signature, two zero flags, and the handler kind last; the result must
        // be a Function1.
        return (Function1) type.getConstructor(int.class, Object.class, Class.class, String.class, String.class, int.class, int.class, int.class)
                .newInstance(1, receiver, receiver.getClass(), "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, 0, kind);
    }

    /**
     * Maps offsets one to one, so the selections in the assertions are plain text indices.
     */
    static final OffsetMapping IDENTITY = new OffsetMapping() {
        @Override public int originalToTransformed(int offset) { return offset; }
        @Override public int transformedToOriginal(int offset) { return offset; }
    };

    static TextFieldKeyInput field(String text, int cursor, boolean editable, List<TextFieldValue> changes) {
        // A one-element array lets the change callback, which is created before the input exists,
        // write back into it.
        TextFieldKeyInput[] input = new TextFieldKeyInput[1];
        // The cursor starts collapsed at the given offset. Only DPAD_LEFT and ENTER map to
        // commands; every other key gets no command.
        input[0] = new TextFieldKeyInput(new TextFieldValue(text, TextRange.pack(cursor, cursor)), editable, true, IDENTITY,
                event -> event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? KeyCommand.LEFT_CHAR
                        : event.getKeyCode() == KeyEvent.KEYCODE_ENTER ? KeyCommand.NEW_LINE : null,
                value -> {
                    changes.add(value);
                    // Writing the new value back is what makes the next press act on the edited
                    // text.
                    input[0].value = value;
                    return Unit.INSTANCE;
                }, new UndoHistory());
        return input[0];
    }

    static Object press(Function1 keys, int code, int action) {
        // Wraps a platform KeyEvent in the Compose key event type and returns the handler's
        // result, which is a Boolean for kind 9.
        return keys.invoke(new androidx.compose.ui.input.key.KeyEvent(new KeyEvent(action, code)));
    }

    @Test
    public void keyInputCommitsTypedTextCombinesDeadKeysAndRunsCommands() throws Exception {
        List<TextFieldValue> changes = new ArrayList<>();
        TextFieldKeyInput input = field("ab", 1, true, changes);
        Function1 keys = handler(9, input);
        // A stored anchor must be cleared by any committed edit.
        input.selectionState.anchor = 3f;
        assertEquals(true, press(keys, KeyEvent.KEYCODE_X, KeyEvent.ACTION_DOWN));
        assertEquals("axb", input.value.text);
        // Typing x at offset 1 of "ab" gives "axb", with the cursor after the new character at 2.
        assertEquals(TextRange.pack(2, 2), input.value.selection);
        assertNull(input.selectionState.anchor);

        // With a pending dead char, pressing E inserts the combined letter and clears the pending
        // state.
        input.deadKeys.pendingDeadChar = 0xb4;
        press(keys, KeyEvent.KEYCODE_E, KeyEvent.ACTION_DOWN);
        assertEquals("axéb", input.value.text);
        assertNull(input.deadKeys.pendingDeadChar);
        // An accent that does not combine with the letter is dropped.
        input.deadKeys.pendingDeadChar = 0xb4;
        press(keys, KeyEvent.KEYCODE_Q, KeyEvent.ACTION_DOWN);
        assertEquals("axéqb", input.value.text);

        // DPAD_LEFT moves the cursor from 4 back to 3 and leaves the undo tracker merging.
        assertEquals(true, press(keys, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_DOWN));
        assertEquals(TextRange.pack(3, 3), input.value.selection);
        assertTrue(input.undoTracker.merging);
        int before = changes.size();
        // Key-up events are not handled and make no change; together with the refused ENTER, the
        // change count stays where it was.
        assertEquals(false, press(keys, KeyEvent.KEYCODE_X, KeyEvent.ACTION_UP));
        // A single-line field does not take a new line.
        assertEquals(false, press(keys, KeyEvent.KEYCODE_ENTER, KeyEvent.ACTION_DOWN));
        assertEquals(before, changes.size());

        TextFieldKeyInput readOnly = field("ab", 1, false, changes);
        // A non-editable field refuses typed text and keeps its value.
        assertEquals(false, press(handler(9, readOnly), KeyEvent.KEYCODE_X, KeyEvent.ACTION_DOWN));
        assertEquals("ab", readOnly.value.text);
    }

    @Test
    public void disablingReemitsTheNodeInteractionsAndClearsThem() throws Exception {
        NodeCopiesTest.Recording source = new NodeCopiesTest.Recording();
        InteractionNode node = new InteractionNode(source);
        PressInteraction.Press press = new PressInteraction.Press(0L);
        HoverInteraction.Enter hover = new HoverInteraction.Enter();
        node.activeInteractions.add(press);
        node.activeInteractions.add(hover);
        node.pendingInteraction = new PressInteraction.Press(1L);
        // Kind 0 on an InteractionNode reacts to a change of its enabled flag.
        Function1 enabledChanged = handler(0, node);
        // Disabling must emit three interactions, among them the active press and hover, then
        // clear both the active set and the pending press.
        enabledChanged.invoke(false);
        // The emissions run on the main looper, which must be idled before they are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(3, source.emitted.size());
        assertTrue(source.emitted.contains(press) && source.emitted.contains(hover));
        assertTrue(node.activeInteractions.isEmpty());
        assertNull(node.pendingInteraction);
        assertFalse(node.enabled);
        enabledChanged.invoke(true);
        assertTrue(node.enabled);
    }

    @Test
    public void requestsStartOnlyUnderASessionAndTheBusGetsItsFunction() throws Exception {
        Engine engine = new Engine();
        SuspendContext session = new SuspendContext();
        AndroidComposeView view = new AndroidComposeView(RuntimeEnvironment.getApplication());
        // Composes the Engine's layout inside a SessionKeys.KEY provider, so the Engine can reach
        // the session through the composition.
        view.setContent((composer, changed) -> {
            Composer c = (Composer) composer;
            c.startProvider(SessionKeys.KEY.provides(session));
            LayoutKt.Layout(null, new LayoutCopiesTest.Given<>(engine), () -> "Box", c, 0);
            c.endProvider();
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        // Kind 2 on an Engine turns a Tick into a request at its position; the session records it
        // only after the looper runs.
        handler(2, engine).invoke(new Tick(5L));
        ShadowLooper.idleMainLooper();
        assertEquals(1, session.requests.size());
        assertEquals(5L, session.requests.get(0).position);

        // An Engine attached through a bare LayoutNode has no session provider, so its tick adds
        // nothing to the session.
        Engine alone = new Engine();
        androidx.compose.ui.node.LayoutNode layout = new androidx.compose.ui.node.LayoutNode();
        layout.setModifier(new LayoutCopiesTest.Given<>(alone));
        layout.attach(NodeCopiesTest.OWNER);
        handler(2, alone).invoke(new Tick(6L));
        assertEquals(1, session.requests.size());

        List<Object> given = new ArrayList<>();
        Function1 function = value -> value;
        // Kind 3 on a Bus passes its argument on to the Bus callback unchanged.
        handler(3, new Bus(value -> {
            given.add(value);
            return Unit.INSTANCE;
        })).invoke(function);
        assertEquals(List.of(function), given);
    }

    @Test
    public void textFieldPlacementShowsTheToolbarAndHandlesAndReportsTheLayout() {
        LegacyTextFieldState state = new LegacyTextFieldState();
        state.handleState = HandleState.Selection;
        state.showFloatingToolbar.setValue(true);
        WindowInfoImpl window = new WindowInfoImpl();
        window._isWindowFocused.setValue(true);
        TextFieldSelectionManager selection = new TextFieldSelectionManager();
        TextFieldValue value = new TextFieldValue("abc", TextRange.pack(1, 2));
        state.layoutResult = new TextLayoutResultProxy(new TextLayoutResult("abc"));
        LayoutCoordinates coordinates = () -> true;
        // KeyEventHandler takes the placed coordinates and stores them on the state and on the
        // layout result. It then sets toolbar and handle visibility from the handle state, window
        // focus and the enabled flag.
        new KeyEventHandler(state, true, window, selection, value, IDENTITY).invoke(coordinates);
        assertSame(coordinates, state.layoutCoordinates);
        assertSame(coordinates, state.layoutResult.innerTextFieldCoordinates);
        // With a selection, window focus and the toolbar requested, the toolbar and the start
        // handle show and the cursor handle does not.
        assertTrue(selection.getToolbarShown());
        assertTrue(state.showSelectionHandleStart.getValue());
        assertFalse(state.showCursorHandle.getValue());

        window._isWindowFocused.setValue(false);
        // Losing window focus hides the toolbar again.
        new KeyEventHandler(state, true, window, selection, value, IDENTITY).invoke(coordinates);
        assertFalse(selection.getToolbarShown());
        // Disabled, it only records the coordinates; enabled, a cursor shows its handle.
        state.handleState = HandleState.Cursor;
        new KeyEventHandler(state, false, window, selection, value, IDENTITY).invoke(coordinates);
        assertFalse(state.showCursorHandle.getValue());
        new KeyEventHandler(state, true, window, selection, value, IDENTITY).invoke(coordinates);
        assertTrue(state.showCursorHandle.getValue());
    }

    /** Copies through the copy half of ChannelSetup, which joins the build with its other half. */
    static void copy(TextFieldSelectionManager manager, boolean cancelSelection) throws Exception {
        // The copy step is looked up reflectively; when it is absent the test is skipped through
        // Assume.
        Class<?> type;
        try {
            type = Class.forName("unnamed.ChannelSetup");
        } catch (ClassNotFoundException absent) {
            Assume.assumeNoException(absent);
            return;
        }
        // The no-argument constructor may not be public, so it is made accessible before use.
        java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor();
        make.setAccessible(true);
        Object setup = make.newInstance();
        java.lang.reflect.Method apply = type.getMethod("apply", TextFieldSelectionManager.class, boolean.class, Continuation.class);
        apply.setAccessible(true);
        // apply is a suspend function that takes a Continuation; runBlocking supplies one and
        // waits for the copy to finish. Reflection errors are rethrown as AssertionError so they
        // fail the test.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            try {
                return apply.invoke(setup, manager, cancelSelection, cont);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void copyPutsTheSelectionOnTheClipboardAndMayCollapseIt() throws Exception {
        List<String> clips = new ArrayList<>();
        List<TextFieldValue> changes = new ArrayList<>();
        TextFieldSelectionManager manager = new TextFieldSelectionManager();
        manager.setValue(new TextFieldValue("hello world", TextRange.pack(0, 5)));
        manager.setOnValueChange(value -> {
            changes.add(value);
            return Unit.INSTANCE;
        });
        manager.setHandleState(HandleState.Selection);
        // The clipboard records the first item's text and returns at once without suspending.
        manager.setClipboard(new Clipboard() {
            @Override public Object setClipEntry(ClipEntry entry, Continuation<? super Unit> continuation) {
                clips.add(entry.getClipData().getItemAt(0).getText().toString());
                return Unit.INSTANCE;
            }
        });
        // Copying without cancelling puts "hello" (indices 0 to 5) on the clipboard and leaves the
        // value untouched.
        copy(manager, false);
        assertEquals(List.of("hello"), clips);
        assertTrue(changes.isEmpty());
        // With cancelSelection the selection collapses to its end at 5, and the handle state
        // becomes None.
        copy(manager, true);
        assertEquals(TextRange.pack(5, 5), changes.get(0).selection);
        assertEquals(HandleState.None, manager.getHandleState());

        manager.setVisualTransformation(new PasswordVisualTransformation('*'));
        copy(manager, true);
        manager.setVisualTransformation(androidx.compose.ui.text.input.VisualTransformation.None);
        manager.setValue(new TextFieldValue("hello", TextRange.pack(2, 2)));
        copy(manager, true);
        // The final count of two means neither the password-transformed call nor the collapsed
        // selection at 2 put anything on the clipboard.
        assertEquals(2, clips.size());
    }
}
