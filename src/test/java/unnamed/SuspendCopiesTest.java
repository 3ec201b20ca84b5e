/*
 * Runs suspend lambdas and coroutine helpers from plain JUnit code and checks what they leave
 * behind. `run` blocks the test thread until a block finishes. `launch` starts a coroutine on the
 * Unconfined dispatcher, so it runs inline until its first suspension. The tests then complete
 * jobs, deferreds or signals by hand and read the results. Results come from a recording
 * interaction source, a scroll accumulator, or fields on the session and host objects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuspendCopiesTest {

    /**
     * runBlocking with an empty context keeps the caller's thread busy until the block returns.
     * The raw Function2 lets any (scope, continuation) lambda pass as the suspend block.
     */
    static Object run(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void pressAfterItsJobEmitsPressThenRelease() throws Exception {
        NodeCopiesTest.Recording source = new NodeCopiesTest.Recording();
        // The job is completed before the lambda runs, so any wait on it returns at once and the
        // whole press finishes in one run.
        CompletableJob job = JobKt.Job(null);
        job.complete();
        // With position 42 and this source, the lambda is expected to emit a Press at 42 and then
        // a Release that points back to that same Press object.
        run(new MultiCaseSuspendLambda(job, 42L, source, null, 0));
        PressInteraction.Press press = (PressInteraction.Press) source.emitted.get(0);
        assertEquals(42L, press.getPressPosition());
        assertSame(press, ((PressInteraction.Release) source.emitted.get(1)).getPress());
    }

    @Test
    public void textFieldPressCancelsAStalePressAndEndsAsItsPointerDoes() throws Exception {
        NodeCopiesTest.Recording source = new NodeCopiesTest.Recording();
        // The state starts out holding an older Press. The new press must cancel it before
        // emitting its own.
        MutableState state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        PressInteraction.Press stale = new PressInteraction.Press(1L);
        state.setValue(stale);
        RefreshLoop press = new RefreshLoop(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), state, source);
        boolean[] released = {true};
        // The gesture scope's only method returns released[0]. True makes the press end in
        // Release; false (set below) makes it end in Cancel.
        PressGestureScope gesture = continuation -> released[0];
        run((scope, cont) -> press.invoke(gesture, 7L, (Continuation) cont));
        assertSame(stale, ((PressInteraction.Cancel) source.emitted.get(0)).getPress());
        PressInteraction.Press fresh = (PressInteraction.Press) source.emitted.get(1);
        assertEquals(7L, fresh.getPressPosition());
        assertSame(fresh, ((PressInteraction.Release) source.emitted.get(2)).getPress());
        // A finished press clears the shared state back to null, so the next call has no stale
        // press to cancel.
        assertNull(state.getValue());

        released[0] = false;
        run((scope, cont) -> press.invoke(gesture, 8L, (Continuation) cont));
        // The second call adds Press at index 3 and Cancel at index 4. The full list is Cancel,
        // Press, Release, Press, Cancel, which is five entries.
        assertTrue(source.emitted.get(4) instanceof PressInteraction.Cancel);
        assertEquals(5, source.emitted.size());
    }

    @Test
    public void animatedScrollReachesTheTargetOnASpring() throws Exception {
        ScrollingLogic logic = new ScrollingLogic(new ScrollCopiesTest.State(), Orientation.Vertical, false, (v, c) -> v);
        Ref.FloatRef scrolled = new Ref.FloatRef();
        List<Float> steps = new ArrayList<>();
        // The pair runs from 0 to 100, and `scrolled` collects the total that the scroll scope
        // reports as consumed.
        MultiCaseSuspendLambda scroll = new MultiCaseSuspendLambda(logic, LayoutCopiesTest.pair(0f, 100f), scrolled, null, 2);
        // This scope consumes every pixel it is offered and records each step, so the animation's
        // frames can be counted.
        ScrollCopiesTest.withFrames((s, c) -> scroll.invoke((androidx.compose.foundation.gestures.ScrollScope) pixels -> {
            steps.add(pixels);
            return pixels;
        }, c));
        assertEquals(100f, scrolled.element, 0.01f);
        // More than three steps show the 100 pixels were spread over frames rather than applied in
        // one jump.
        assertTrue(steps.size() > 3);
    }

    @Test
    public void smartSelectionAsksTheClassifierAndNewInputWaitsForTheOldSession() throws Exception {
        SelectionSuggester suggester = new SelectionSuggester();
        // The range packs start 2 in the high 32 bits and end 5 in the low 32 bits: 2 << 32 | 5 =
        // 8589934597.
        MultiCaseSuspendLambda suggest = new MultiCaseSuspendLambda(((long) 2 << 32) | 5, null, suggester, "pedro pereira");
        run((s, c) -> suggest.invoke(TextClassifier.NO_OP, c));
        // With the no-op classifier, the suggestion kept is the same packed range that was passed
        // in.
        assertEquals(((long) 2 << 32) | 5, suggester.suggestion);

        InputSessionOwner owner = new InputSessionOwner();
        CompletableJob previous = JobKt.Job(null);
        // The previous session's job is already complete, so waiting for it does not block, and
        // the handler runs right after.
        previous.complete();
        owner.previousSession = new InputSession(previous);
        List<InputMethodRequest> started = new ArrayList<>();
        InputMethodRequest request = new InputMethodRequest("texto");
        InputMethodHandler handler = (r, c) -> {
            started.add(r);
            return Unit.INSTANCE;
        };
        run(new MultiCaseSuspendLambda(owner, 0L, handler, request, null));
        // The handler saw exactly one request, the one given, with nothing repeated or dropped.
        assertEquals(List.of(request), started);
    }

    /**
     * Unconfined runs the coroutine on the caller's thread until it suspends. When the test later
     * completes what it waits on, it resumes inline, so isCompleted can be checked on the very
     * next line.
     */
    static Job launch(Function2 block) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Test
    public void contextMenuWaitsForItsSessionThenCleansUp() {
        boolean[] disposed = {false};
        PopupSession session = new PopupSession(new View(RuntimeEnvironment.getApplication()), () -> disposed[0] = true);
        MenuCallback[] made = new MenuCallback[1];
        // The transform stores the callback the session creates, so the test can complete its
        // signal itself.
        session.callbackTransform = callback -> made[0] = callback;
        TextContextMenuDataProvider provider = new TextContextMenuDataProvider() {
            @Override public TextContextMenuData data() { return new TextContextMenuData(List.of("Copiar")); }
            @Override public long position() { return 0L; }
        };
        Job shown = launch((scope, cont) -> ActionModeSuspendKt.showPopup(session, provider, (Continuation) cont));
        // The view is not on this thread's looper yet, so the start is posted and kept.
        assertTrue(session.saveTask instanceof StartActionModeTask);
        assertTrue(shown.isActive());
        // Completing the signal resumes showPopup. Cleanup then calls the dispose action, stores a
        // finish task and clears the action mode, all before this call returns.
        made[0].result.signal.complete(Unit.INSTANCE);
        assertTrue(shown.isCompleted());
        assertTrue(disposed[0]);
        assertTrue(session.dismissTask instanceof FinishActionModeTask);
        assertNull(session.actionMode);
        // A second call posts a start of its own: the detached view gives no action mode, which
        // ends this call's wait.
        Job again = launch((scope, cont) -> ActionModeSuspendKt.showPopup(session, provider, (Continuation) cont));
        // The posted start is run by hand because no looper would run it here.
        session.saveTask.run();
        assertTrue(again.isCompleted());

        RequestHost host = new RequestHost();
        CompletableDeferred completion = CompletableDeferredKt.CompletableDeferred(null);
        PendingRequest request = new PendingRequest(completion);
        Job asked = launch((scope, cont) -> ActionModeSuspendKt.showRequest(host, request, (Continuation) cont));
        // While it waits on the deferred, showRequest leaves the request in host.current.
        assertSame(request, host.current.getValue());
        completion.complete(Unit.INSTANCE);
        assertTrue(asked.isCompleted());
        // Once the deferred completes, the request is removed again.
        assertNull(host.current.getValue());
    }
}
