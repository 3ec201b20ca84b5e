// Stands in for the element type of the array that ModifierFilterLambda hands on (its library is
// not identified).
package unnamed;

public interface FilterSpec {
}
