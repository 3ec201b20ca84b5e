/*
 * Serves two jobs for a VectorComponent, chosen by caseId. With 0 it marks the component dirty and
 * runs its invalidate callback, ignoring the argument. With any other value it draws the root
 * group into the given DrawScope, scaled by the root scale factors, and saves the canvas and size
 * around the draw so callers see them unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransformGestureLambda extends Lambda implements Function1 {
    public final int caseId;
    public final VectorComponent owner;

    public TransformGestureLambda(VectorComponent owner, int caseId) {
        super(1);
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        VectorComponent owner = this.owner;
        // Case 0 sets owner.isDirty and calls owner.invalidateCallback. Every other caseId takes the drawing path.
        switch (caseId) {
            case 0:
                owner.isDirty = true;
                owner.invalidateCallback.invoke();
                return unit;
            default:
                DrawScope target = (DrawScope) o;
                GroupComponent content = owner.root;
                float valueX = owner.rootScaleX;
                float valueY = owner.rootScaleY;
                DrawContext context = target.getDrawContext();
                // The size is saved before the scale. The finally block restores it even if
                // content.draw throws.
                long previous = context.getSize();
                context.getCanvas().save();
                try {
                    // Scaling pivots at offset 0L, the top-left corner, so a scale of 2 by 2
                    // doubles the group away from the origin.
                    context.getTransform().scale(valueX, valueY, 0L);
                    content.draw(target);
                } finally {
                    // Restores the state saved above
                    context.getCanvas().restore();
                    context.setSize(previous);
                }
                return unit;
        }
    }
}
