/*
 * Tracks drag progress and velocity for one DragGestureNode. Phase objects for drag, fling and
 * idle are created lazily, reused, and made active by pointing currentState at them. onFlingStart
 * creates the VelocityTracker, clears the offset and delta window, records a first sample and may
 * send DragStarted. addVelocitySample then runs per movement: it accumulates the node's own root
 * shift, feeds the tracker and sends the average of the last three large deltas as DragDelta.
 * getVelocityTracker fails until onFlingStart has run.
 */
package unnamed;

import androidx.collection.MutableLongList;
import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.node.DelegatableNodeKt;

public final class VelocityTracking
{
    public final DragGestureNode owner;

    /**
     * Despite its name, holds the node's last root position as a packed Offset. It starts at the
     * unspecified marker, so the first sample adds no shift.
     */
    public long lastTime;

    public DragPhase dragState;

    public DragAccumulator dragHolder;

    public FlingPhase flingState;

    public IdlePhase resetState;

    public TrackingPhase currentState;

    /**
     * Passed, holding a SampleMap, to VelocityUtils.addSample on every recorded sample.
     */
    public final IndexedHolder lowOrderTracker;

    /**
     * Rolling window of up to three packed deltas. Its index is the next slot to overwrite once
     * the window is full.
     */
    public final IndexedHolder highOrderTracker;

    /**
     * Total shift of the node in root coordinates since the last fling start, passed to
     * VelocityUtils.addSample with each sample.
     */
    public long accumulatedOffset;

    public VelocityTracker velocityTracker;

    public PendingPhase pendingState;

    public VelocityTracking(DragGestureNode pointerInputScope)
    {
        owner = pointerInputScope;
        lastTime= 9205357640488583168L;
        IndexedHolder holder = new IndexedHolder(2, (byte)0);
        holder.items = new SampleMap();
        lowOrderTracker = holder;
        // highOrderTracker's items must stay a MutableLongList, because addVelocitySample and
        // onFlingStart cast them to that type.
        IndexedHolder holder2 = new IndexedHolder(5, (byte)0);
        holder2.items = new MutableLongList(16);
        highOrderTracker = holder2;
        accumulatedOffset = 0L;
    }

    public static void resetDragState$default(VelocityTracking tracking, PointerInputChange change,
                                              long position, long offset, int mask) {
        // Following Kotlin's default-argument convention, bit 4 of mask means the caller omitted
        // offset, so it becomes 0L.
        if ((mask & 4) != 0) {
            offset = 0L;
        }
        DragGestureNode node = tracking.owner;
        DragPhase phase = tracking.dragState;
        // Each phase object is created once and then reused, and only its fields change.
        if (phase == null) {
            phase = new DragPhase();
            phase.change = null;
            phase.position = Long.MAX_VALUE;
            phase.handled = false;
            tracking.dragState = phase;
        }
        phase.change = change;
        phase.position = position;
        DragAccumulator accumulator = tracking.dragHolder;
        Orientation axis = node.orientation;
        if (accumulator == null) {
            tracking.dragHolder = new DragAccumulator(axis);
        } else {
            accumulator.axis = axis;
            accumulator.offset = offset;
        }
        phase.handled = false;
        tracking.currentState = phase;
    }

    public final void resetToNotInitialized()
    {
        IdlePhase idle = this.resetState;
        TrackingStatus status = TrackingStatus.NotInitialized;
        if (idle == null) {
            idle = new IdlePhase();
            idle.status = status;
            idle.handled = false;
            this.resetState = idle;
        }
        idle.status = status;
        idle.handled = false;
        this.currentState = idle;
    }

    /**
     * Switches to the fling phase with this change and position and zeroes the accumulator's
     * offset.
     */
    public final void setUpTrackingState(PointerInputChange change, long j, DragAccumulator accumulator) {
        FlingPhase fling = this.flingState;
        if (fling == null) {
            fling = new FlingPhase();
            fling.change = null;
            fling.position = Long.MAX_VALUE;
            this.flingState = fling;
        }
        fling.change = change;
        fling.position = j;
        accumulator.offset = 0L;
        this.currentState = fling;
    }

    /**
     * Calling this before onFlingStart has created the estimator ends in Failures.error.
     */
    public final VelocityTracker getVelocityTracker() {
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            return tracker;
        }
        Failures.error("Velocity Tracker not initialized.");
        return null;
    }

    public final void addVelocitySample(PointerInputChange change, PointerEvent event, long j)
    {
        DragGestureNode node = this.owner;
        long rootPosition = DelegatableNodeKt.requireLayoutCoordinates(node).localToRoot(0L);
        // 9205357640488583168L marks an unspecified position
        if (!Offset.equals(lastTime, 9205357640488583168L) && !Offset.equals(rootPosition, lastTime)) {
            long moved = Offset.minus(rootPosition, lastTime);
            this.accumulatedOffset = Offset.plus(accumulatedOffset, moved);
        }
        this.lastTime = rootPosition;
        Orientation axis = node.orientation;
        axis.getClass();
        // j packs x in the high 32 bits and y in the low 32, and only the component along the axis
        // is tested. For a vertical drag with delta (5, 1.5), the y magnitude 1.5 is not above 2,
        // so nothing is sampled or sent.
        if (java.lang.Math.abs(Float.intBitsToFloat((int)(axis == Orientation.Vertical ? j & 4294967295L : j >> 32))) > 2.0f) {
            VelocityUtils.addSample(getVelocityTracker(), change, node.orientation, event, lowOrderTracker, accumulatedOffset);
            IndexedHolder holder = highOrderTracker;
            MutableLongList samples = (MutableLongList) holder.items;
            int size = samples._size;
            // keeps the last three deltas, overwriting the oldest once full
            if (size == 3) {
                int index = holder.index;
                holder.index = index + 1;
                if (index < 0 || index >= size) {
                    throw new IndexOutOfBoundsException("Index must be between 0 and size");
                }
                long previous = samples.content[index];
                samples.content[index] = j;
            } else {
                samples.add(j);
            }
            if (holder.index == 3) {
                holder.index = 0;
            }

            // Averages x and y separately over the stored deltas. For example, (3, 0), (6, 0), (9,
            // 3) give (6, 1), which is repacked into one long and sent as a drag delta.
            long[] content = samples.content;
            int count = samples._size;
            float sumX = 0.0f;
            for (int k = 0; k < count; k++) {
                sumX += Float.intBitsToFloat((int) (content[k] >> 32));
            }
            int countY = samples._size;
            float avgX = sumX / countY;
            long[] contentY = samples.content;
            float sumY = 0.0f;
            for (int k = 0; k < countY; k++) {
                sumY += Float.intBitsToFloat((int) (contentY[k] & 4294967295L));
            }
            float avgY = sumY / samples._size;
            long pointerVelocity = (((long) Float.floatToRawIntBits(avgX) << 32)) | ((long) Float.floatToRawIntBits(avgY) & 4294967295L);
            node.sendEvent(new DragEvent.DragDelta(pointerVelocity, true));
        }
    }

    /**
     * The estimator is created on the first fling start and kept after that.
     */
    public final void onFlingStart(PointerInputChange down, PointerInputChange current, PointerEvent textDelegate, long time) {
        if (this.velocityTracker == null) {
            this.velocityTracker = new VelocityTracker();
        }
        // Cleared before the first sample, so shifts from an earlier gesture are not carried over.
        this.accumulatedOffset = 0L;
        VelocityUtils.addSample(getVelocityTracker(),
                down, this.owner.orientation, textDelegate, this.lowOrderTracker, this.accumulatedOffset
        );
        long transformedPointerPos = VelocityUtils.positionOf(current,
                this.owner.orientation, textDelegate);
        // The difference between current's transformed position and the time argument, treated as
        // a packed Offset, becomes the DragStarted offset.
        long velocityAfterMove = Offset.minus(transformedPointerPos, time);
        // lastTime is updated and DragStarted is sent only when canDrag accepts PointerType(1).
        if (this.owner.canDrag.invoke(new PointerType(1)).booleanValue()) {
            this.lastTime = DelegatableNodeKt.requireLayoutCoordinates(this.owner).localToRoot(0L);
            this.owner.sendEvent(new DragEvent.DragStarted(velocityAfterMove));
        }
        // Empties the delta window so the next averages use only this gesture's deltas.
        this.highOrderTracker.index = 0;
        ((MutableLongList) this.highOrderTracker.items)._size = 0;
    }
}
