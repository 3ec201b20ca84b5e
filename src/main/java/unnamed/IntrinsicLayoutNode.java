/*
 * Builds the inner coordinator of a layout node, where measuring, intrinsic sizing, drawing, hit
 * testing and alignment-line queries reach the node's own children. Measurement and intrinsics
 * both go through the node's measure policy. Drawing and hit testing walk the z-sorted children,
 * drawing them in list order and hit-testing them from the last index down. An optional
 * LookaheadDelegate is created at construction when the node has a lookahead root, or later
 * through ensureDelegate. When the delegate exists, alignment-line queries go to it. The head
 * Modifier.Node is a TailNode owned by this coordinator and is returned as the chain head.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.DistanceAndFlags;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.HitTestSource;
import androidx.compose.ui.node.IntrinsicsPolicy;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeLayoutDelegate;
import androidx.compose.ui.node.LookaheadDelegate;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.Nodes;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.PointerInputModifierNode;
import androidx.compose.ui.node.TailNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;

import kotlin.jvm.functions.Function1;

public final class IntrinsicLayoutNode extends NodeCoordinator {

    public final TailNode headNode;
    public LookaheadDelegate delegate;

    /**
     * The head TailNode starts with an empty aggregate kind set and points back to this
     * coordinator; the delegate exists from the start only when the node already has a lookahead
     * root.
     */
    public IntrinsicLayoutNode(LayoutNode layoutNode) {
        super(layoutNode);
        headNode = new TailNode();
        headNode.aggregateChildKindSet = 0;
        headNode.coordinator = this;
        delegate = layoutNode.lookaheadRoot != null ? new LookaheadDelegate(this) : null;
    }

    /**
     * Red paint of stroke width 1, set up in the static block, used to outline measured bounds
     * when the owner asks for layout bounds.
     */
    public static final Paint boundsPaint;

    /**
     * Creates the lookahead delegate lazily; calling it again keeps the existing instance.
     */
    @Override
    public void ensureDelegate() {
        if (delegate == null) {
            delegate = new LookaheadDelegate(this);
        }
    }

    @Override
    public LookaheadDelegate getDelegate() {
        return delegate;
    }

    /**
     * Each of the four intrinsic methods reads the measurer from the node's intrinsicsPolicy and
     * passes the outer coordinator of the policy's layout node, its child measurables and the
     * given size.
     */
    @Override
    public int minIntrinsicWidth(int i) {
        IntrinsicsPolicy intrinsicscope = layoutNode.intrinsicsPolicy;
        MeasurePolicy measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = intrinsicscope.layoutNode;
        return measurer.minIntrinsicWidth(layoutnode.nodeChain.outerCoordinator, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public Modifier.Node getHeadNode() {
        return headNode;
    }

    /**
     * For source type 19 the children are always searched; for any other source they are skipped
     * when the collapsed semantics is clearing. Descent happens on a direct bounds hit, or for
     * pointer id 1 within the touch slop.
     */
    @Override
    public void hitTestSubtree(HitTestSource kind, long offset, HitTestResult hitTestResult, int pointerId, boolean isInLayer) {
        boolean withinBounds;
        LayoutNode layoutnode = layoutNode;
        boolean hitTestChildren;
        switch (kind.sourceType) {
            case 19:
                hitTestChildren = true;
                break;

            default:
                SemanticsConfiguration overrides = layoutnode.getCollapsedSemantics();
                hitTestChildren = !(overrides != null && overrides.isClearingSemantics);
                break;
        }
        if (hitTestChildren) {
            if (withinBounds(offset)) {
                withinBounds = true;
            } else
            // a finite distance means the offset lies within the touch slop area
            if (pointerId == 1 && (Float.floatToRawIntBits(distanceToEdge(offset, getHitTestSlop())) & 0x7fffffff) < 2139095040) {
                // A hit found only through the slop is not treated as in-layer for the children.
                isInLayer = false;
                withinBounds = true;
            } else {
                withinBounds = false;
            }
        } else {
            withinBounds = false;
        }
        if (withinBounds) {
            // The result depth is saved here and restored after the loop, because a sibling that
            // shares input moves it.
            int depth = hitTestResult.depth;
            MutableVector children = layoutnode.getZSortedChildren();
            Object aobj[] = children.content;
            // children are visited in reverse z-order; stop once a hit child does not share input with its siblings
            for (int j = children.getSize() - 1; j >= 0; j--) {
                LayoutNode child = (LayoutNode) aobj[j];
                if (child.isPlaced()) {
                    switch (kind.sourceType) {
                        case 19:
                            child.hitTest(offset, hitTestResult, pointerId, isInLayer);
                            break;

                        default:
                            // Other sources convert the offset into the child's space and hit-test
                            // its outer coordinator as semantics with pointer id 1.
                            long position = child.nodeChain.outerCoordinator.fromParentPosition(offset);
                            child.nodeChain.outerCoordinator.hitTest(NodeCoordinator.SEMANTICS_SOURCE, position, hitTestResult, 1, isInLayer);
                            break;
                    }
                    // Sharing is only checked for a direct, in-layer hit outside expanded bounds
                    // (negative distance); any other result keeps the loop going to the next
                    // sibling.
                    long hit = hitTestResult.bestHitDistance();
                    if (DistanceAndFlags.getDistance(hit) < 0.0F && DistanceAndFlags.isInLayer(hit) && !DistanceAndFlags.isInExpandedBounds(hit)) {
                        boolean flag;
                        share:
                        switch (kind.sourceType) {
                            // Finds the first pointer-input head of the child's modifier chain; an
                            // absent or detached head means no sharing, which ends the sibling
                            // loop.
                            case 19: {
                                NodeCoordinator coordinator = child.nodeChain.outerCoordinator;
                                coordinator.getClass();
                                Modifier.Node head = coordinator.head(Nodes.PointerInput);
                                if (head == null || !head.isAttached) {
                                    flag = false;
                                    break;
                                }
                                if (!head.getNode().isAttached)
                                    Failures.error("visitLocalDescendants called on an unattached node");
                                Modifier.Node modifiernode = head.getNode();
                                // Depth-first walk of the local descendants carrying kind bit
                                // 0x10, including nodes delegated to by DelegatingNodes; stack
                                // holds pending branches.
                                if ((modifiernode.aggregateChildKindSet & 0x10) != 0) {
                                    for (; modifiernode != null; modifiernode = modifiernode.getChild())
                                        if ((modifiernode.kindSet & 0x10) != 0) {
                                            Modifier.Node current = modifiernode;
                                            MutableVector stack = null;
                                            while (current != null) {
                                                if (current instanceof PointerInputModifierNode) {
                                                    // One node that shares input with siblings is
                                                    // enough: depth is moved to the last recorded hit so
                                                    // that lower siblings' hits are added after it, and
                                                    // the sibling loop continues.
                                                    if (((PointerInputModifierNode) current).sharePointerInputWithSiblings()) {
                                                        hitTestResult.depth = hitTestResult.values.getSize() - 1;
                                                        flag = true;
                                                        break share;
                                                    }
                                                } else if ((current.kindSet & 0x10) != 0 && current instanceof DelegatingNode) {
                                                    // The first matching delegate becomes current
                                                    // directly; from the second on, both the current
                                                    // node and each extra delegate are pushed and taken
                                                    // back later in reverse order.
                                                    int count = 0;
                                                    for (Modifier.Node delegateNode = ((DelegatingNode) current).delegate; delegateNode != null; delegateNode = delegateNode.getChild())
                                                        if ((delegateNode.kindSet & 0x10) != 0) {
                                                            count++;
                                                            if (count == 1) {
                                                                current = delegateNode;
                                                            } else {
                                                                if (stack == null)
                                                                    stack = new MutableVector(new Modifier.Node[16], 0);
                                                                if (current != null) {
                                                                    stack.add(current);
                                                                    current = null;
                                                                }
                                                                stack.add(delegateNode);
                                                            }
                                                        }

                                                    if (count == 1)
                                                        continue;
                                                }
                                                // Pops the next pending node, or ends the walk when
                                                // the stack is empty.
                                                current = stack == null || stack.isEmpty() ? null : (Modifier.Node) stack.removeAt(stack.getSize() - 1);
                                            }
                                        }

                                }
                                flag = false;
                                break;
                            }

                            default:
                                flag = false;
                                break;
                        }
                        // Without sharing, a direct hit on this child hides the siblings beneath
                        // it.
                        if (!flag)
                            break;
                    }
                }
            }

            hitTestResult.depth = depth;
        }
    }

    @Override
    public int maxIntrinsicWidth(int i) {
        IntrinsicsPolicy intrinsicscope = layoutNode.intrinsicsPolicy;
        MeasurePolicy measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = intrinsicscope.layoutNode;
        return measurer.maxIntrinsicWidth(layoutnode.nodeChain.outerCoordinator, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public int maxIntrinsicHeight(int i) {
        IntrinsicsPolicy intrinsicscope = layoutNode.intrinsicsPolicy;
        MeasurePolicy measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = intrinsicscope.layoutNode;
        return measurer.maxIntrinsicHeight(layoutnode.nodeChain.outerCoordinator, layoutnode.getChildMeasurables(), i);
    }

    /**
     * Children are drawn in z-sorted list order, skipping unplaced ones, so later children paint
     * over earlier ones.
     */
    @Override
    public void drawContent(Canvas canvas, GraphicsLayer layer) {
        LayoutNode layoutnode = layoutNode;
        Owner config = layoutnode.requireOwner();
        MutableVector children = layoutnode.getZSortedChildren();
        Object aobj[] = children.content;
        int i = children.getSize();
        for (int j = 0; j < i; j++) {
            LayoutNode k = (LayoutNode)aobj[j];
            if (k.isPlaced())
                k.draw(canvas, layer);
        }

        // Width sits in the high 32 bits of measuredSize and height in the low 32; for 100×40 the
        // outline runs from (0.5, 0.5) to (99.5, 39.5), keeping the 1-pixel stroke inside the
        // bounds.
        if (config.getShowLayoutBounds()) {
            long l = measuredSize;
            canvas.drawRect(0.5F, 0.5F, (float)((int)(l >> 32)) - 0.5F, (float)((int)(l & 0xffffffffL)) - 0.5F, boundsPaint);
        }
    }

    @Override
    public void placeAt(long l, float f, Function1 eq) {
        placeAtInternal(l, f, eq);
        if (released)
            return;
        layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }

    @Override
    public Placeable measure(long l) {
        // Every child starts this pass marked NotUsed before the measure policy runs, so a usage
        // left over from an earlier pass does not carry over.
        performMeasure(l);
        LayoutNode layoutnode = layoutNode;
        MutableVector children = layoutnode.get_children();
        Object aobj[] = children.content;
        int i = children.getSize();
        for (int j = 0; j < i; j++) {
            LayoutNode k = (LayoutNode)aobj[j];
            LayoutNodeLayoutDelegate.MeasurePassDelegate pass = k.layoutDelegate.measurePassDelegate;
            pass.measuredByParent = LayoutNode.UsageByParent.NotUsed;
        }

        // The policy measures against this coordinator; its result is stored and finishMeasure
        // runs before the coordinator returns itself as the Placeable.
        setMeasureResult(layoutnode.getMeasurePolicy().measure(this, layoutnode.getChildMeasurables(), l));
        finishMeasure();
        return this;
    }

    @Override
    public int minIntrinsicHeight(int i) {
        IntrinsicsPolicy intrinsicscope = layoutNode.intrinsicsPolicy;
        MeasurePolicy measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = intrinsicscope.layoutNode;
        return measurer.minIntrinsicHeight(layoutnode.nodeChain.outerCoordinator, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public int getAlignmentLine(AlignmentLine m) {
        LookaheadDelegate lookaheadDelegate = delegate;
        if (lookaheadDelegate != null)
            return lookaheadDelegate.getAlignmentLine(m);
        LayoutNodeLayoutDelegate.MeasurePassDelegate layoutpass = layoutNode.layoutDelegate.measurePassDelegate;
        AlignmentLines e = layoutpass.alignmentLines;
        if (!layoutpass.duringAlignmentLinesQuery) {
            if (layoutpass.getLayoutState() == LayoutNode.LayoutState.Measuring) {
                e.usedDuringParentMeasurement = true;
                if (e.dirty) {
                    layoutpass.layoutPending = true;
                    layoutpass.childrenLayoutPending = true;
                }
            } else {
                e.usedDuringParentLayout = true;
            }
        }
        // placingForAlignment is raised only while the children are laid out to produce line
        // values, then set back to its earlier value so nested queries are not affected.
        NodeCoordinator ld = layoutpass.getInnerCoordinator();
        boolean flag = ld.placingForAlignment;
        ld.placingForAlignment = true;
        layoutpass.layoutChildren();
        ld.placingForAlignment = flag;
        Integer integer = e.values.get(m);
        // A line the children did not provide gives Integer.MIN_VALUE.
        if (integer != null)
            return integer.intValue();
        else
            return 0x80000000;
    }

    static  {
        Paint o = MediaUiUtils.createPaint();
        o.setColor(Color.Companion.getRed());
        o.setStrokeWidth(1.0F);
        o.setStyle(1);
        boundsPaint = o;
    }
}
