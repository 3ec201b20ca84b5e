/*
 * Drives VelocityTracking against a DragGestureNode attached to a LayoutNode, reading the drag
 * events the node queues, and feeds a scripted pointer sequence into a
 * SuspendingPointerInputModifierNode running the text selection gesture, recording the
 * TextDragObserver callbacks in order. Positions travel as longs with x in the high 32 bits and y
 * in the low 32 bits, which pair builds and y reads back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.node.LayoutNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureCopiesTest {

    static long pair(float x, float y) {
        return LayoutCopiesTest.pair(x, y);
    }

    /**
     * Reads the low 32 bits as float bits, the y half of a packed pair.
     */
    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /**
     * The node accepts only a pointer type whose value is 1, and only when touchMayDrag is true;
     * the layout comes back through the array so a test can move the node later.
     */
    static DragGestureNode attachedDragNode(boolean touchMayDrag, LayoutNode[] layout) {
        DragGestureNode node = new DragGestureNode(type -> touchMayDrag && type.value == 1, Orientation.Vertical) { };
        layout[0] = new LayoutNode();
        layout[0].setModifier(new LayoutCopiesTest.Given<>(node));
        layout[0].attach(NodeCopiesTest.OWNER);
        return node;
    }

    @Test
    public void dragDeltasAbove2PxAreAveragedOverTheLastThree() {
        LayoutNode[] layout = new LayoutNode[1];
        DragGestureNode node = attachedDragNode(true, layout);
        VelocityTracking tracking = new VelocityTracking(node);
        try {
            // Before onFlingStart no tracker exists, so asking for it throws.
            tracking.getVelocityTracker();
            throw new AssertionError("no tracker yet");
        } catch (IllegalStateException expected) {
            assertEquals("Velocity Tracker not initialized.", expected.getMessage());
        }
        PointerInputChange down = new PointerInputChange(1, 0, pair(5f, 5f), true);
        // Starts the drag with the down at y 5 and the change at y 25; the started event's point
        // is expected at y 20.
        tracking.onFlingStart(down, new PointerInputChange(1, 10, pair(5f, 25f), true), new PointerEvent(3, 1), pair(0f, 5f));
        DragEvent.DragStarted started = (DragEvent.DragStarted) node.events.removeFirstOrNull();
        assertEquals(20f, y(started.startPoint), 0f);

        PointerEvent move = new PointerEvent(3, 1);
        // A 1.5 px delta is under the 2 px threshold and queues no DragDelta.
        tracking.addVelocitySample(down, move, pair(0f, 1.5f));
        assertNull(node.events.removeFirstOrNull());
        float[] averages = new float[4];
        float[] deltas = {3f, 6f, 9f, 12f};
        // Each sample above 2 px queues a delta that is the mean of the last three such deltas: 3
        // gives 3, then (3+6)/2 = 4.5, (3+6+9)/3 = 6 and (6+9+12)/3 = 9, the 1.5 never counting.
        for (int i = 0; i < 4; i++) {
            tracking.addVelocitySample(down, move, pair(0f, deltas[i]));
            DragEvent.DragDelta delta = (DragEvent.DragDelta) node.events.removeFirstOrNull();
            averages[i] = y(delta.delta);
            assertTrue(delta.isIndirectPointerEvent);
        }
        assertEquals(3f, averages[0], 0f);
        assertEquals(4.5f, averages[1], 0f);
        assertEquals(6f, averages[2], 0f);
        assertEquals(9f, averages[3], 0f);
        assertEquals(5, tracking.getVelocityTracker().samples.size());

        // The node moving 7 px in the root between samples adds to the offset of the next ones.
        layout[0].getOuterCoordinator().position = ((long) 0 << 32) | 7;
        // The position set above is two ints packed, not float bits, so the node moved by a whole
        // 7 px.
        tracking.addVelocitySample(down, move, pair(0f, 3f));
        assertEquals(7f, y(tracking.accumulatedOffset), 0f);
    }

    @Test
    public void aPointerThatMayNotDragStartsNothing() {
        LayoutNode[] layout = new LayoutNode[1];
        DragGestureNode node = attachedDragNode(false, layout);
        VelocityTracking tracking = new VelocityTracking(node);
        PointerInputChange down = new PointerInputChange(1, 0, pair(5f, 5f), true);
        // With the predicate rejecting every pointer, even a fling start queues no event.
        tracking.onFlingStart(down, down, new PointerEvent(3, 1), 0L);
        assertNull(node.events.removeFirstOrNull());
    }

    @Test
    public void selectionGesturesReportTheDownTheDragAndTheUp() {
        List<String> seen = new ArrayList<>();
        TextDragObserver observer = new TextDragObserver() {
            @Override public void onDown(long point) { seen.add("down " + Float.intBitsToFloat((int) (point >> 32))); }
            @Override public void onUp() { seen.add("up"); }
            @Override public void onStart(long startPoint) { seen.add("start " + Float.intBitsToFloat((int) (startPoint >> 32))); }
            @Override public void onDrag(long delta) { seen.add("drag " + Float.intBitsToFloat((int) (delta >> 32))); }
            @Override public void onStop() { seen.add("stop"); }
            @Override public void onCancel() { seen.add("cancel"); }
        };
        SuspendingPointerInputModifierNode[] node = new SuspendingPointerInputModifierNode[1];
        // The array lets the lambda reach the node's own coroutine scope, which exists only after
        // the node is built.
        node[0] = new SuspendingPointerInputModifierNode(null, null,
                (scope, cont) -> CoroutineTaskKt.runVariantZero(node[0].getCoroutineScope(), scope, observer, cont));
        // Each row gives the PointerEvent's first argument, then the x, then the change's two
        // pressed flags; y stays at 10.
        long[][] moves = {{1, 10, 1, 0}, {3, 12, 1, 1}, {3, 30, 1, 1}, {3, 35, 1, 1}, {2, 35, 0, 1}};
        // The drag starts only at x 30 and is reported from the down point 10, so its first delta
        // is 30 - 10 = 20, then 5 for the move to 35; the release reports up before stop.
        for (long[] move : moves) {
            PointerInputChange change = new PointerInputChange(1, 0, pair(move[1], 10f), move[2] == 1, move[3] == 1);
            node[0].onPointerEvent(new PointerEvent((int) move[0], 1, List.of(change)), PointerEventPass.Main, 0L);
        }
        // A move within the 8 px touch slop does not start the drag.
        assertEquals(List.of("down 10.0", "start 10.0", "drag 20.0", "drag 5.0", "up", "stop"), seen);
    }
}
