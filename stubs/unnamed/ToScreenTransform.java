// Stands in for the text field's merged lambda that maps its inner coordinates to the screen:
// applies the transform of the coordinates to the matrix it is given.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToScreenTransform implements Function1<float[], Unit> {
    public final int kind;
    public final LayoutCoordinates coordinates;

    public ToScreenTransform(int kind, LayoutCoordinates coordinates) {
        this.kind = kind;
        this.coordinates = coordinates;
    }

    @Override
    public Unit invoke(float[] matrix) {
        if (coordinates.isAttached()) {
            coordinates.transformToScreen(matrix);
        }
        return Unit.INSTANCE;
    }
}
