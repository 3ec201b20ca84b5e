// Stands in for the library value that DefaultProviders case 28 gives as a composition local's
// default (its library is not identified).
package unnamed;

public final class j4 {
    public static final j4 T = new j4();

    private j4() {
    }
}
