// Stands in for the receiver of ModifierFilterLambda (its library is not identified): applyFilters
// hands the direction flag, the specs and the value to the target, which does the work.
package unnamed;

public interface FilterTarget {
    Object filter(boolean horizontal, FilterSpec[] filters, float value);

    static Object applyFilters(FilterTarget target, boolean horizontal, FilterSpec[] filters, float value) {
        return target.filter(horizontal, filters, value);
    }
}
