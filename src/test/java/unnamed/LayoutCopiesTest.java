/*
 * Exercises layout, drawing, hit testing and focus code on hand-built LayoutNode trees without a
 * window. Small test doubles supply a fixed-size MeasurePolicy, a recording Canvas, a painter with
 * a set intrinsic size, pointer input and focus event nodes, and an element that puts a prebuilt
 * node into a modifier chain. Trees are measured and placed by calling the measure pass delegate
 * or the inner coordinator directly, with minimal Owner implementations attached only where
 * needed. Sizes are pixels, SCOPE has density 2, and pair packs offsets and sizes into longs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusInvalidationManager;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.PointerInputModifierNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutCopiesTest {

    /**
     * Puts x's float bits in the high 32 bits and y's in the low 32; the mask stops a negative y,
     * whose sign bit would extend through the whole long, from overwriting x's half.
     */
    static long pair(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /**
     * Density 2 doubles every dp value: 60 dp becomes 120 px below.
     */
    static final MeasureScope SCOPE = new MeasureScope() {
        @Override public float getDensity() { return 2f; }
        @Override public float getFontScale() { return 1f; }
        @Override public LayoutDirection getLayoutDirection() { return LayoutDirection.Ltr; }
    };

    /** A policy that measures its children loosely and gives itself a fixed size and lines. */
    static final class Fixed implements MeasurePolicy {
        final int width;
        final int height;
        final Map<androidx.compose.ui.layout.AlignmentLine, Integer> lines;
        /**
         * How many children, counted from the first, measure takes; the rest are left unmeasured.
         */
        final int measured;
        /**
         * Vertical offset at which every measured child is placed; x is always 0.
         */
        final int childY;

        Fixed(int width, int height, Map<androidx.compose.ui.layout.AlignmentLine, Integer> lines, int measured, int childY) {
            this.width = width;
            this.height = height;
            this.lines = lines;
            this.measured = measured;
            this.childY = childY;
        }

        @Override public String kind() { return "Fixed"; }

        @Override
        public MeasureResult measure(MeasureScope scope, List<? extends Measurable> measurables, long constraints) {
            List<Placeable> placeables = new ArrayList<>();
            // Each measured child may take any size up to this policy's own size.
            for (int i = 0; i < Math.min(measured, measurables.size()); i++) {
                placeables.add(measurables.get(i).measure(ConstraintsKt.Constraints(0, width, 0, height)));
            }
            return scope.layout(width, height, lines, placement -> {
                for (Placeable p : placeables) placement.place(p, 0, childY, 0f);
                return Unit.INSTANCE;
            });
        }

        @Override
        public int minIntrinsicWidth(IntrinsicMeasureScope scope, List<? extends IntrinsicMeasurable> measurables, int height) {
            // Adds one per child, so the intrinsic width shows how many children were passed: 100
            // with two children gives 102.
            return width + measurables.size();
        }
    }

    static LayoutNode node(MeasurePolicy policy) {
        LayoutNode node = new LayoutNode();
        node.setMeasurePolicy(policy);
        return node;
    }


    @Test
    public void minimumSizeRaisesOnlyAZeroMinimumAndKeepsItWithinTheMaximum() {
        MinimumSizeModifier modifier = new MinimumSizeModifier();
        modifier.minWidthDp = 60f;
        modifier.minHeightDp = Float.NaN;
        Measurable child = node(() -> "Box").layoutDelegate.measurePassDelegate;

        // 60 dp is 120 px but the maximum is 80, so the width is capped at 80; the NaN height
        // minimum leaves the height at the child's 0.
        MeasureResult capped = modifier.measure(SCOPE, child, ConstraintsKt.Constraints(0, 80, 0, 50));
        assertEquals(80, capped.getWidth());
        assertEquals(0, capped.getHeight());
        // With room up to 500 the zero minimum is raised to the full 120.
        MeasureResult raised = modifier.measure(SCOPE, child, ConstraintsKt.Constraints(0, 500, 0, 50));
        assertEquals(120, raised.getWidth());
        // A minimum of 10 is already non-zero and is kept.
        MeasureResult kept = modifier.measure(SCOPE, child, ConstraintsKt.Constraints(10, 500, 0, 50));
        assertEquals(10, kept.getWidth());
        // A negative minimum raises nothing, leaving 0.
        modifier.minWidthDp = -5f;
        assertEquals(0, modifier.measure(SCOPE, child, ConstraintsKt.Constraints(0, 500, 0, 50)).getWidth());

        modifier.minWidthDp = 60f;
        // Intrinsic widths report the 120 px minimum, while the intrinsic height, with no height
        // minimum, is the child's 0.
        assertEquals(120, modifier.minIntrinsicWidth(SCOPE, child, 0));
        assertEquals(120, modifier.maxIntrinsicWidth(SCOPE, child, 0));
        assertEquals(0, modifier.minIntrinsicHeight(SCOPE, child, 0));
    }

    /**
     * Records each canvas call as text so a test can compare the order of operations.
     */
    static final class Recorder implements Canvas {
        final List<String> calls = new ArrayList<>();
        @Override public void save() { calls.add("save"); }
        @Override public void restore() { calls.add("restore"); }
        @Override public void translate(float dx, float dy) { calls.add("translate " + dx + "," + dy); }
        @Override public void scale(float sx, float sy) { calls.add("scale " + sx + "," + sy); }
        @Override public void drawRect(float l, float t, float r, float b, Paint paint) { calls.add("rect " + l + "," + t + "," + r + "," + b); }
    }

    static final class Picture extends Painter {
        final long size;
        final List<String> draws;
        Picture(long size, List<String> draws) { this.size = size; this.draws = draws; }
        @Override public long getIntrinsicSize() { return size; }
        /**
         * Records the size the painter is asked to draw at, width then height.
         */
        @Override protected void onDraw(DrawScope scope) {
            long at = scope.getSize();
            draws.add("painter " + Float.intBitsToFloat((int) (at >> 32)) + "x" + Float.intBitsToFloat((int) at));
        }
    }

    @Test
    public void painterSizesItsContentToTheScaledIntrinsicSizeAndDrawsItAligned() {
        Recorder canvas = new Recorder();
        PainterModifier painter = new PainterModifier();
        painter.painter = new Picture(pair(200f, 100f), canvas.calls);
        painter.sizeToIntrinsics = true;
        painter.alignment = Alignment.Companion.getCenter();
        painter.contentScale = ContentScale.Fit;
        painter.alpha = 1f;
        Measurable child = node(() -> "Box").layoutDelegate.measurePassDelegate;

        // Fit scales 200x100 into 100x100 by 0.5, giving 100x50.
        MeasureResult scaled = painter.measure(SCOPE, child, ConstraintsKt.Constraints(0, 100, 0, 100));
        assertEquals(100, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
        // A fixed height alone still leaves the width to the painter: 200x100 fits 80x40.
        MeasureResult fixedHeight = painter.measure(SCOPE, child, ConstraintsKt.Constraints(0, 100, 40, 40));
        assertEquals(80, fixedHeight.getWidth());
        assertEquals(40, fixedHeight.getHeight());
        // At a height of 50 the scaled width is 200 x 50/100 = 100.
        assertEquals(100, painter.minIntrinsicWidth(SCOPE, child, 50));

        // Without sizing to intrinsics the modifier takes the full maximum, 100x100, whatever the
        // painter's size.
        painter.sizeToIntrinsics = false;
        painter.painter = new Picture(pair(50f, 30f), canvas.calls);
        MeasureResult filled = painter.measure(SCOPE, child, ConstraintsKt.Constraints(0, 100, 0, 100));
        assertEquals(100, filled.getWidth());
        assertEquals(100, filled.getHeight());

        painter.painter = new Picture(pair(200f, 100f), canvas.calls);
        CanvasDrawScope drawScope = new CanvasDrawScope(canvas, pair(100f, 100f), LayoutDirection.Ltr);
        painter.draw(new ContentDrawScope() {
            @Override public void drawContent() { canvas.calls.add("content"); }
            @Override public DrawContext getDrawContext() { return drawScope.getDrawContext(); }
            @Override public LayoutDirection getLayoutDirection() { return LayoutDirection.Ltr; }
            @Override public float getDensity() { return 1f; }
            @Override public float getFontScale() { return 1f; }
        });
        // Drawn into 100x100, the 200x100 painter fits at 100x50 and centring puts it 25 down; it
        // draws inside a translate that is undone afterwards, negating 0 giving -0.0, and the
        // content is drawn last, on top.
        assertEquals(List.of("translate 0.0,25.0", "painter 100.0x50.0", "translate -0.0,-25.0", "content"), canvas.calls);
    }

    /**
     * Two values of this line merge by taking the smaller.
     */
    static final HorizontalAlignmentLine BASELINE = new HorizontalAlignmentLine((a, b) -> Math.min(a, b));

    @Test
    public void innerCoordinatorMeasuresThroughThePolicyAndPlacesItsChildren() {
        LayoutNode parent = node(new Fixed(100, 80, Collections.emptyMap(), 1, 5));
        LayoutNode first = node(new Fixed(40, 20, Map.of(BASELINE, 10), 0, 0));
        LayoutNode second = node(() -> "Box");
        parent.insertAt(0, first);
        parent.insertAt(1, second);
        // Marked as used in the measure block beforehand, so the test can see measure reset it.
        second.layoutDelegate.measurePassDelegate.measuredByParent = LayoutNode.UsageByParent.InMeasureBlock;
        NodeCoordinator inner = parent.nodeChain.innerCoordinator;

        // 100 plus one for each of the two children.
        assertEquals(102, inner.minIntrinsicWidth(0));
        inner.measure(ConstraintsKt.Constraints(0, 300, 0, 300));
        assertEquals(100, inner.getWidth());
        assertEquals(LayoutNode.UsageByParent.InMeasureBlock, first.layoutDelegate.measurePassDelegate.measuredByParent);
        // Only the first child is measured, since measured is 1, so the second's usage is reset to
        // NotUsed.
        assertEquals(LayoutNode.UsageByParent.NotUsed, second.layoutDelegate.measurePassDelegate.measuredByParent);

        // A released coordinator ignores placement, so the node stays unplaced.
        inner.released = true;
        inner.placeAt(0L, 0f, null);
        assertFalse(parent.isPlaced());
        inner.released = false;
        inner.placeAt(0L, 0f, null);
        assertTrue(parent.isPlaced());
        assertTrue(first.isPlaced());
        // The unmeasured second child is not placed.
        assertFalse(second.isPlaced());

        // The first child reports its line at 10 and sits 5 lower.
        assertEquals(15, inner.getAlignmentLine(BASELINE));
        // Reading a line during the parent's layout marks the lines as used there.
        assertTrue(parent.layoutDelegate.measurePassDelegate.alignmentLines.usedDuringParentLayout);
        // A line that no child reports gives Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, inner.getAlignmentLine(new HorizontalAlignmentLine((a, b) -> a)));
        inner.ensureDelegate();
        // A value already held in the delegate's lines is returned instead of the one from the
        // children: 3, not 15.
        inner.getDelegate().alignmentLines.put(BASELINE, 3);
        assertEquals(3, inner.getAlignmentLine(BASELINE));
    }

    @Test
    public void innerCoordinatorDrawsPlacedChildrenAndTheBoundsWhenAsked() {
        LayoutNode parent = node(new Fixed(100, 80, Collections.emptyMap(), 1, 5));
        LayoutNode first = node(new Fixed(40, 20, Collections.emptyMap(), 0, 0));
        parent.insertAt(0, first);
        parent.insertAt(1, node(() -> "Box"));
        parent.attach(new Owner() {
            // Turning on layout bounds makes drawContent draw a rectangle around each node.
            @Override public boolean getShowLayoutBounds() { return true; }
            @Override public void onAttach(LayoutNode node) { }
            @Override public void onDetach(LayoutNode node) { }
            @Override public void onRequestLayout(LayoutNode node) { }
        });
        parent.layoutDelegate.measurePassDelegate.measure(ConstraintsKt.Constraints(0, 300, 0, 300));
        parent.layoutDelegate.measurePassDelegate.placeAt(0L, 0f, null);
        Recorder canvas = new Recorder();
        parent.nodeChain.innerCoordinator.drawContent(canvas, null);
        // The first child is drawn inside a translate by its y of 5, its 40x20 bounds inset 0.5 px
        // on each side, and the parent's 100x80 bounds are drawn after the children; the
        // unmeasured second child draws nothing.
        assertEquals(List.of("translate 0.0,5.0", "rect 0.5,0.5,39.5,19.5", "translate -0.0,-5.0", "rect 0.5,0.5,99.5,79.5"), canvas.calls);
    }

    /** A pointer input node, which may share the pointer with its siblings. */
    static final class Pointer extends Modifier.Node implements PointerInputModifierNode {
        final boolean share;
        Pointer(boolean share) { this.share = share; }
        @Override public void onPointerEvent(PointerEvent event, PointerEventPass pass, long bounds) { }
        @Override public void onCancelPointerInput() { }
        @Override public boolean sharePointerInputWithSiblings() { return share; }
    }

    /** An element that hands the chain a node made beforehand. */
    static final class Given<N extends Modifier.Node> extends ModifierNodeElement<N> {
        final N node;
        Given(N node) { this.node = node; }
        @Override public N create() { return node; }
        @Override public void update(N node) { }
        /**
         * Two Given elements are equal only when they hand over the same node instance.
         */
        @Override public boolean equals(Object other) { return other instanceof Given && ((Given<?>) other).node == node; }
        @Override public int hashCode() { return node.hashCode(); }
    }

    /**
     * Builds a 30x30 parent with two 30x30 children at the same spot, the later one on top and the
     * only one that may share the pointer. With clip the children are placed 10 px higher and the
     * parent clips to its bounds; with clearing the parent's semantics clear its children's and
     * the test uses the semantics source instead of pointer input.
     */
    private static HitTestResult hitChildren(boolean shareOnTop, int pointer, long at, boolean clip, boolean clearing) {
        LayoutNode parent = node(new Fixed(30, 30, Collections.emptyMap(), 2, clip ? -10 : 0));
        if (clearing) {
            SemanticsConfiguration semantics = new SemanticsConfiguration();
            semantics.isClearingSemantics = true;
            parent.setModifier(semantics);
        }
        for (boolean share : new boolean[] {false, shareOnTop}) {
            LayoutNode child = node(new Fixed(30, 30, Collections.emptyMap(), 0, 0));
            child.setModifier(new Given<>(new Pointer(share)));
            parent.insertAt(parent.getChildren().size(), child);
        }
        parent.attach(new Owner() {
            @Override public void onAttach(LayoutNode node) { }
            @Override public void onDetach(LayoutNode node) { }
            @Override public void onRequestLayout(LayoutNode node) { }
        });
        parent.layoutDelegate.measurePassDelegate.measure(ConstraintsKt.Constraints(0, 300, 0, 300));
        parent.layoutDelegate.measurePassDelegate.placeAt(0L, 0f, null);
        parent.nodeChain.innerCoordinator.clipToBounds = clip;
        HitTestResult result = new HitTestResult();
        parent.nodeChain.innerCoordinator.hitTestSubtree(clearing ? NodeCoordinator.SEMANTICS_SOURCE : NodeCoordinator.POINTER_INPUT_SOURCE,
                at, result, pointer, true);
        return result;
    }

    @Test
    public void hitTestStopsAtTheTopChildUnlessItSharesThePointer() {
        HitTestResult alone = hitChildren(false, 1, pair(10f, 10f), false, false);
        assertEquals(1, alone.values.getSize());
        // Without sharing, the hit stops at the top child, so only one node is found.
        assertFalse(((Pointer) alone.values.get(0)).share);
        HitTestResult shared = hitChildren(true, 1, pair(10f, 10f), false, false);
        // When the top child shares, the hit goes on to the one below, and the top child comes
        // first.
        assertEquals(2, shared.values.getSize());
        assertTrue(((Pointer) shared.values.get(0)).share);

        // Outside a clipping parent only a touch pointer within the touch slop reaches the children
        // (placed 10 higher); hits there are not in the layer, so each sibling is tried in turn.
        assertEquals(0, hitChildren(false, 2, pair(10f, -5f), true, false).values.getSize());
        // Children placed 10 higher span y -10 to 20, so y -5 is inside a child but above the
        // parent's clip: pointer 2 there finds nothing, pointer 1 finds one, and y -30, outside
        // the child as well, finds nothing.
        assertEquals(1, hitChildren(false, 1, pair(10f, -5f), true, false).values.getSize());
        assertEquals(0, hitChildren(false, 1, pair(10f, -30f), true, false).values.getSize());
        // A semantics test skips the children of a node that clears their semantics.
        assertEquals(0, hitChildren(false, 1, pair(10f, 10f), false, true).values.getSize());
    }

    /**
     * Records every focus state it is told about, in order.
     */
    static final class Events extends Modifier.Node implements FocusEventModifierNode {
        final List<FocusState> states = new ArrayList<>();
        @Override public void onFocusEvent(FocusState state) { states.add(state); }
    }

    @Test
    public void focusInvalidationTellsEventNodesTheirStateUpTheTree() {
        Events aboveParent = new Events();
        FocusTargetNode parentTarget = new FocusTargetNode();
        Events parentEvents = new Events();
        Events childEvents = new Events();
        FocusTargetNode focused = new FocusTargetNode();
        // Never attached to any node, so no focus target lies after it.
        Events elsewhere = new Events();
        LayoutNode parent = node(() -> "Box");
        // Chain order matters here: aboveParent comes before parentTarget, and parentEvents after
        // it, above the child's nodes.
        parent.setModifier(new Given<>(aboveParent).then(new Given<>(parentTarget)).then(new Given<>(parentEvents)));
        LayoutNode child = node(() -> "Box");
        child.setModifier(new Given<>(childEvents).then(new Given<>(focused)));
        parent.insertAt(0, child);
        FocusOwnerImpl owner = new FocusOwnerImpl();
        parent.attach(new Owner() {
            @Override public FocusOwnerImpl getFocusOwner() { return owner; }
            @Override public void onAttach(LayoutNode node) { }
            @Override public void onDetach(LayoutNode node) { }
            @Override public void onRequestLayout(LayoutNode node) { }
        });

        // Focus is set directly: the child's target active and the root an active parent.
        owner.activeFocusTargetNode = focused;
        owner.rootFocusNode.setFocusState(FocusStateImpl.ActiveParent);
        focused.setFocusState(FocusStateImpl.Active);
        FocusInvalidationManager manager = new FocusInvalidationManager(owner);
        for (Events events : List.of(aboveParent, parentEvents, childEvents, elsewhere)) manager.committedFocusTargets.add(events);
        manager.validationRequested = true;
        // Invoking the task runs the manager's invalidateNodes, the commit step checked below.
        Function0 commit = new DispatchTask(0, manager, FocusInvalidationManager.class, "invalidateNodes", "invalidateNodes()V", 0, 0, 2);
        commit.invoke();

        // Each event node is expected to report the first focus target after it in its node or
        // below: both the child's and the parent's events reach the active target, aboveParent
        // reaches parentTarget, an active parent, and the unattached node, reaching none, is told
        // Inactive.
        assertEquals(List.of(FocusStateImpl.Active), childEvents.states);
        assertEquals(List.of(FocusStateImpl.Active), parentEvents.states);
        assertEquals(List.of(FocusStateImpl.ActiveParent), aboveParent.states);
        assertEquals(List.of(FocusStateImpl.Inactive), elsewhere.states);
        // A commit empties the committed set and clears the request flag.
        assertTrue(manager.committedFocusTargets.isEmpty());
        assertFalse(manager.validationRequested);
        assertSame(focused, owner.focusedNode());

        // A target asked to refresh that can no longer focus lets go; with nothing focused, every
        // committed node is told Inactive and focus is cleared.
        focused.canFocus = false;
        manager.requestedFocusTargets.add(focused);
        manager.committedFocusTargets.add(childEvents);
        commit.invoke();
        // The child's events get a second state, Inactive, once focus is gone.
        assertEquals(FocusStateImpl.Inactive, childEvents.states.get(1));
        assertNull(owner.focusedNode());
        // A later commit with only committed nodes also tells them Inactive, since nothing is
        // focused any more.
        manager.committedFocusTargets.add(parentEvents);
        commit.invoke();
        assertEquals(FocusStateImpl.Inactive, parentEvents.states.get(1));
        // The commits empty the requested set as well.
        assertTrue(manager.requestedFocusTargets.isEmpty());
    }

    @Test
    public void dispatchTaskMarksTheViewForContentCaptureAndDisposes() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Invoking this task runs the view's session step, which marks the view important for
        // content capture.
        new DispatchTask(0, view, View.class, "session", "session()", 0, 0, 0).invoke();
        assertEquals(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES, view.getImportantForContentCapture());
        boolean[] disposed = {false};
        // This task calls dispose on the given DisposableHandle.
        new DispatchTask(0, (kotlinx.coroutines.DisposableHandle) () -> disposed[0] = true, Object.class, "dispose", "dispose()V", 0, 0, 4).invoke();
        assertTrue(disposed[0]);
    }
}
