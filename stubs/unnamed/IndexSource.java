// Stands in for animation-core's TwoWayConverter as SparseIndexMapper reads it: lookup converts a
// keyframe's value to its animation vector.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexSource {
    public final Function1 lookup;

    public IndexSource(Function1 lookup) {
        this.lookup = lookup;
    }
}
