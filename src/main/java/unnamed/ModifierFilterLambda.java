/*
 * Two-argument function that runs FilterTarget.applyFilters on the given target with the captured
 * FilterSpec array and a float value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ModifierFilterLambda extends Lambda implements Function2
{
    public final int kind;
    public final FilterSpec[] filters;

    public ModifierFilterLambda(FilterSpec[] filters, int i)
    {
        super(2);
        kind = i;
        this.filters = filters;
    }

    @Override
    public final Object invoke(Object target, Object value)
    {
        int kind = this.kind;
        FilterSpec[] filters = this.filters;
        // Kind 0 passes true as the flag and any other kind passes false. The value must be a
        // Number, so an Integer 3 arrives as 3.0f.
        switch(kind)
        {
            case 0:
                return FilterTarget.applyFilters((FilterTarget)target, true, filters, ((Number)value).floatValue());
            default:
                return FilterTarget.applyFilters((FilterTarget)target, false, filters, ((Number)value).floatValue());
        }
    }
}
