package unnamed;

public interface Defaults {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this single
     * value.
     */
    final ColorKey defaultValue = ColorKey.DEFAULT;
}
