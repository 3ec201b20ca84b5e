/*
 * Checks ThrowingContinuation as a completion node installed through JobSupport on a
 * CompletableJob, the incomplete-state types around it, and CoroutineStep, a continuation that
 * runs a receiver block once and then passes results to its completion. Completion is driven
 * directly, by completing the job or by calling resumeWith, so every handler and completion call
 * happens inside those calls and can be asserted right after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The job node copies and the restricted coroutine step. */
@RunWith(RobolectricTestRunner.class)
public class JobNodeTest {

    @Test
    public void nodeHearsItsJobsCompletionUntilDisposed() {
        CompletableJob job = JobKt.Job(null);
        JobSupport playback = new JobSupport(job);
        List<Object> heard = new ArrayList<>();
        ThrowingContinuation node = new ThrowingContinuation(cause -> { heard.add(cause); return Unit.INSTANCE; });
        ThrowingContinuation detached = new ThrowingContinuation(cause -> { heard.add("detached"); return Unit.INSTANCE; });
        playback.invokeOnCompletion(node);
        playback.invokeOnCompletion(detached);
        // Disposing before completion removes the second node, so only the first is called below.
        detached.dispose();

        IOException failure = new IOException("falhou");
        job.completeExceptionally(failure);
        // The handler receives the job's failure as its cause.
        assertEquals(List.of(failure), heard);
        // Installing the node set its parent to the JobSupport it was given to.
        assertSame(playback, node.getParent());
        assertTrue(node.toString().matches("ThrowingContinuation@[0-9a-f]+\\[job@[0-9a-f]+]"));

        CompletableJob done = JobKt.Job(null);
        done.complete();
        // On a job that is already complete the handler runs at once with a null cause, making the
        // second entry.
        new JobSupport(done).invokeOnCompletion(node);
        assertEquals(2, heard.size());
        assertNull(heard.get(1));
    }

    @Test
    public void nodeWithoutJobAndIncompleteStates() {
        ThrowingContinuation node = new ThrowingContinuation(cause -> Unit.INSTANCE);
        // A node not yet installed has no job, and reading it throws.
        assertThrows(UninitializedPropertyAccessException.class, node::getJob);
        assertTrue(node.isActive());
        assertNull(node.getCompletionHandle());
        NodeList list = new NodeList();
        // An incomplete state wrapping a NodeList is inactive and exposes that list as its
        // completion handle.
        FixedSourceWrapper inactive = new FixedSourceWrapper(list);
        assertFalse(inactive.isActive());
        assertSame(list, inactive.getCompletionHandle());
        assertEquals("Active", ActiveState.ACTIVE.toString());
    }

    @Test
    public void coroutineStepRunsOnceThenReturnsThenFailsOnAThirdResume() {
        List<Object> results = new ArrayList<>();
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        Object[] seen = new Object[2];
        CoroutineStep step = new CoroutineStep(completion, "recetor", (receiver, cont) -> {
            seen[0] = receiver;
            seen[1] = cont;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        // The first resume runs the block with the receiver and the step itself as continuation;
        // the block suspends, so nothing reaches the completion.
        step.resumeWith(Unit.INSTANCE);
        assertEquals("recetor", seen[0]);
        assertSame(step, seen[1]);
        assertTrue(results.isEmpty());

        // The next resume passes its value straight to the completion.
        step.resumeWith("valor");
        assertEquals(List.of("valor"), results);
        // A third resume reruns nothing; the completion gets a failure carrying an
        // IllegalStateException instead.
        step.resumeWith("outra vez");
        Throwable second = ((Result.Failure) results.get(1)).exception;
        assertTrue(second instanceof IllegalStateException);
        assertEquals("This coroutine had already completed", second.getMessage());

        CoroutineStep failed = new CoroutineStep(completion, "recetor", (receiver, cont) -> "não corre");
        IOException cause = new IOException();
        // Resumed with a failure first, the step forwards the same exception without running the
        // block, yet its label still moves to 1.
        failed.resumeWith(new Result.Failure(cause));
        assertSame(cause, ((Result.Failure) results.get(2)).exception);
        assertEquals(1, failed.label);
    }
}
