package unnamed;

public interface Defaults {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this single
     * value.
     */
    final ColorKey defaultValue = ColorKey.DEFAULT;

    /** The key of a colour; no caller names any key but the default. */
    enum ColorKey {
        DEFAULT
    }
}
