package unnamed;

public interface SharedDefaults {
    /**
     * Created once when the interface is initialized and shared by all users.
     */
    public static final v62 defaultConfig = sy0.n(new c52(25));
}
