// Stands in for the library singleton that DefaultProviders case 21 gives as a composition local's
// default (its library is not identified).
package unnamed;

public final class v70 {
    public static final v70 a = new v70();

    private v70() {
    }
}
