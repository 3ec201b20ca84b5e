// Stands in for the library value holding one colour that DefaultProviders case 1 gives as a
// composition local's default (its library is not identified).
package unnamed;

public final class kj2 {
    public final long color;

    public kj2(long color) {
        this.color = color;
    }
}
