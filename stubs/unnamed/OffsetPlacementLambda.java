// Stands in for the shrinker's merged placement lambda of a layout that measures its child wider
// (kind 1) or taller (kind 0) by the offset on both sides and reports it smaller by as much: the
// child is placed back by the offset on that axis, so it reaches past both edges alike.
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetPlacementLambda implements Function1<Placeable.PlacementScope, Unit> {
    public final int offset;
    public final int kind;
    public final Placeable placeable;

    public OffsetPlacementLambda(int offset, int kind, Placeable placeable) {
        this.offset = offset;
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        if (kind == 1) {
            scope.place(placeable, -offset, 0, 0f);
        } else {
            scope.place(placeable, 0, -offset, 0f);
        }
        return Unit.INSTANCE;
    }
}
