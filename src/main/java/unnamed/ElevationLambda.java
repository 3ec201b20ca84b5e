/*
 * A Function1 applied as a graphics-layer block that sets the layer's shadow elevation each time
 * it runs. The elevation is fixed at construction.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A graphics-layer block that gives the layer a shadow elevation (kind 1). */
public final class ElevationLambda implements Function1 {
    public final int kind;
    public final float elevation;

    public ElevationLambda(int kind, float elevation) {
        this.kind = kind;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object scope) {
        ((GraphicsLayerScope) scope).setShadowElevation(this.elevation);
        return Unit.INSTANCE;
    }
}
