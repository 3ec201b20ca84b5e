/*
 * Runs suspending pieces of the app under runBlocking and checks what they produce: a timeout
 * helper, ForwardingCollector in its dropping, context and flag-writing forms,
 * ChannelFlowTransformLatest, ScopedSuspendLambda with ActionOwner, and ContextScope. Every
 * coroutine test goes through run, which blocks the JUnit thread until the block finishes, so
 * results can be asserted right after each call. The tests share no state; each builds its own
 * collectors, lists and jobs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The kotlinx copies: dropWhile, the context collector, transformLatest, the scope and the lambdas. */
@RunWith(RobolectricTestRunner.class)
public class FlowCopiesTest {

    /**
     * Blocks the calling thread in an event loop until block completes and returns its value; the
     * block gets the scope and a Continuation as untyped arguments, so each lambda casts cont
     * before handing it to a suspending call.
     */
    private static Object run(Function2<Object, Object, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void timeoutOrNullGivesNullOnlyForItsOwnTimeout() throws InterruptedException {
        Function2<Object, Object, Object> slow = (scope, cont) -> DelayKt.delay(1_000L, (Continuation) cont);
        Function2<Object, Object, Object> quick = (scope, cont) -> "feito";
        // The slow block would delay 1000 ms, far beyond the 50 ms limit, so the helper returns
        // null.
        assertEquals(null, run((scope, cont) -> UrlUtils.timeoutOrNull(50L, slow, (Continuation) cont)));
        // The quick block returns without suspending, so its value comes back well within 1000 ms.
        assertEquals("feito", run((scope, cont) -> UrlUtils.timeoutOrNull(1_000L, quick, (Continuation) cont)));
        // A limit of 0 gives null even though the quick block never suspends.
        assertEquals(null, run((scope, cont) -> UrlUtils.timeoutOrNull(0L, quick, (Continuation) cont)));
    }

    @Test
    public void dropWhileForwardsFromTheFirstValueThatFails() throws InterruptedException {
        List<Object> out = new ArrayList<>();
        FlowCollector<Object> downstream = (value, cont) -> { out.add(value); return Unit.INSTANCE; };
        // Values below 3 are dropped; the expected 3, 1, 4 shows that once 3 fails the check, the
        // later 1 is forwarded too, so the check stops applying after dropping ends.
        Function2<Object, Object, Object> below3 = (value, cont) -> (Integer) value < 3;
        ForwardingCollector dropping = new ForwardingCollector(new Ref.BooleanRef(), downstream, below3, 1);
        run((scope, cont) -> FlowKt.flowOf(1, 2, 3, 1, 4).collect(dropping, (Continuation) cont));
        assertEquals(List.of(3, 1, 4), out);
    }

    @Test
    public void contextCollectorEmitsInItsContext() throws InterruptedException {
        List<Object> names = new ArrayList<>();
        FlowCollector<Object> downstream = (value, cont) -> {
            // runBlocking's own context carries no CoroutineName, so get would return null and
            // this line would throw unless emit runs in the collector's context; each value is
            // tagged with the name it sees.
            names.add(value + "@" + cont.getContext().get(CoroutineName.Key).getName());
            return Unit.INSTANCE;
        };
        ForwardingCollector inGuide = new ForwardingCollector(downstream, new CoroutineName("guia"));
        run((scope, cont) -> FlowKt.flowOf("a", "b").collect(inGuide, (Continuation) cont));
        assertEquals(List.of("a@guia", "b@guia"), names);
    }

    @Test
    public void flagCollectorCombinesTheFlagWithTheCheck() throws InterruptedException {
        // The flag starts null and is overwritten on every emit.
        MutableState<Object> flag = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> check = SnapshotStateKt.mutableStateOf((Function2<Object, Object, Object>) (a, b) -> a.equals(b),
                SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> other = SnapshotStateKt.mutableStateOf("x", SnapshotStateKt.structuralEqualityPolicy());
        // Pairs a fixed current value of "x" with the other state, which the test changes between
        // emits.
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
        ForwardingCollector combining = new ForwardingCollector(flag, pair, check, 0);
        // Emitting true while both sides are "x" and the check reports them equal sets the flag
        // true.
        run((scope, cont) -> combining.emit(true, (Continuation) cont));
        assertEquals(true, flag.getValue());
        other.setValue("y");
        // With the other state at "y" the check fails, so the same true emit now writes false: the
        // flag is the emitted value combined with the check.
        run((scope, cont) -> combining.emit(true, (Continuation) cont));
        assertEquals(false, flag.getValue());
        other.setValue("x");
        // With the states equal again, an emitted false still writes false, so both parts must
        // hold for true.
        run((scope, cont) -> combining.emit(false, (Continuation) cont));
        assertEquals(false, flag.getValue());
    }

    @Test
    public void transformLatestCancelsThePreviousBlock() throws InterruptedException {
        List<Object> out = new ArrayList<>();
        List<Job> blocks = new ArrayList<>();
        // Records the Job of each block it runs; the blocks for 1 and 2 suspend until cancelled,
        // and only the block for 3 emits, writing 30.
        Function3<Object, Object, Object, Object> transform = (collector, value, cont) -> {
            blocks.add(JobKt.getJob(((Continuation) cont).getContext()));
            if ((Integer) value < 3) {
                return DelayKt.awaitCancellation((Continuation) cont);
            }
            return ((FlowCollector) collector).emit((Integer) value * 10, (Continuation) cont);
        };
        ChannelFlowTransformLatest latest = new ChannelFlowTransformLatest(transform, FlowKt.flowOf(1, 2, 3));
        // toList collects every value the flow emits into out.
        run((scope, cont) -> FlowKt.toList(latest, out, (Continuation) cont));
        // Each new upstream value cancels the block still running for the previous one, so the
        // blocks for 1 and 2 end cancelled, only 30 reaches the list, and the last block, which
        // finished normally, is not cancelled.
        assertEquals(List.of(30), out);
        assertEquals(3, blocks.size());
        assertTrue(blocks.get(0).isCancelled());
        assertTrue(blocks.get(1).isCancelled());
        assertFalse(blocks.get(2).isCancelled());
    }

    @Test
    public void scopedLambdaAwaitsTheActionOfItsCase() throws InterruptedException {
        List<String> ran = new ArrayList<>();
        // The first action records J and returns at once; the second records K and really
        // suspends, returning COROUTINE_SUSPENDED and resuming from a new thread, so runBlocking
        // must wait for that resume before returning.
        ActionOwner owner = new ActionOwner(new ActionOwner.Actions(cont -> { ran.add("J"); return Unit.INSTANCE; }, cont -> {
            ran.add("K");
            // Resuming the intercepted continuation dispatches back onto runBlocking's event loop
            // instead of running the rest on the new thread.
            Continuation resumed = IntrinsicsKt.intercepted((Continuation) cont);
            new Thread(() -> resumed.resumeWith(Unit.INSTANCE)).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }));
        // Case 1 runs the second action and case 0 the first, as the order K then J confirms; both
        // yield Unit, including the one that suspended.
        assertEquals(Unit.INSTANCE, run(new ScopedSuspendLambda(owner, null, 1)));
        assertEquals(Unit.INSTANCE, run(new ScopedSuspendLambda(owner, null, 0)));
        assertEquals(List.of("K", "J"), ran);
    }

    @Test
    public void contextScopeCancelsWhatItLaunched() {
        CompletableJob job = JobKt.Job(null);
        // Dispatchers.Unconfined lets launch run the child at once on this thread up to its first
        // suspension, so no event loop is needed to see it active.
        ContextScope scope = new ContextScope(job.plus(Dispatchers.getUnconfined()));
        Job child = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, cont) -> DelayKt.awaitCancellation((Continuation) cont));
        assertTrue(child.isActive());
        assertTrue(scope.toString().startsWith("CoroutineScope(coroutineContext=["));
        // Cancelling the scope cancels its Job, which cancels the child launched in it and leaves
        // the scope inactive.
        CoroutineScopeKt.cancel(scope, null);
        assertTrue(child.isCancelled());
        assertFalse(CoroutineScopeKt.isActive(scope));
    }
}
