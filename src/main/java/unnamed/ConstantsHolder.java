package unnamed;

public abstract class ConstantsHolder {
    /**
     * One shared instance built with 0; create() returns a new instance on each call.
     */
    public static final ValueCache DEFAULT = new ValueCache(0);

    public static final ValueCache create() {
        return new ValueCache();
    }
}
