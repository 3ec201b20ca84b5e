// Stands in for the receiver of a bound function reference that the shrinker merged into
// DispatchTask (kind 1), which reads a value from it; the library class is not identified.
package unnamed;

public interface ItemRef {
    Object computeValue();
}
