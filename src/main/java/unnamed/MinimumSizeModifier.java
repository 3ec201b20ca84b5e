package unnamed;

/**
 * Raises the incoming minimum width and height to minWidthDp and minHeightDp. A NaN value means
 * that axis has no minimum.
 */
public final class MinimumSizeModifier extends ModifierNodeBase implements MeasuringModifier {
    public float minWidthDp;
    public float minHeightDp;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        int childWidth = measurable.minIntrinsicWidth(height);
        // The child's intrinsic width, but never below the rounded minimum. A NaN minimum counts
        // as 0, so the child's value stands.
        int minWidth = Float.isNaN(this.minWidthDp) ? 0 : LayoutUtils.roundToPx(this.minWidthDp, scope);
        return childWidth < minWidth ? minWidth : childWidth;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        int childHeight = measurable.minIntrinsicHeight(width);
        int minHeight = Float.isNaN(this.minHeightDp) ? 0 : LayoutUtils.roundToPx(this.minHeightDp, scope);
        return childHeight < minHeight ? minHeight : childHeight;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        // The max intrinsic height also uses the minimum as a floor, the same way the min
        // intrinsic does.
        int childHeight = measurable.maxIntrinsicHeight(width);
        int minHeight = Float.isNaN(this.minHeightDp) ? 0 : LayoutUtils.roundToPx(this.minHeightDp, scope);
        return childHeight < minHeight ? minHeight : childHeight;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        int childWidth = measurable.maxIntrinsicWidth(height);
        int minWidth = Float.isNaN(this.minWidthDp) ? 0 : LayoutUtils.roundToPx(this.minWidthDp, scope);
        return childWidth < minWidth ? minWidth : childWidth;
    }

    @Override
    public final MeasureOutcome measure(MeasureEnvironment scope, MeasurableItem measurable, long constraints) {
        int minWidth;
        int minHeight;
        // A minimum only applies when the incoming constraints leave it at zero; it is clamped to the maximum.
        if (Float.isNaN(this.minWidthDp) || ConstraintsUtils.minWidth(constraints) != 0) {
            minWidth = ConstraintsUtils.minWidth(constraints);
        } else {
            int requestedWidth = scope.roundToPx(this.minWidthDp);
            int widthLimit = ConstraintsUtils.maxWidth(constraints);
            // A negative rounded value becomes 0. The value is then capped at the maximum. For
            // example, 120 px against a maxWidth of 80 gives a minWidth of 80.
            if (requestedWidth < 0) {
                requestedWidth = 0;
            }
            minWidth = requestedWidth > widthLimit ? widthLimit : requestedWidth;
        }
        // The maximums pass through unchanged, so the child can still grow to the incoming limit.
        int maxWidth = ConstraintsUtils.maxWidth(constraints);
        if (Float.isNaN(this.minHeightDp) || ConstraintsUtils.minHeight(constraints) != 0) {
            minHeight = ConstraintsUtils.minHeight(constraints);
        } else {
            int requestedHeight = scope.roundToPx(this.minHeightDp);
            int heightLimit = ConstraintsUtils.maxHeight(constraints);
            if (requestedHeight < 0) {
                requestedHeight = 0;
            }
            minHeight = requestedHeight > heightLimit ? heightLimit : requestedHeight;
        }
        PlacedItem placeable = measurable.measure(ConstraintsBuilder.constraints(minWidth, maxWidth, minHeight, ConstraintsUtils.maxHeight(constraints)));
        return scope.layout(placeable.width, placeable.height, EmptyMaps.INSTANCE, new PlacementLambda(placeable, 11));
    }
}
