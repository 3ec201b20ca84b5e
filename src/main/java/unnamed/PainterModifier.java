package unnamed;

/**
 * Sizes travel packed in a long, with the width's float bits in the high 32 bits and the height's
 * in the low 32. For 100x50 the long is floatToRawIntBits(100f) << 32 | floatToRawIntBits(50f).
 */
public final class PainterModifier extends ModifierNode implements DrawModifier, LayoutModifier {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public CompositionKey contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    /**
     * True when the packed size is not the sentinel and the height's exponent bits are below the
     * all-ones pattern, so it is neither infinite nor NaN.
     */
    public static boolean isHeightFinite(long size) {
        return !SizeUtils.packedEquals(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Same test as isHeightFinite, applied to the width in the high 32 bits.
     */
    public static boolean isWidthFinite(long size) {
        return !SizeUtils.packedEquals(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Intrinsics count only when sizeToIntrinsics is set and the painter reports something other
     * than the sentinel.
     */
    public final boolean hasIntrinsicSize() {
        return sizeToIntrinsics && this.painter.intrinsicSize() != 9205357640488583168L;
    }

    /**
     * Returns constraints for the wrapped content. They are sized to the painter's intrinsic size,
     * scaled by contentScale and kept within the incoming bounds.
     */
    public final long computeScaledSize(long constraints) {
        float f;
        float f2;
        boolean z = ConstraintUtils.hasBoundedWidth(constraints) && ConstraintUtils.hasFixedWidth(constraints);
        boolean z2 = ConstraintUtils.hasBoundedHeight(constraints) && ConstraintUtils.hasFixedHeight(constraints);
        // A fixed height, or a fixed width with no intrinsics to honour, leaves no room for the
        // painter's size, so the constraints are returned without asking it.
        if ((!hasIntrinsicSize() && z) || z2) {
            return ConstraintUtils.copy(constraints, ConstraintUtils.minWidth(constraints), 0, ConstraintUtils.minHeight(constraints), 0, 10);
        }
        long intrinsicSize = this.painter.intrinsicSize();
        // An infinite intrinsic dimension falls back to the constraint maximum on that axis.
        int width = isWidthFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : ConstraintUtils.maxWidth(constraints);
        int height = isHeightFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : ConstraintUtils.maxHeight(constraints);
        int constrainedWidth = ConstraintMath.constrainWidth(width, constraints);
        int constrainedHeight = ConstraintMath.constrainHeight(height, constraints);
        // Pack the constrained width and height as floats into one long
        long scaledSize = (long) Float.floatToRawIntBits(constrainedWidth) << 32 | Float.floatToRawIntBits(constrainedHeight) & 4294967295L;
        // The source size takes the intrinsic dimension where it is finite and the constrained one
        // elsewhere. Example: intrinsic 200x100 in a 100x100 box; if computeScale gives 0.5, the
        // result is 100x50.
        if (hasIntrinsicSize()) {
            if (!isWidthFinite(this.painter.intrinsicSize())) {
                f = Float.intBitsToFloat((int) (scaledSize >> 32));
            } else {
                f = Float.intBitsToFloat((int) (this.painter.intrinsicSize() >> 32));
            }
            if (!isHeightFinite(this.painter.intrinsicSize())) {
                f2 = Float.intBitsToFloat((int) (scaledSize & 4294967295L));
            } else {
                f2 = Float.intBitsToFloat((int) (this.painter.intrinsicSize() & 4294967295L));
            }
            long sourceSize = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 4294967295L;
            // A zero destination dimension yields a 0x0 size instead of asking contentScale to
            // scale into nothing.
            if (Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0f || Float.intBitsToFloat((int) (scaledSize & 4294967295L)) == 0.0f) {
                scaledSize = 0;
            } else {
                scaledSize = SizeMath.times(sourceSize, this.contentScale.computeScale(sourceSize, scaledSize));
            }
        }
        // The scaled size is rounded and clamped again, so the result never leaves the incoming
        // bounds.
        return ConstraintUtils.copy(constraints, ConstraintMath.constrainWidth(Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))), constraints), 0,
                ConstraintMath.constrainHeight(Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))), constraints), 0, 10);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        DrawContext drawContext = drawScope.context;
        long intrinsicSize = this.painter.intrinsicSize();
        // Infinite painter dimensions fall back to the layer's size on that axis.
        float intBitsToFloat = isWidthFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (drawContext.graphicsLayer.getSize() >> 32));
        float intBitsToFloat1 = isHeightFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (drawContext.graphicsLayer.getSize() & 4294967295L));
        long packed = (long) Float.floatToRawIntBits(intBitsToFloat) << 32 | Float.floatToRawIntBits(intBitsToFloat1) & 4294967295L;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawContext.graphicsLayer.getSize() >> 32));
        long j = drawContext.graphicsLayer.getSize() & 4294967295L;
        long j2 = 0;
        // If either layer dimension is zero, the draw size stays 0x0.
        if (!(intBitsToFloat2 == 0.0f) && Float.intBitsToFloat((int) j) != 0.0f) {
            j2 = SizeMath.times(packed, this.contentScale.computeScale(packed, drawContext.graphicsLayer.getSize()));
        }
        // Both sizes are rounded to ints before alignment, so the offset is in whole pixels.
        long packed2 = (long) Math.round(Float.intBitsToFloat((int) (j2 >> 32))) << 32 | Math.round(Float.intBitsToFloat((int) (j2 & 4294967295L))) & 4294967295L;
        long packed3 = (long) Math.round(Float.intBitsToFloat((int) (drawContext.graphicsLayer.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawContext.graphicsLayer.getSize() & 4294967295L))) & 4294967295L;
        long align2 = this.alignment.align2(packed2, packed3, drawScope.getLayoutDirection());
        float offsetX = (int) (align2 >> 32);
        float offsetY = (int) (align2 & 4294967295L);
        ((DiskCache) drawContext.graphicsLayer.target).translate(offsetX, offsetY);
        // The translate is undone in finally, so a throwing painter still leaves the canvas origin
        // unchanged for drawContent.
        try {
            this.painter.draw(drawScope, j2, this.alpha, this.colorFilter);
        } finally {
            ((DiskCache) drawContext.graphicsLayer.target).translate(-offsetX, -offsetY);
        }
        // Content draws after the painter, on top of it, at the untranslated origin.
        drawScope.drawContent();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Period period, int i) {
        // With intrinsics, this reports the larger of the painter-derived size and the wrapped
        // content's own size. Without them, it defers to the content.
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintMath.createConstraints(0, 0, 0, i, 7));
            int minIntrinsicWidth = period.minIntrinsicWidth(i);
            return Math.max(ConstraintUtils.maxWidth(computeScaledSize), minIntrinsicWidth);
        }
        return period.minIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Period period, int i) {
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintMath.createConstraints(0, i, 0, 0, 13));
            int minIntrinsicHeight = period.minIntrinsicHeight(i);
            return Math.max(ConstraintUtils.maxHeight(computeScaledSize), minIntrinsicHeight);
        }
        return period.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Period period, int i) {
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintMath.createConstraints(0, i, 0, 0, 13));
            int maxIntrinsicHeight = period.maxIntrinsicHeight(i);
            return Math.max(ConstraintUtils.maxHeight(computeScaledSize), maxIntrinsicHeight);
        }
        return period.maxIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Period period, int i) {
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintMath.createConstraints(0, 0, 0, i, 7));
            int maxIntrinsicWidth = period.maxIntrinsicWidth(i);
            return Math.max(ConstraintUtils.maxWidth(computeScaledSize), maxIntrinsicWidth);
        }
        return period.maxIntrinsicWidth(i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Period period, long constraints) {
        // The content is measured against the painter-derived constraints and the layout takes its
        // size. No alignment lines are reported.
        Placeable placeable = period.measure(computeScaledSize(constraints));
        int i = placeable.width;
        int i2 = placeable.height;
        PlacementBlock placementBlock = new PlacementBlock(placeable, 5);
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        return measureScope.layout(i, i2, emptyMap, placementBlock);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
