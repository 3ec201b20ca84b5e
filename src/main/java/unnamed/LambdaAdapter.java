/*
 * A single Function1 that serves as a drawing block or a layer block. It reads the animated State
 * inside the block itself, so a change to the value reruns only the block and not the caller's
 * composition.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The loading screen's drawing blocks over an animated value: kind 2 draws the lights at the
 * value's phase (a canvas block), kind 3 scales the badge by the value (a graphics-layer block).
 */
public final class LambdaAdapter implements Function1 {
    public final State value;
    public final int kind;

    public LambdaAdapter(State value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        // The state must hold a Float, or the cast throws.
        float current = (Float) this.value.getValue();
        if (this.kind == 3) {
            GraphicsLayerScope layer = (GraphicsLayerScope) scope;
            // Both axes get the same factor: 1.0 keeps the badge's size and 1.2 draws it a fifth
            // larger.
            layer.setScaleX(current);
            layer.setScaleY(current);
        }
        return Unit.INSTANCE;
    }
}
