/*
 * Sizes a layout from a painter's intrinsic size and draws that painter, scaled by contentScale
 * and placed by alignment, beneath the content. measure and all four intrinsic queries go through
 * computeScaledSize, which raises the minimum constraints to the scaled painter size, and draw
 * applies the same ContentScale to the laid-out size. The public fields are read on every pass,
 * and the node opts out of automatic invalidation.
 */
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

public final class PainterModifier extends Modifier.Node implements DrawModifierNode, LayoutModifierNode {
    public Painter painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    /**
     * Size packs width in the high 32 bits and height in the low 32 as floats. The height is
     * finite when its bits, sign masked off, are below 0x7F800000, which excludes infinity and
     * NaN; the special packed value also tested in hasIntrinsicSize counts as not finite. Example:
     * a height of Float.POSITIVE_INFINITY has bits 0x7F800000 and is rejected.
     */
    public static boolean isHeightFinite(long size) {
        return !Size.equals(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Same test applied to the width in the high 32 bits.
     */
    public static boolean isWidthFinite(long size) {
        return !Size.equals(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * True only when sizeToIntrinsics is set and the painter's intrinsic size is not that special
     * packed value.
     */
    public final boolean hasIntrinsicSize() {
        return sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    /**
     * Returns constraints whose maximum is kept and whose minimum is raised to the painter's size
     * scaled by contentScale, clamped into the incoming range.
     */
    public final long computeScaledSize(long constraints) {
        float sourceWidth;
        float sourceHeight;
        boolean isBounded = Constraints.getHasBoundedWidth(constraints) && Constraints.getHasBoundedHeight(constraints);
        boolean isFixed = Constraints.getHasFixedWidth(constraints) && Constraints.getHasFixedHeight(constraints);
        // Fixed constraints, or bounded ones with no intrinsics to honour, leave no room for the
        // painter's size, so the content takes the maximum without asking it.
        if ((!hasIntrinsicSize() && isBounded) || isFixed) {
            return Constraints.copy(constraints, Constraints.getMaxWidth(constraints), Constraints.getMaxWidth(constraints), Constraints.getMaxHeight(constraints), Constraints.getMaxHeight(constraints));
        }
        long intrinsicSize = this.painter.getIntrinsicSize();
        // An infinite intrinsic dimension falls back to the constraint minimum on that axis.
        int width = isWidthFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : Constraints.getMinWidth(constraints);
        int height = isHeightFinite(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : Constraints.getMinHeight(constraints);
        // Clamps both values into the constraint range, so a 300-wide painter under a 200 maximum
        // gives 200.
        int constrainedWidth = ConstraintsKt.constrainWidth(constraints, width);
        int constrainedHeight = ConstraintsKt.constrainHeight(constraints, height);
        // Pack the constrained width and height as floats into one long
        long scaledSize = (long) Float.floatToRawIntBits(constrainedWidth) << 32 | Float.floatToRawIntBits(constrainedHeight) & 4294967295L;
        // The painter's own size, with infinite axes replaced by the clamped value, is scaled to
        // fit the clamped size; a zero clamped side gives size zero without calling computeScale.
        if (hasIntrinsicSize()) {
            if (!isWidthFinite(this.painter.getIntrinsicSize())) {
                sourceWidth = Float.intBitsToFloat((int) (scaledSize >> 32));
            } else {
                sourceWidth = Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            }
            if (!isHeightFinite(this.painter.getIntrinsicSize())) {
                sourceHeight = Float.intBitsToFloat((int) (scaledSize & 4294967295L));
            } else {
                sourceHeight = Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
            }
            long sourceSize = (long) Float.floatToRawIntBits(sourceWidth) << 32 | Float.floatToRawIntBits(sourceHeight) & 4294967295L;
            if (Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0f || Float.intBitsToFloat((int) (scaledSize & 4294967295L)) == 0.0f) {
                scaledSize = 0;
            } else {
                // Example: a 100x50 painter under unbounded constraints clamps to 100x50,
                // ContentScale.Fit yields scale 1, and the minimum becomes 100x50.
                scaledSize = ScaleFactorKt.times(sourceSize, this.contentScale.computeScale(sourceSize, scaledSize));
            }
        }
        // Only the minimum changes; rounding and clamping again keeps it inside the original
        // range.
        return Constraints.copy(constraints, ConstraintsKt.constrainWidth(constraints, Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))), Constraints.getMaxWidth(constraints),
                ConstraintsKt.constrainHeight(constraints, Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L)))), Constraints.getMaxHeight(constraints));
    }

    @Override
    public final void draw(ContentDrawScope drawScope) {
        DrawContext drawContext = drawScope.getDrawContext();
        long intrinsicSize = this.painter.getIntrinsicSize();
        // Each infinite painter axis takes the drawn area's size on that axis.
        float painterWidth = isWidthFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        float painterHeight = isHeightFinite(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L));
        long painterSize = (long) Float.floatToRawIntBits(painterWidth) << 32 | Float.floatToRawIntBits(painterHeight) & 4294967295L;
        float layerWidth = Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        long layerHeightBits = drawContext.getSize() & 4294967295L;
        long drawSize = 0;
        // A zero-width or zero-height area skips computeScale and draws at size zero.
        if (!(layerWidth == 0.0f) && Float.intBitsToFloat((int) layerHeightBits) != 0.0f) {
            drawSize = ScaleFactorKt.times(painterSize, this.contentScale.computeScale(painterSize, drawContext.getSize()));
        }
        // Both sizes are rounded to whole pixels and packed as int pairs for Alignment.align,
        // whose result holds x in the high half and y in the low half.
        long roundedDrawSize = (long) Math.round(Float.intBitsToFloat((int) (drawSize >> 32))) << 32 | Math.round(Float.intBitsToFloat((int) (drawSize & 4294967295L))) & 4294967295L;
        long roundedLayerSize = (long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L))) & 4294967295L;
        long alignOffset = this.alignment.align(roundedDrawSize, roundedLayerSize, drawScope.getLayoutDirection());
        float offsetX = (int) (alignOffset >> 32);
        float offsetY = (int) (alignOffset & 4294967295L);
        // The translate is undone in finally, so an exception from painter.draw does not leave the
        // canvas shifted; the content is then drawn on top, untranslated.
        drawContext.getCanvas().translate(offsetX, offsetY);
        try {
            this.painter.draw(drawScope, drawSize, this.alpha, this.colorFilter);
        } finally {
            drawContext.getCanvas().translate(-offsetX, -offsetY);
        }
        drawScope.drawContent();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int height) {
        // Each intrinsic query fixes the given dimension, leaves the other unbounded, and returns
        // the larger of the scaled painter minimum and the child's own answer; without an
        // intrinsic size the child's answer is returned directly.
        if (hasIntrinsicSize()) {
            long scaledConstraints = computeScaledSize(ConstraintsKt.Constraints(0, Constraints.Infinity, 0, height));
            int contentWidth = measurable.minIntrinsicWidth(height);
            return Math.max(Constraints.getMinWidth(scaledConstraints), contentWidth);
        }
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int width) {
        if (hasIntrinsicSize()) {
            long scaledConstraints = computeScaledSize(ConstraintsKt.Constraints(0, width, 0, Constraints.Infinity));
            int contentHeight = measurable.minIntrinsicHeight(width);
            return Math.max(Constraints.getMinHeight(scaledConstraints), contentHeight);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int width) {
        if (hasIntrinsicSize()) {
            long scaledConstraints = computeScaledSize(ConstraintsKt.Constraints(0, width, 0, Constraints.Infinity));
            int contentHeight = measurable.maxIntrinsicHeight(width);
            return Math.max(Constraints.getMinHeight(scaledConstraints), contentHeight);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int height) {
        if (hasIntrinsicSize()) {
            long scaledConstraints = computeScaledSize(ConstraintsKt.Constraints(0, Constraints.Infinity, 0, height));
            int contentWidth = measurable.maxIntrinsicWidth(height);
            return Math.max(Constraints.getMinWidth(scaledConstraints), contentWidth);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The child is measured with the adjusted constraints and the layout takes the child's
        // size, so it is at least the scaled painter size where the constraints allow.
        Placeable placeable = measurable.measure(computeScaledSize(constraints));
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        PlacementLambda placementBlock = new PlacementLambda(placeable, 5);
        Map emptyMap = MapsKt.emptyMap();
        return measureScope.layout(width, height, emptyMap, placementBlock);
    }

    @Override
    public final void onReset() {
    }

    /**
     * Returning false stops Compose from invalidating layout and draw automatically when this node
     * is updated.
     */
    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
