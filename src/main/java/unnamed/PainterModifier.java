package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.ScaleFactorKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Sizes travel packed in a long, with the width's float bits in the high 32 bits and the height's
 * in the low 32. For 100x50 the long is floatToRawIntBits(100f) << 32 | floatToRawIntBits(50f).
 */
public final class PainterModifier extends Modifier.Node implements DrawModifierNode, LayoutModifierNode {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    /**
     * True when the packed size is not the sentinel and the height's exponent bits are below the
     * all-ones pattern, so it is neither infinite nor NaN.
     */
    public static boolean isHeightFinite(long size) {
        return !Size.equals(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Same test as isHeightFinite, applied to the width in the high 32 bits.
     */
    public static boolean isWidthFinite(long size) {
        return !Size.equals(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Intrinsics count only when sizeToIntrinsics is set and the painter reports something other
     * than the sentinel.
     */
    public final boolean hasIntrinsicSize() {
        return sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    /**
     * Returns constraints for the wrapped content. They are sized to the painter's intrinsic size,
     * scaled by contentScale and kept within the incoming bounds.
     */
    public final long computeScaledSize(long constraints) {
        float f;
        float f2;
        boolean z = Constraints.getHasBoundedWidth(constraints) && Constraints.getHasBoundedHeight(constraints);
        boolean z2 = Constraints.getHasFixedWidth(constraints) && Constraints.getHasFixedHeight(constraints);
        // Fixed constraints, or bounded ones with no intrinsics to honour, leave no room for the
        // painter's size, so the content takes the maximum without asking it.
        if ((!hasIntrinsicSize() && z) || z2) {
            return Constraints.copy(constraints, Constraints.getMaxWidth(constraints), Constraints.getMaxWidth(constraints), Constraints.getMaxHeight(constraints), Constraints.getMaxHeight(constraints));
        }
        long intrinsicSize = this.painter.getIntrinsicSize();
        // An infinite intrinsic dimension falls back to the constraint minimum on that axis.
        int width = isWidthFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : Constraints.getMinWidth(constraints);
        int height = isHeightFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : Constraints.getMinHeight(constraints);
        int constrainedWidth = ConstraintsKt.constrainWidth(constraints, width);
        int constrainedHeight = ConstraintsKt.constrainHeight(constraints, height);
        // Pack the constrained width and height as floats into one long
        long scaledSize = (long) Float.floatToRawIntBits(constrainedWidth) << 32 | Float.floatToRawIntBits(constrainedHeight) & 4294967295L;
        // The source size takes the intrinsic dimension where it is finite and the constrained one
        // elsewhere. Example: intrinsic 200x100 in a 100x100 box; if computeScale gives 0.5, the
        // result is 100x50.
        if (hasIntrinsicSize()) {
            if (!isWidthFinite(this.painter.getIntrinsicSize())) {
                f = Float.intBitsToFloat((int) (scaledSize >> 32));
            } else {
                f = Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            }
            if (!isHeightFinite(this.painter.getIntrinsicSize())) {
                f2 = Float.intBitsToFloat((int) (scaledSize & 4294967295L));
            } else {
                f2 = Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
            }
            long sourceSize = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 4294967295L;
            // A zero destination dimension yields a 0x0 size instead of asking contentScale to
            // scale into nothing.
            if (Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0f || Float.intBitsToFloat((int) (scaledSize & 4294967295L)) == 0.0f) {
                scaledSize = 0;
            } else {
                scaledSize = ScaleFactorKt.times(sourceSize, this.contentScale.computeScale(sourceSize, scaledSize));
            }
        }
        // The scaled size is rounded and clamped again, so the result never leaves the incoming
        // bounds.
        return Constraints.copy(constraints, ConstraintsKt.constrainWidth(constraints, Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))), Constraints.getMaxWidth(constraints),
                ConstraintsKt.constrainHeight(constraints, Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L)))), Constraints.getMaxHeight(constraints));
    }

    @Override
    public final void draw(ContentDrawScope drawScope) {
        DrawContext drawContext = drawScope.getDrawContext();
        long intrinsicSize = this.painter.getIntrinsicSize();
        // Infinite painter dimensions fall back to the layer's size on that axis.
        float intBitsToFloat = isWidthFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        float intBitsToFloat1 = isHeightFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L));
        long packed = (long) Float.floatToRawIntBits(intBitsToFloat) << 32 | Float.floatToRawIntBits(intBitsToFloat1) & 4294967295L;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        long j = drawContext.getSize() & 4294967295L;
        long j2 = 0;
        // If either layer dimension is zero, the draw size stays 0x0.
        if (!(intBitsToFloat2 == 0.0f) && Float.intBitsToFloat((int) j) != 0.0f) {
            j2 = ScaleFactorKt.times(packed, this.contentScale.computeScale(packed, drawContext.getSize()));
        }
        // Both sizes are rounded to ints before alignment, so the offset is in whole pixels.
        long packed2 = (long) Math.round(Float.intBitsToFloat((int) (j2 >> 32))) << 32 | Math.round(Float.intBitsToFloat((int) (j2 & 4294967295L))) & 4294967295L;
        long packed3 = (long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L))) & 4294967295L;
        long align2 = this.alignment.align(packed2, packed3, drawScope.getLayoutDirection());
        float offsetX = (int) (align2 >> 32);
        float offsetY = (int) (align2 & 4294967295L);
        drawContext.getCanvas().translate(offsetX, offsetY);
        // The translate is undone in finally, so a throwing painter still leaves the canvas origin
        // unchanged for drawContent.
        try {
            this.painter.draw(drawScope, j2, this.alpha, this.colorFilter);
        } finally {
            drawContext.getCanvas().translate(-offsetX, -offsetY);
        }
        // Content draws after the painter, on top of it, at the untranslated origin.
        drawScope.drawContent();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable period, int i) {
        // With intrinsics, this reports the larger of the painter-derived size and the wrapped
        // content's own size. Without them, it defers to the content.
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintsKt.Constraints(0, Constraints.Infinity, 0, i));
            int minIntrinsicWidth = period.minIntrinsicWidth(i);
            return Math.max(Constraints.getMinWidth(computeScaledSize), minIntrinsicWidth);
        }
        return period.minIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable period, int i) {
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintsKt.Constraints(0, i, 0, Constraints.Infinity));
            int minIntrinsicHeight = period.minIntrinsicHeight(i);
            return Math.max(Constraints.getMinHeight(computeScaledSize), minIntrinsicHeight);
        }
        return period.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable period, int i) {
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintsKt.Constraints(0, i, 0, Constraints.Infinity));
            int maxIntrinsicHeight = period.maxIntrinsicHeight(i);
            return Math.max(Constraints.getMinHeight(computeScaledSize), maxIntrinsicHeight);
        }
        return period.maxIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable period, int i) {
        if (hasIntrinsicSize()) {
            long computeScaledSize = computeScaledSize(ConstraintsKt.Constraints(0, Constraints.Infinity, 0, i));
            int maxIntrinsicWidth = period.maxIntrinsicWidth(i);
            return Math.max(Constraints.getMinWidth(computeScaledSize), maxIntrinsicWidth);
        }
        return period.maxIntrinsicWidth(i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable period, long constraints) {
        // The content is measured against the painter-derived constraints and the layout takes its
        // size. No alignment lines are reported.
        Placeable placeable = period.measure(computeScaledSize(constraints));
        int i = placeable.getWidth();
        int i2 = placeable.getHeight();
        PlacementLambda placementBlock = new PlacementLambda(placeable, 5);
        Map emptyMap = MapsKt.emptyMap();
        return measureScope.layout(i, i2, emptyMap, placementBlock);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
