/*
 * A layout modifier node that enforces a minimum width and height on its child without changing
 * the maximums. The four intrinsic methods raise the child's intrinsic sizes to the minimum.
 * measure raises only a zero minimum constraint, then reports the child's own measured size.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.collections.MapsKt;

public final class MinimumSizeModifier extends Modifier.Node implements LayoutModifierNode {
    /**
     * NaN means no minimum on that axis; any other value is in dp and is converted with the
     * scope's roundToPx.
     */
    public float minWidthDp;
    public float minHeightDp;

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        int childWidth = measurable.minIntrinsicWidth(height);
        // With minWidthDp 48 at density 2, minWidth is 96, so a child intrinsic width of 60 is
        // reported as 96.
        int minWidth = Float.isNaN(this.minWidthDp) ? 0 : scope.roundToPx(this.minWidthDp);
        return childWidth < minWidth ? minWidth : childWidth;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        int childHeight = measurable.minIntrinsicHeight(width);
        int minHeight = Float.isNaN(this.minHeightDp) ? 0 : scope.roundToPx(this.minHeightDp);
        return childHeight < minHeight ? minHeight : childHeight;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        // Max intrinsics are raised too, so a parent asking for the largest size never gets less
        // than the minimum.
        int childHeight = measurable.maxIntrinsicHeight(width);
        int minHeight = Float.isNaN(this.minHeightDp) ? 0 : scope.roundToPx(this.minHeightDp);
        return childHeight < minHeight ? minHeight : childHeight;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        int childWidth = measurable.maxIntrinsicWidth(height);
        int minWidth = Float.isNaN(this.minWidthDp) ? 0 : scope.roundToPx(this.minWidthDp);
        return childWidth < minWidth ? minWidth : childWidth;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int minWidth;
        int minHeight;
        // A minimum only applies when the incoming constraints leave it at zero; it is clamped to the maximum.
        if (Float.isNaN(this.minWidthDp) || Constraints.getMinWidth(constraints) != 0) {
            minWidth = Constraints.getMinWidth(constraints);
        } else {
            int requestedWidth = scope.roundToPx(this.minWidthDp);
            int widthLimit = Constraints.getMaxWidth(constraints);
            // A negative request becomes 0 before it is clamped.
            if (requestedWidth < 0) {
                requestedWidth = 0;
            }
            // Example: 48 dp at density 2 is 96 px. With a maximum of 80 the child's minimum is
            // 80; with a maximum of 200 it is 96.
            minWidth = requestedWidth > widthLimit ? widthLimit : requestedWidth;
        }
        int maxWidth = Constraints.getMaxWidth(constraints);
        if (Float.isNaN(this.minHeightDp) || Constraints.getMinHeight(constraints) != 0) {
            minHeight = Constraints.getMinHeight(constraints);
        } else {
            int requestedHeight = scope.roundToPx(this.minHeightDp);
            int heightLimit = Constraints.getMaxHeight(constraints);
            if (requestedHeight < 0) {
                requestedHeight = 0;
            }
            minHeight = requestedHeight > heightLimit ? heightLimit : requestedHeight;
        }
        // The maximums pass through unchanged, so the child can still grow up to them.
        Placeable placeable = measurable.measure(ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, Constraints.getMaxHeight(constraints)));
        // PlacementLambda variant 11 places the measured placeable in a layout of its size.
        return scope.layout(placeable.getWidth(), placeable.getHeight(), MapsKt.emptyMap(), new PlacementLambda(placeable, 11));
    }
}
