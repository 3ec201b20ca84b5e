// Stands in for animation-core's duration-based spec as SparseIndexMapper implements it: map
// (vectorize) turns the keyframes into their time-sorted vectorized form through a converter.
package unnamed;

public interface IndexMapper {
    IndexMap map(IndexSource value);
}
