// Stands in for a layout Measurable: at(constraints) measures it.
package unnamed;

public interface TimedSource {
    Object at(long constraints);
}
