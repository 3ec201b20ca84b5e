/*
 * Copies bounds given as left, top, right and bottom into a ViewStructure as a position, zero
 * scroll and a size; for example, 10, 20, 110, 70 gives width 100 and height 50.
 */
package unnamed;

import android.view.ViewStructure;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ViewDimensionsLambda extends Lambda implements Function4 {
    public final ViewStructure structure;

    public ViewDimensionsLambda(ViewStructure viewStructure) {
        super(4);
        this.structure = viewStructure;
    }

    @Override
    public final Object invoke(Object left, Object top, Object right, Object bottom) {
        this.structure.setDimens(((Number) left).intValue(), ((Number) top).intValue(), 0, 0, ((Number) right).intValue() - ((Number) left).intValue(), ((Number) bottom).intValue() - ((Number) top).intValue());
        return Unit.INSTANCE;
    }
}
