package unnamed;

/**
 * Coordinator that measures a layout node through its measure policy, draws its children in
 * z-order and hit-tests into them.
 */
public final class IntrinsicLayoutNode extends NodeCoordinator {

    public final HeadNode headNode;
    public LayoutDelegate delegate;

    public IntrinsicLayoutNode(LayoutNode layoutNode) {
        super(layoutNode);
        // The head node carries no modifier kinds (kindSet 0) and is owned by this coordinator.
        headNode = new HeadNode();
        headNode.kindSet = 0;
        headNode.owner = this;
        // A delegate exists from the start only when the layout node already has a lookahead
        // delegate. ensureDelegate creates one later on demand.
        delegate = layoutNode.lookaheadDelegate != null ? new LayoutDelegate(this) : null;
    }

    public static final Paint boundsPaint;

    @Override
    public void ensureDelegate() {
        if (delegate == null) {
            delegate = new LayoutDelegate(this);
        }
    }

    @Override
    public BaseLayoutDelegate getDelegate() {
        return delegate;
    }

    @Override
    public int minIntrinsicWidth(int i) {
        IntrinsicScope intrinsicscope = layoutNode.getIntrinsicScope();
        IntrinsicMeasurer measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = (LayoutNode) intrinsicscope.layoutNode;
        // All four intrinsic queries follow this shape: the measurer from the node's intrinsic
        // scope receives the scope node's outer coordinator and its child measurables.
        return measurer.minIntrinsicWidth((NodeCoordinator) layoutnode.nodeChain.coordinator, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public ModifierNode getHeadNode() {
        return headNode;
    }

    @Override
    public void hitTestSubtree(HitTestScope kind, long offset, HitTestResult hitTestResult, int pointerId, boolean isInLayer) {
        boolean withinBounds;
        LayoutNode layoutnode = layoutNode;
        boolean hitTestChildren;
        // Source type 19 always tests children. Any other source skips them when the node's
        // overrides are clearing.
        switch (kind.sourceType) {
            case 19:
                hitTestChildren = true;
                break;

            default:
                Overrides overrides = layoutnode.getOverrides();
                hitTestChildren = !(overrides != null && overrides.clearing);
                break;
        }
        if (hitTestChildren) {
            if (withinBounds(offset)) {
                withinBounds = true;
            } else
            // a finite distance means the offset lies within the touch slop area
            if (pointerId == 1 && (Float.floatToRawIntBits(distanceToEdge(offset, getHitTestSlop())) & 0x7fffffff) < 2139095040) {
                // Only pointer 1 gets the slop fallback. The mask drops the sign bit, and values
                // below 0x7f800000, the IEEE 754 infinity pattern, are finite, so NaN and infinity
                // both fail. Children reached through the slop are tested with isInLayer false.
                isInLayer = false;
                withinBounds = true;
            } else {
                withinBounds = false;
            }
        } else {
            withinBounds = false;
        }
        if (withinBounds) {
            // Depth is saved here and restored after the loop, because a child that shares input
            // with its siblings moves it.
            int depth = hitTestResult.depth;
            MutableVector children = layoutnode.getZSortedChildren();
            Object aobj[] = children.content;
            // children are visited in reverse z-order; stop once a hit child does not share input with its siblings
            for (int j = children.size - 1; j >= 0; j--) {
                LayoutNode child = (LayoutNode) aobj[j];
                if (child.isPlaced()) {
                    switch (kind.sourceType) {
                        case 19:
                            child.hitTest(offset, hitTestResult, pointerId, isInLayer);
                            break;

                        default:
                            // Other sources convert the offset into the child's coordinate space
                            // and test its coordinator as a semantics hit with pointer 1.
                            long position = ((NodeCoordinator) child.nodeChain.coordinator).fromParentPosition(offset);
                            ((NodeCoordinator) child.nodeChain.coordinator).hitTest(NodeCoordinator.SEMANTICS_SOURCE, position, hitTestResult, 1, isInLayer);
                            break;
                    }
                    long hit = hitTestResult.bestHitDistance();
                    // Only a direct hit inside a layer and outside expanded bounds can end the
                    // loop. Anything weaker lets the next sibling be tested.
                    if (Preconditions2.distance(hit) < 0.0F && Preconditions2.isInLayer(hit) && !Preconditions2.isInExpandedBounds(hit)) {
                        boolean flag;
                        share:
                        switch (kind.sourceType) {
                            case 19: {
                                NodeCoordinator coordinator = (NodeCoordinator) child.nodeChain.coordinator;
                                // getClass() throws NullPointerException on a null coordinator.
                                coordinator.getClass();
                                ModifierNode head = coordinator.head(NodeKind.of(16));
                                if (head == null || !head.attached) {
                                    flag = false;
                                    break;
                                }
                                if (!head.node.attached)
                                    Checks.fail("visitLocalDescendants called on an unattached node");
                                ModifierNode modifiernode = head.node;
                                // Bit 0x10 is the same kind as NodeKind.of(16). The aggregate
                                // kindSet gates the whole walk, and selfKindSet picks each node.
                                if ((modifiernode.kindSet & 0x10) != 0) {
                                    for (; modifiernode != null; modifiernode = modifiernode.child)
                                        if ((modifiernode.selfKindSet & 0x10) != 0) {
                                            ModifierNode current = modifiernode;
                                            MutableVector stack = null;
                                            // Depth-first walk over delegates with an explicit
                                            // stack. The first matching delegate continues in
                                            // place, later ones are pushed, and the walk ends when
                                            // popLast yields null.
                                            while (current != null) {
                                                if (current instanceof PointerInputModifierNode) {
                                                    if (((PointerInputModifierNode) current).sharePointerInputWithSiblings()) {
                                                        // The first pointer input node that shares with
                                                        // siblings moves depth to the last recorded hit and
                                                        // lets the loop go on to the next sibling.
                                                        hitTestResult.depth = hitTestResult.values.size - 1;
                                                        flag = true;
                                                        break share;
                                                    }
                                                } else if ((current.selfKindSet & 0x10) != 0 && current instanceof DelegatingNode) {
                                                    int count = 0;
                                                    for (ModifierNode delegateNode = ((DelegatingNode) current).firstDelegate; delegateNode != null; delegateNode = delegateNode.child)
                                                        if ((delegateNode.selfKindSet & 0x10) != 0) {
                                                            count++;
                                                            if (count == 1) {
                                                                current = delegateNode;
                                                            } else {
                                                                if (stack == null)
                                                                    stack = new MutableVector(new ModifierNode[16]);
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
                                                current = IconCache.popLast(stack);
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
                        // Without a sharing pointer input node, the hit child ends the search.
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
        IntrinsicScope intrinsicscope = layoutNode.getIntrinsicScope();
        IntrinsicMeasurer measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = (LayoutNode) intrinsicscope.layoutNode;
        return measurer.maxIntrinsicWidth((NodeCoordinator) layoutnode.nodeChain.coordinator, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public int maxIntrinsicHeight(int i) {
        IntrinsicScope intrinsicscope = layoutNode.getIntrinsicScope();
        IntrinsicMeasurer measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = (LayoutNode) intrinsicscope.layoutNode;
        return measurer.maxIntrinsicHeight((NodeCoordinator) layoutnode.nodeChain.coordinator, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public void drawContent(DrawScope canvas, DrawLayer layer) {
        LayoutNode layoutnode = layoutNode;
        LayoutConfig config = LayoutNodeDrawer.requireOwner(layoutnode);
        MutableVector children = layoutnode.getZSortedChildren();
        Object aobj[] = children.content;
        int i = children.size;
        // Children are drawn in ascending z-order, so later ones paint over earlier ones. Unplaced
        // children are skipped.
        for (int j = 0; j < i; j++) {
            LayoutNode k = (LayoutNode)aobj[j];
            if (k.isPlaced())
                k.draw(canvas, layer);
        }

        if (((ComposeHostView) config).getShowLayoutBounds()) {
            long l = measuredSize;
            // measuredSize packs width in the high 32 bits and height in the low 32. The
            // half-pixel inset keeps the 1-pixel stroke inside the node: 100×40 draws from 0.5,0.5
            // to 99.5,39.5.
            canvas.drawRect(0.5F, 0.5F, (float)((int)(l >> 32)) - 0.5F, (float)((int)(l & 0xffffffffL)) - 0.5F, boundsPaint);
        }
    }

    @Override
    public void placeAt(long l, float f, Function1 eq) {
        placeAtInternal(l, f, eq);
        // A coordinator released during placement does not report onPlaced.
        if (released)
            return;
        layoutNode.layoutDelegate.measurePass.onPlaced();
    }

    @Override
    public Placeable measure(long l) {
        performMeasure(l);
        LayoutNode layoutnode = layoutNode;
        MutableVector children = layoutnode.getChildren();
        Object aobj[] = children.content;
        int i = children.size;
        // Reset before the policy runs, so children it never measures remain NotUsed.
        for (int j = 0; j < i; j++) {
            LayoutNode k = (LayoutNode)aobj[j];
            LayoutPass pass = k.layoutDelegate.measurePass;
            pass.measuredByParent = LayoutUsage.NotUsed;
        }

        setMeasureResult(layoutnode.measurePolicy.measure(this, layoutnode.getChildMeasurables(), l));
        finishMeasure();
        return this;
    }

    @Override
    public int minIntrinsicHeight(int i) {
        IntrinsicScope intrinsicscope = layoutNode.getIntrinsicScope();
        IntrinsicMeasurer measurer = intrinsicscope.getMeasurer();
        LayoutNode layoutnode = (LayoutNode) intrinsicscope.layoutNode;
        return measurer.minIntrinsicHeight((NodeCoordinator) layoutnode.nodeChain.coordinator, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public int getAlignmentLine(AlignmentKey m) {
        LayoutDelegate lookaheadDelegate = delegate;
        // With a lookahead delegate, the query is answered there and none of the state below is
        // touched.
        if (lookaheadDelegate != null)
            return lookaheadDelegate.getAlignmentLine(m);
        LayoutPass layoutpass = layoutNode.layoutDelegate.measurePass;
        PassState e = layoutpass.alignmentLines;
        // A query nested inside another alignment query records no usage. During the parent's
        // measure, dirty lines also schedule layout for this node and its children.
        if (!layoutpass.duringAlignmentLinesQuery) {
            if (layoutpass.nodeDelegate.layoutState == NodeLayoutState.Measuring) {
                e.usedDuringParentMeasurement = true;
                if (e.dirty) {
                    layoutpass.layoutPending = true;
                    layoutpass.childrenLayoutPending = true;
                }
            } else {
                e.usedDuringParentLayout = true;
            }
        }
        LookaheadState ld = layoutpass.getInnerCoordinator();
        boolean flag = ld.placingForAlignment;
        // The previous flag is restored rather than cleared, so a nested call leaves an outer one
        // still placing for alignment.
        ld.placingForAlignment = true;
        layoutpass.layoutChildren();
        ld.placingForAlignment = flag;
        Integer integer = (Integer)e.values.get(m);
        // Integer.MIN_VALUE (0x80000000) when the children's layout produced no value for this
        // line.
        if (integer != null)
            return integer.intValue();
        else
            return 0x80000000;
    }

    static  {
        // Stroke width 1 matches the half-pixel inset used in drawContent.
        Paint o = MediaUiUtils.createPaint();
        o.setColor(ColorPalette.color);
        o.setStrokeWidth(1.0F);
        o.setStyle(1);
        boundsPaint = o;
    }
}
