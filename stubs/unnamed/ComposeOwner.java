// Stands in for the receiver of a bound function reference that the shrinker merged into
// DispatchTask (kind 3), whose body calls the function it holds with 7; the library class is not
// identified.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposeOwner {
    public final Function1 invalidateVertically;

    public ComposeOwner(Function1 invalidateVertically) {
        this.invalidateVertically = invalidateVertically;
    }
}
