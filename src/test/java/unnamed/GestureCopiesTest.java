package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.gestures.Orientation;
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

    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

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
            tracking.getVelocityTracker();
            throw new AssertionError("no tracker yet");
        } catch (IllegalStateException expected) {
            assertEquals("Velocity Tracker not initialized.", expected.getMessage());
        }
        PointerInputChange down = new PointerInputChange(1, 0, pair(5f, 5f), true);
        tracking.onFlingStart(down, new PointerInputChange(1, 10, pair(5f, 25f), true), new PointerEvent(3, 1), pair(0f, 5f));
        DragEvent.DragStarted started = (DragEvent.DragStarted) node.events.removeFirstOrNull();
        assertEquals(20f, y(started.startPoint), 0f);

        PointerEvent move = new PointerEvent(3, 1);
        tracking.addVelocitySample(down, move, pair(0f, 1.5f));
        assertNull(node.events.removeFirstOrNull());
        float[] averages = new float[4];
        float[] deltas = {3f, 6f, 9f, 12f};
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
        tracking.addVelocitySample(down, move, pair(0f, 3f));
        assertEquals(7f, y(tracking.accumulatedOffset), 0f);
    }

    @Test
    public void aPointerThatMayNotDragStartsNothing() {
        LayoutNode[] layout = new LayoutNode[1];
        DragGestureNode node = attachedDragNode(false, layout);
        VelocityTracking tracking = new VelocityTracking(node);
        PointerInputChange down = new PointerInputChange(1, 0, pair(5f, 5f), true);
        tracking.onFlingStart(down, down, new PointerEvent(3, 1), 0L);
        assertNull(node.events.removeFirstOrNull());
    }
}
