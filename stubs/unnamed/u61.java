// Stands in for the library value of two ints that DefaultProviders case 25 gives as a
// composition local's default (its library is not identified).
package unnamed;

public final class u61 {
    public final int first;
    public final int second;

    public u61(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
