package unnamed;

/**
 * Holds three results in final fields that are assigned once.
 */
public final class ResultBundle {
    public final PrimaryResult primary;
    public final SecondaryResult secondary;
    public final TertiaryResult tertiary;

    public ResultBundle(PrimaryResult primaryResult, SecondaryResult secondaryResult, TertiaryResult tertiaryResult) {
        this.primary = primaryResult;
        this.secondary = secondaryResult;
        this.tertiary = tertiaryResult;
    }

    /** A result of the first kind; no caller names what it holds. */
    public interface PrimaryResult {
    }

    /** A result of the second kind. */
    public interface SecondaryResult {
    }

    /** A result of the third kind. */
    public interface TertiaryResult {
    }
}
