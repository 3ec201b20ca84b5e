// Stands in for the library singleton that DefaultProviders case 0 gives as a composition local's
// default (its library is not identified).
package unnamed;

public final class s70 {
    public static final s70 a = new s70();

    private s70() {
    }
}
