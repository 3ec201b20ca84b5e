/*
 * Drives StateCollector, ForwardingCollector, ProviderCollector, MappedInteractionSource,
 * RippleNode and SizeAnimation with kotlinx flows from Java. Each is called inside runBlocking
 * with an explicit Continuation. StateCollector's first int picks the behaviour under test: 1
 * finds a first match, 2 tracks focus, 4 feeds a ripple node and 5 moves a magnifier position.
 * ForwardingCollector's trailing int works the same way. Because runBlocking waits for every child
 * launched in its scope, animations started by a collector have finished before the assertions
 * read their values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.material.ripple.RippleNode;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.MappedInteractionSource;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Dp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flow collector copies and the elevation effects, run on kotlinx's own event loop. */
@RunWith(RobolectricTestRunner.class)
public class CollectorCopiesTest {

    /**
     * runBlocking with an empty context runs the block on a fresh event loop in the calling thread
     * and returns the block's result. Callers like the toList test rely on that returned value.
     */
    private static Object run(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Notes each value; when slow, suspends 1 ms before taking it. */
    static final class Recorder implements FlowCollector<Object> {
        final List<Object> values = new ArrayList<>();
        final boolean slow;

        Recorder(boolean slow) {
            this.slow = slow;
        }

        @Override
        public Object emit(Object value, Continuation continuation) {
            values.add(value);
            // Returning delay's result makes emit really suspend, so the collector under test must
            // carry its state across a resumption. Returning Unit finishes the emit at once.
            return slow ? DelayKt.delay(1L, continuation) : Unit.INSTANCE;
        }
    }

    /**
     * The previous-value ref starts at FlowInternals.NULL, not Java null, so a real null can be
     * stored as a previous value. For example, 1, 1, 2, 2, 1, null, null gives 1, 2, 1, null: the
     * second null is dropped as equal to the first.
     */
    private static Ref.ObjectRef nothingYet() {
        Ref.ObjectRef previous = new Ref.ObjectRef();
        previous.element = FlowInternals.NULL;
        return previous;
    }

    @Test
    public void distinctUntilChangedForwardsOnlyChangesEvenWhenDownstreamSuspends() throws Exception {
        // The same input must give the same output whether the downstream returns at once or
        // suspends on each value.
        for (boolean slow : new boolean[] {false, true}) {
            Recorder downstream = new Recorder(slow);
            StateCollector collector = new StateCollector(null, nothingYet(), downstream);
            run((scope, c) -> FlowKt.flowOf(1, 1, 2, 2, 1, null, null).collect(collector, c));
            assertEquals(Arrays.asList(1, 2, 1, null), downstream.values);
        }
    }

    @Test
    public void firstMatchStoresTheItemAndAbortsTheCollection() throws Exception {
        List<Object> tested = new ArrayList<>();
        // Each test hops to Dispatchers.getDefault through withContext, so the collector resumes
        // on another thread before it learns the answer.
        Function2<Object, Continuation, Object> slowOverTwo = (value, c) -> BuildersKt.withContext(Dispatchers.getDefault(), (s, c2) -> {
            tested.add(value);
            return (Integer) value > 2;
        }, c);
        Ref.ObjectRef found = new Ref.ObjectRef();
        // On the first value the predicate accepts, the collector stores that value in found. It
        // then throws AbortFlowException, so collect never returns normally.
        StateCollector collector = new StateCollector(1, slowOverTwo, found);
        try {
            run((scope, c) -> FlowKt.flowOf(1, 2, 3, 4).collect(collector, c));
            fail();
        } catch (AbortFlowException aborted) {
            // The exception's owner is the collector itself, which lets the code that started the
            // collection tell its own abort apart from one thrown by another flow.
            assertSame(collector, aborted.owner);
        }
        // 3 is the first value over 2, and tested being 1, 2, 3 shows that 4 was never checked
        // after the abort.
        assertEquals(3, found.element);
        assertEquals(Arrays.asList(1, 2, 3), tested);
    }

    @Test
    public void focusTrackingStaysTrueWhileAnyFocusIsLeft() throws Exception {
        MutableState focused = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // The list holds the focuses still active, and the state is true while the list is
        // non-empty. The same list is kept across both runs below.
        StateCollector collector = new StateCollector(2, focused, new ArrayList<>());
        FocusInteraction.Focus first = new FocusInteraction.Focus();
        FocusInteraction.Focus second = new FocusInteraction.Focus();
        run((scope, c) -> FlowKt.flowOf(first, second, new FocusInteraction.Unfocus(first)).collect(collector, c));
        assertEquals(true, focused.getValue());
        // Trace: first and second leave two focuses, and Unfocus(first) leaves one, so the state
        // is true. Hover is ignored, and Unfocus(second) empties the list, so the state becomes
        // false.
        run((scope, c) -> FlowKt.flowOf(new HoverInteraction.Enter(), new FocusInteraction.Unfocus(second)).collect(collector, c));
        assertEquals(false, focused.getValue());
    }

    /**
     * Offset packs x into the high 32 bits and y into the low 32. Masking y keeps a negative y's
     * sign extension from overwriting x's bits.
     */
    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    @Test
    public void mappedSourceMovesPressesAndRewritesTheirEnds() throws Exception {
        PressInteraction.Press press = new PressInteraction.Press(pack(10f, 20f));
        PressInteraction.Press unknown = new PressInteraction.Press(pack(1f, 1f));
        HoverInteraction.Enter hover = new HoverInteraction.Enter();
        InteractionSource source = () -> FlowKt.flowOf(press, hover, new PressInteraction.Release(press), new PressInteraction.Cancel(unknown));
        // Presses are shifted by minus the offset: (10, 20) minus (4, 5) gives (6, 15). Other
        // interactions pass through as the same instance.
        MappedInteractionSource mapped = new MappedInteractionSource(source, pack(4f, 5f));
        List<Interaction> out = (List<Interaction>) run((scope, c) -> FlowKt.toList(mapped.getInteractions(), new ArrayList<>(), c));
        PressInteraction.Press moved = (PressInteraction.Press) out.get(0);
        assertEquals(pack(6f, 15f), moved.getPressPosition());
        assertSame(hover, out.get(1));
        assertSame(moved, ((PressInteraction.Release) out.get(2)).getPress());
        // Cancel names a press the source never mapped, so it is passed on with its original
        // press.
        assertSame(unknown, ((PressInteraction.Cancel) out.get(3)).getPress());
        // The Release of press cleared its mapping, leaving nothing behind once the flow ends.
        assertTrue(mapped.getMappedPresses().isEmpty());
    }

    private static float rippleAfter(RippleNode node, Interaction interaction) throws Exception {
        // Each call builds a new collector, but the RippleNode keeps its state, so successive
        // calls accumulate interactions.
        run((scope, c) -> new StateCollector(4, node, scope, false).emit(interaction, c));
        // -1 means the node has not created a state layer yet.
        return node.getStateLayer() == null ? -1f : (Float) node.getStateLayer().animatedAlpha.getValue();
    }

    @Test
    public void rippleLayerFollowsTheNewestRemainingInteraction() throws Exception {
        int[] alphaReads = {0};
        // The lambda counts how often the node calls it, and the last assertion expects three
        // calls over the whole sequence.
        RippleNode node = new RippleNode(true, () -> alphaReads[0]++);
        PressInteraction.Press early = new PressInteraction.Press(0L);
        // Before the node has a valid size, a press is only queued in pendingInteractions and no
        // state layer exists.
        assertEquals(-1f, rippleAfter(node, early), 0f);
        assertSame(early, node.getPendingInteractions().get(0));
        node.setHasValidSize(true);
        PressInteraction.Press late = new PressInteraction.Press(0L);
        rippleAfter(node, late);
        // Only late is handled, so setting the size alone did not replay the queued early press.
        assertEquals(Arrays.asList(late), node.getHandledPresses());

        HoverInteraction.Enter hover = new HoverInteraction.Enter();
        // The alpha follows the newest remaining interaction: hover 0.08, focus 0.1 and drag 0.16,
        // and 0 once none remain.
        assertEquals(0.08f, rippleAfter(node, hover), 0f);
        FocusInteraction.Focus focus = new FocusInteraction.Focus();
        assertEquals(0.1f, rippleAfter(node, focus), 0f);
        // Removing the hover leaves the focus as the newest remaining interaction, so the alpha
        // stays 0.1.
        assertEquals(0.1f, rippleAfter(node, new HoverInteraction.Exit(hover)), 0f);
        assertEquals(0f, rippleAfter(node, new FocusInteraction.Unfocus(focus)), 0f);
        DragInteraction.Start drag = new DragInteraction.Start();
        assertEquals(0.16f, rippleAfter(node, drag), 0f);
        assertEquals(0f, rippleAfter(node, new DragInteraction.Cancel(drag)), 0f);
        // After every start has been ended or cancelled, the layer no longer tracks any
        // interaction.
        assertNull(node.getStateLayer().getCurrentInteraction());
        assertEquals(3, alphaReads[0]);
    }

    @Test
    public void magnifierAnimatesOnlyVerticalMovesAndSnapsTheRest() throws Exception {
        // Only the final positions are asserted. Each emit ends at its target because runBlocking
        // waits for any animation launched in scope.
        Animatable position = new Animatable(new Offset(pack(0f, 0f)), null, null, "magnifier");
        run((scope, c) -> new StateCollector(5, scope, position).emit(new Offset(pack(10f, 0f)), c));
        assertEquals(pack(10f, 0f), ((Offset) position.getValue()).packedValue);
        run((scope, c) -> new StateCollector(5, scope, position).emit(new Offset(pack(10f, 5f)), c));
        assertEquals(pack(10f, 5f), ((Offset) position.getValue()).packedValue);
        // The comparison uses packed longs so the NaN bits compare equal, which a float comparison
        // of NaN would not do.
        long unspecified = pack(Float.NaN, Float.NaN);
        run((scope, c) -> new StateCollector(5, scope, position).emit(new Offset(unspecified), c));
        assertEquals(unspecified, ((Offset) position.getValue()).packedValue);
    }

    @Test
    public void forwardingCollectorsDropWhileAndCombineAndSwitchContext() throws Exception {
        Recorder downstream = new Recorder(false);
        Function2<Object, Continuation, Object> belowThree = (value, c) -> (Integer) value < 3;
        // The predicate drops values while it holds and the flag is unset. 1 and 2 are dropped,
        // then 3 fails the predicate and sets the BooleanRef, so the later 1 passes too.
        ForwardingCollector dropping = new ForwardingCollector(new Ref.BooleanRef(), downstream, belowThree, 1);
        run((scope, c) -> FlowKt.flowOf(1, 2, 3, 1, 4).collect(dropping, c));
        assertEquals(Arrays.asList(3, 1, 4), downstream.values);

        MutableState toggle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        Function2<Object, Object, Object> same = (a, b) -> a.equals(b);
        MutableState check = SnapshotStateKt.mutableStateOf(same, SnapshotStateKt.structuralEqualityPolicy());
        State other = SnapshotStateKt.mutableStateOf("x", SnapshotStateKt.structuralEqualityPolicy());
        PairedState pair = new PairedState() {
            @Override
            public Object current() {
                return "x";
            }

            @Override
            public State<?> getOther() {
                return other;
            }
        };
        // With the pair's two sides equal, toggle takes each emitted value in turn: true, then
        // false.
        ForwardingCollector combining = new ForwardingCollector(toggle, pair, check, 0);
        run((scope, c) -> combining.emit(true, c));
        assertEquals(true, toggle.getValue());
        run((scope, c) -> combining.emit(false, c));
        assertEquals(false, toggle.getValue());

        List<Object> names = new ArrayList<>();
        FlowCollector<Object> named = (value, c) -> {
            names.add(value + "@" + c.getContext().get(CoroutineName.Key).getName());
            return Unit.INSTANCE;
        };
        // The downstream is called in a context that includes the given CoroutineName.
        ForwardingCollector switching = new ForwardingCollector(named, new CoroutineName("emitter"));
        run((scope, c) -> switching.emit("v", c));
        // run's own context has no name, so seeing "emitter" shows the context switch took place.
        assertEquals(Arrays.asList("v@emitter"), names);
    }

    @Test
    public void elevationCollectorKeepsTheActiveInteractions() throws Exception {
        HoverInteraction.Enter hover = new HoverInteraction.Enter();
        PressInteraction.Press press = new PressInteraction.Press(0L);
        DragInteraction.Start drag = new DragInteraction.Start();
        InteractionSource source = () -> FlowKt.flowOf(hover, press, new PressInteraction.Release(press), drag);
        List<Interaction> buttons = new ArrayList<>();
        // Kind 0 keeps hover but not drag, while kind 7 keeps both. In either kind the Release
        // removes the press it ends.
        run((scope, c) -> new ProviderCollector(source, buttons, 0).invoke(scope, c));
        assertEquals(Arrays.asList(hover), buttons);
        List<Interaction> cards = new ArrayList<>();
        run((scope, c) -> new ProviderCollector(source, cards, 7).invoke(scope, c));
        assertEquals(Arrays.asList(hover, drag), cards);
    }

    /** Starts the effect and reports whether it was still animating when it first suspended. */
    private static boolean animating(SizeAnimation effect, Animatable elevation) throws Exception {
        boolean[] running = {false};
        run((scope, c) -> {
            // UNDISPATCHED runs the effect on this thread until its first suspension, so the next
            // line reads isRunning at that point and join then waits for the effect to finish.
            Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, effect::invoke);
            running[0] = elevation.isRunning();
            return job.join(c);
        });
        return running[0];
    }

    @Test
    public void elevationStartsFromTheLevelItSitsAtAndSnapsWhenDisabled() throws Exception {
        ButtonElevation levels = new ButtonElevation(0f, 6f, 4f, 2f, 0f);
        // Each pair is a start value and whether an animation is expected (1) or a snap (0),
        // always toward 0.
        float[][] cases = {{6f, 1f}, {2f, 1f}, {4f, 1f}, {3f, 0f}};
        for (float[] start : cases) {
            Animatable elevation = new Animatable(new Dp(start[0]), null, null, "elevation");
            // Starting from 6, 2 or 4, which are values given in levels, animates down to 0.
            // Starting from 3, which is not one of them, snaps to 0 instead.
            assertEquals("from " + start[0], start[1] == 1f, animating(new SizeAnimation(elevation, 0f, true, levels, null), elevation));
            assertEquals(new Dp(0f), elevation.getValue());
        }
        Animatable entering = new Animatable(new Dp(0f), null, null, "elevation");
        // A press moves the value toward 6 with an animation. The following call with false snaps
        // straight back to 0.
        assertTrue(animating(new SizeAnimation(entering, 6f, true, levels, new PressInteraction.Press(0L)), entering));
        assertEquals(new Dp(6f), entering.getValue());
        assertFalse(animating(new SizeAnimation(entering, 0f, false, levels, null), entering));
        assertEquals(new Dp(0f), entering.getValue());

        MutableState last = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        Animatable button = new Animatable(new Dp(0f), null, null, "elevation");
        FocusInteraction.Focus focus = new FocusInteraction.Focus();
        // This form records the interaction it was given in last: focus moves to 4 animated, then
        // null moves to 0 animated and clears last.
        assertTrue(animating(new SizeAnimation(button, 4f, true, focus, last), button));
        assertSame(focus, last.getValue());
        assertTrue(animating(new SizeAnimation(button, 0f, true, null, last), button));
        assertNull(last.getValue());
        HoverInteraction.Enter hover = new HoverInteraction.Enter();
        // A hover with target 0 while already at 0 neither animates nor records the hover in last.
        // The call with false then snaps to 2 and does record it.
        assertFalse(animating(new SizeAnimation(button, 0f, true, hover, last), button));
        assertNull(last.getValue());
        assertFalse(animating(new SizeAnimation(button, 2f, false, hover, last), button));
        assertSame(hover, last.getValue());
        assertEquals(new Dp(2f), button.getValue());
    }
}
