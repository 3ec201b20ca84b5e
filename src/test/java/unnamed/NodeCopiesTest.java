/*
 * Robolectric tests for several Compose node pieces. SnapshotKey updates its KeyNode in place.
 * InsetsNode values flow down a LayoutNode tree. PointerHoverIconModifierNode sets the view's
 * pointer icon, SessionManager turns hover events into Enter and Exit interactions, and
 * VectorComponent tracks invalidation and draws its root scaled. Shared helpers give the tests
 * what they need: OWNER to attach trees to, Insets as comparable values, insetsLayout to host an
 * InsetsNode, and Recording to capture emits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.ui.input.pointer.AndroidPointerIconType;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.TraversableNodeKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.WindowInsets;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NodeCopiesTest {

    /**
     * Gives root.attach a target whose callbacks all do nothing, so only the nodes' own attach
     * logic has effects.
     */
    static final Owner OWNER = new Owner() {
        @Override public void onAttach(LayoutNode node) { }
        @Override public void onDetach(LayoutNode node) { }
        @Override public void onRequestLayout(LayoutNode node) { }
    };

    @Test
    public void snapshotKeyUpdatesItsNodeOnlyWhenTheKeyChanges() {
        LayoutNode node = new LayoutNode();
        node.setModifier(new SnapshotKey("a"));
        KeyNode keyNode = (KeyNode) node.nodeChain.head;
        assertEquals("a", keyNode.key);
        // Reuse follows equality, not identity: an equal but distinct "a" keeps the same KeyNode
        // at version 0. Key b then updates that same node in place and raises version to 1.
        node.setModifier(new SnapshotKey(new String("a")));
        assertSame(keyNode, node.nodeChain.head);
        assertEquals(0, keyNode.version);
        node.setModifier(new SnapshotKey("b"));
        assertSame(keyNode, node.nodeChain.head);
        assertEquals("b", keyNode.key);
        assertEquals(1, keyNode.version);
    }

    /**
     * Minimal WindowInsets carrying only a name, so each instance can be checked by identity with
     * assertSame.
     */
    static final class Insets implements WindowInsets {
        final String name;
        Insets(String name) { this.name = name; }
    }

    /**
     * Sets LayoutCopiesTest.Given of the InsetsNode as the modifier of a new LayoutNode.
     */
    static LayoutNode insetsLayout(InsetsNode insets) {
        LayoutNode node = new LayoutNode();
        node.setModifier(new LayoutCopiesTest.Given<>(insets));
        return node;
    }

    @Test
    public void insetsGoDownToTheNearestInsetsNodesAndUpFromTheNearestAncestor() {
        InsetsNode top = new InsetsNode(new Insets("top"));
        InsetsNode middle = new InsetsNode(new Insets("middle"));
        InsetsNode bottom = new InsetsNode(new Insets("bottom"));
        LayoutNode root = insetsLayout(top);
        LayoutNode child = insetsLayout(middle);
        LayoutNode plain = new LayoutNode();
        root.insertAt(0, child);
        child.insertAt(0, plain);
        // plain carries no InsetsNode, so bottom's nearest insets ancestor is middle, two layout
        // levels up.
        plain.insertAt(0, insetsLayout(bottom));
        root.attach(OWNER);
        // Attaching takes the insets of the nearest insets ancestor, and only that one.
        assertNull(top.parentInsets);
        assertSame(top.insets, middle.parentInsets);
        assertSame(middle.insets, bottom.parentInsets);

        Insets other = new Insets("other");
        top.insets = other;
        // Invalidating top pushes other into middle, which counts one invalidation, going from 0
        // to 1.
        top.invalidateInsets();
        assertSame(other, middle.parentInsets);
        assertEquals(1, middle.invalidations);
        // The middle node passes on its own insets, which did not change.
        assertEquals(0, bottom.invalidations);
        // Unchanged insets are not pushed again.
        top.invalidateInsets();
        assertEquals(1, middle.invalidations);

        // After bottom's parent insets are cleared, walking its ancestors with NodeVisitor(bottom,
        // 1) fills them again from middle, the first InsetsNode above it.
        bottom.parentInsets = null;
        TraversableNodeKt.traverseAncestors(bottom, new NodeVisitor(bottom, 1));
        assertSame(middle.insets, bottom.parentInsets);
    }

    @Test
    public void hoverIconShowsTheNodeIconForMiceAndTheDefaultOnExit() {
        AndroidComposeView view = new AndroidComposeView(RuntimeEnvironment.getApplication());
        PointerHoverIconModifierNode hover = new PointerHoverIconModifierNode(new AndroidPointerIconType(1002), false);
        view.setContent((composer, changed) -> {
            LayoutKt.Layout(null, new LayoutCopiesTest.Given<>(hover), () -> "Box", composer, 0);
            return Unit.INSTANCE;
        });
        // Idling the main looper lets the composition run and attach the hover node before any
        // event is sent.
        ShadowLooper.idleMainLooper();
        assertTrue(hover.isAttached);

        // Neither the (4, 3) event on the Main pass nor the (4, 2) event on the Initial pass sets
        // an icon. Only (4, 2) on Main sets the node's type 1002, and (5, 2) then sets type 1000.
        hover.onPointerEvent(new PointerEvent(4, 3), PointerEventPass.Main, 0L);
        assertNull(view.getPointerIcon());
        hover.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Initial, 0L);
        assertNull(view.getPointerIcon());
        hover.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Main, 0L);
        assertEquals(1002, view.getPointerIcon().getType());
        hover.onPointerEvent(new PointerEvent(5, 2), PointerEventPass.Main, 0L);
        assertEquals(1000, view.getPointerIcon().getType());
        assertEquals("androidx.compose.ui.input.pointer.PointerHoverIcon", hover.getTraverseKey());
    }

    /**
     * Records every emitted Interaction. When suspends is set, emit returns the
     * COROUTINE_SUSPENDED marker and never resumes the continuation, so the caller's coroutine
     * stays suspended in that emit.
     */
    static final class Recording implements MutableInteractionSource {
        final List<Interaction> emitted = new ArrayList<>();
        boolean suspends;
        @Override public Object emit(Interaction interaction, Continuation<? super Unit> continuation) {
            emitted.add(interaction);
            return suspends ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : Unit.INSTANCE;
        }
        @Override public boolean tryEmit(Interaction interaction) { emitted.add(interaction); return true; }
        /**
         * Throws, so these tests pass only while the code under test emits and never collects.
         */
        @Override public Flow<Interaction> getInteractions() { throw new UnsupportedOperationException(); }
    }

    @Test
    public void hoverEmitsOneEnterAndItsExit() {
        Recording source = new Recording();
        SessionManager hoverable = new SessionManager(source);
        // An Initial-pass event emits nothing. The two identical Main-pass events then yield a
        // single Enter, because the second one finds the session already open.
        hoverable.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Initial, 0L);
        assertTrue(source.emitted.isEmpty());
        hoverable.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Main, 0L);
        hoverable.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Main, 0L);
        // Emits are only seen after idling the main looper, so each count is checked after an
        // idle.
        ShadowLooper.idleMainLooper();
        assertEquals(1, source.emitted.size());
        HoverInteraction.Enter enter = (HoverInteraction.Enter) source.emitted.get(0);
        hoverable.onPointerEvent(new PointerEvent(5, 2), PointerEventPass.Main, 0L);
        ShadowLooper.idleMainLooper();
        // The Exit refers back to the very Enter object that opened the session, and the session
        // is cleared.
        assertSame(enter, ((HoverInteraction.Exit) source.emitted.get(1)).getEnter());
        assertNull(hoverable.getSession());

        hoverable.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Main, 0L);
        ShadowLooper.idleMainLooper();
        // Detaching with an open session emits its Exit, making four interactions: Enter, Exit,
        // Enter, Exit. Cancelling afterwards adds nothing because no session remains.
        hoverable.onDetach();
        assertEquals(4, source.emitted.size());
        assertTrue(source.emitted.get(3) instanceof HoverInteraction.Exit);
        hoverable.onCancelPointerInput();
        assertEquals(4, source.emitted.size());

        // While the enter's emit is suspended, a second enter event emits nothing.
        Recording slow = new Recording();
        slow.suspends = true;
        SessionManager waiting = new SessionManager(slow);
        waiting.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Main, 0L);
        waiting.onPointerEvent(new PointerEvent(4, 2), PointerEventPass.Main, 0L);
        ShadowLooper.idleMainLooper();
        assertEquals(1, slow.emitted.size());
    }

    @Test
    public void vectorComponentInvalidatesAndDrawsItsRootScaled() {
        List<String> calls = new ArrayList<>();
        GroupComponent root = new GroupComponent();
        root.parts.add(scope -> {
            // Records the draw scope's width, taken from the high 32 bits of the packed size and
            // read back as a float.
            calls.add("root " + Float.intBitsToFloat((int) (scope.getSize() >> 32)));
            return Unit.INSTANCE;
        });
        VectorComponent component = new VectorComponent(root);
        int[] invalidations = {0};
        component.invalidateCallback = () -> {
            invalidations[0]++;
            return Unit.INSTANCE;
        };
        component.rootScaleX = 2f;
        component.rootScaleY = 3f;
        LayoutCopiesTest.Recorder canvas = new LayoutCopiesTest.Recorder();
        // Draws on a 24 by 24 canvas with root scales 2 and 3. The component saves, translates by
        // 0, scales by (2, 3), translates back and restores.
        component.draw(new CanvasDrawScope(canvas, LayoutCopiesTest.pair(24f, 24f), LayoutDirection.Ltr));
        // Drawing clears isDirty. Invalidating root sets it again and calls invalidateCallback
        // exactly once.
        assertFalse(component.isDirty);
        root.invalidate();
        assertTrue(component.isDirty);
        assertEquals(1, invalidations[0]);

        // The part's record is appended after the canvas calls, so the expected list checks the
        // canvas sequence and the root's 24-wide scope together, not their interleaving.
        canvas.calls.addAll(calls);
        assertEquals(List.of("save", "translate 0.0,0.0", "scale 2.0,3.0", "translate -0.0,-0.0", "restore", "root 24.0"), canvas.calls);
    }
}
