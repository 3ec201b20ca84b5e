/*
 * Tests scrolling helpers built on Compose foundation types. An AnimationRunner drives a
 * DefaultFlingBehavior fling frame by frame, a TrackFlagBuilder acts as a nested-scroll connection
 * over ScrollingLogic, and an EdgeEffectController handles overscroll flings, size and pointer
 * position. Suspending calls run under runBlocking, with the frame clock from withFrames when they
 * need animation frames and with the empty context when they do not. Offsets and velocities are
 * compared as packed longs built by pair.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.animation.core.FloatExponentialDecaySpec;
import androidx.compose.foundation.StretchOverscrollNode;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;
import androidx.compose.ui.unit.DensityKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollCopiesTest {

    /**
     * Delegates to LayoutCopiesTest.pair, so both tests build packed coordinate pairs the same
     * way.
     */
    static long pair(float x, float y) {
        return LayoutCopiesTest.pair(x, y);
    }

    /** Runs a suspending call with a frame clock that sends a frame every 16 ms as soon as asked. */
    static Object withFrames(Function2 block) throws InterruptedException {
        ExecutorService frames = Executors.newSingleThreadExecutor();
        // The one-element arrays let the clock's callback reach the running time and the clock
        // itself, which is assigned only after the lambda is created.
        long[] time = {0};
        BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
        // BroadcastFrameClock calls this lambda when awaiters arrive. Each frame is sent from the
        // separate thread rather than from inside the callback, and it advances the nanosecond
        // time by 16 ms.
        clock[0] = new BroadcastFrameClock(() -> {
            frames.execute(() -> clock[0].sendFrame(time[0] += 16_000_000L));
            return Unit.INSTANCE;
        });
        try {
            // Passing the clock as the coroutine context makes it the frame clock for the block.
            // The shutdown in finally stops the frame thread even if the block throws.
            return BuildersKt.runBlocking(clock[0], block);
        } finally {
            frames.shutdown();
        }
    }

    @Test
    public void flingDecaysWhileTheScrollTakesItAndStopsAtAnEdge() throws Exception {
        // The decay spec uses a friction multiplier of 1 and a velocity threshold of 0.1.
        DefaultFlingBehavior behavior = new DefaultFlingBehavior(new FloatExponentialDecaySpec(1f, 0.1f));
        float[] scrolled = {0f};
        // A velocity of 0.5 comes back unchanged.
        float slow = (Float) withFrames((scope, cont) -> new AnimationRunner(0.5f, behavior, pixels -> pixels).run((kotlin.coroutines.Continuation) cont));
        assertEquals(0.5f, slow, 0f);

        float left = (Float) withFrames((scope, cont) -> new AnimationRunner(1000f, behavior, pixels -> {
            scrolled[0] += pixels;
            return pixels;
        }).run((kotlin.coroutines.Continuation) cont));
        // With every pixel taken, the distance matches the decay's total of velocity over 4.2,
        // about 238 px for 1000, and the velocity left at the end is under 1.
        assertEquals(1000f / 4.2f, scrolled[0], 1f);
        assertTrue(left < 1f);

        // A list that ends 50 px on takes no more: the fling stops there with the velocity it had.
        scrolled[0] = 0f;
        float atEdge = (Float) withFrames((scope, cont) -> new AnimationRunner(1000f, behavior, pixels -> {
            // Takes at most what remains up to 50 px and never a negative amount. Once it takes
            // less than it was offered, the fling ends.
            float taken = Math.max(0f, Math.min(pixels, 50f - scrolled[0]));
            scrolled[0] += taken;
            return taken;
        }).run((kotlin.coroutines.Continuation) cont));
        assertEquals(50f, scrolled[0], 0.01f);
        // More than 100 of velocity remains because the fling stopped at the edge rather than
        // decaying out.
        assertTrue("velocity at the edge: " + atEdge, atEdge > 100f);
    }

    /**
     * A ScrollableState that records each raw delta and reports two thirds of it consumed; the
     * test sets scroll progress directly.
     */
    static final class State implements ScrollableState {
        boolean inProgress;
        final List<Float> deltas = new ArrayList<>();
        @Override public boolean isScrollInProgress() { return inProgress; }
        @Override public float dispatchRawDelta(float delta) { deltas.add(delta); return delta * 2 / 3; }
    }

    @Test
    public void nestedScrollHandsLeftoverScrollAndFlingToTheScrollingLogic() throws Exception {
        State state = new State();
        // The logic is vertical with reverse direction on, and its fling function leaves 30
        // percent of the velocity.
        ScrollingLogic logic = new ScrollingLogic(state, Orientation.Vertical, true, (velocity, cont) -> ((Float) velocity) * 0.3f);
        TrackFlagBuilder connection = new TrackFlagBuilder(logic, true);
        // The 30 px available is dispatched as -30 because the direction is reversed. The state
        // takes two thirds of it, -20, which comes back as 20 consumed in the original direction.
        assertEquals(pair(0f, 20f), connection.onPostScroll(1, 0L, pair(0f, 30f)));
        assertEquals(List.of(-30f), state.deltas);
        // While a scroll is already in progress, both post-scroll and pre-scroll take nothing.
        state.inProgress = true;
        assertEquals(0L, connection.onPostScroll(1, 0L, pair(0f, 30f)));
        assertEquals(0L, connection.onPreScroll(1, pair(0f, 30f)));

        // The fling function leaves 300 of the 1000 available, so 700 is reported as consumed.
        Velocity left = (Velocity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> connection.onPostFling(new Velocity(0L), new Velocity(pair(0f, 1000f)), cont));
        assertEquals(700f, Velocity.getY(left.packedValue), 0.01f);
        // With isFlinging set, the whole 1000 comes back.
        logic.isFlinging = true;
        Velocity all = (Velocity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> connection.onPostFling(new Velocity(0L), new Velocity(pair(0f, 1000f)), cont));
        assertEquals(1000f, Velocity.getY(all.packedValue), 0f);

        // Built without a ScrollingLogic, the connection consumes nothing on post-scroll but still
        // collects flags.
        TrackFlagBuilder builder = new TrackFlagBuilder();
        assertEquals(0L, builder.onPostScroll(1, 0L, pair(0f, 30f)));
        builder.addFlag(3);
        assertTrue(builder.build().contains(3));
    }

    @Test
    public void overscrollFollowsThePointerAndPassesTheFlingOn() throws Exception {
        // A density of 1 makes dp equal to px, and the padding is zero.
        EdgeEffectController overscroll = new EdgeEffectController(RuntimeEnvironment.getApplication(), DensityKt.Density(1f, 1f),
                ColorKt.Color(0xff00ff00), PaddingKt.PaddingValues(0f));
        List<Long> flung = new ArrayList<>();
        Function2 record = (velocity, cont) -> {
            flung.add((Long) velocity);
            return new Velocity(0L);
        };
        // fling hands the full velocity to the callback, which records it and returns a zero
        // Velocity.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> overscroll.fling(pair(0f, 2000f), record, cont));
        assertEquals(List.of(pair(0f, 2000f)), flung);

        // The size rounds to whole pixels, 199.6 to 200 and 100.4 to 100, packed with width in the
        // high half and height in the low. Before any pointer event the offset sits at the centre.
        overscroll.updateSize(pair(199.6f, 100.4f));
        assertEquals(((long) 200 << 32) | 100, overscroll.getSource().getSize());
        assertEquals(pair(0.5f, 0.5f), overscroll.getNormalizedOffset());
        // Pulling back from a relaxed edge takes nothing. (The platform's edge effects do not
        // stretch under the test runtime, so the stretched paths are not shown here.)
        assertEquals(0f, overscroll.calculateBottomDelta(pair(0f, 20f)), 0f);

        // With no edge stretched the fling takes all of the velocity; what it leaves, the top edge
        // absorbs.
        flung.clear();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> overscroll.fling(pair(0f, 2000f), record, cont));
        assertEquals(List.of(pair(0f, 2000f)), flung);
        assertTrue(overscroll.getSource().getTopEffect() != null);

        // The pointer input node is reached through the node that getPreviousOffset returns.
        SuspendingPointerInputModifierNode pointer =
                (SuspendingPointerInputModifierNode) ((StretchOverscrollNode) overscroll.getPreviousOffset()).pointerInputNode;
        // A pressed pointer at (40, 10) sets the normalized offset by dividing by the unrounded
        // size, 199.6 by 100.4.
        pointer.onPointerEvent(new PointerEvent(1, 1, List.of(new PointerInputChange(1, 0, pair(40f, 10f), true, false))),
                PointerEventPass.Main, 0L);
        assertEquals(pair(40f / 199.6f, 10f / 100.4f), overscroll.getNormalizedOffset());
        pointer.onPointerEvent(new PointerEvent(3, 1, List.of(new PointerInputChange(1, 16, pair(60f, 30f), true, true))),
                PointerEventPass.Main, 0L);
        // Idling the main looper lets queued work from the second event run before the offset is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(pair(60f / 199.6f, 30f / 100.4f), overscroll.getNormalizedOffset());
        // The pointer handler's controller is the same EdgeEffectController instance.
        assertSame(overscroll, ((ControllerLambda) pointer.pointerInputEventHandler).controller);
    }
}
