// Stands in for a layout Measurable: measure(constraints) measures it.
package unnamed;

public interface TimedSource {
    Object measure(long constraints);
}
