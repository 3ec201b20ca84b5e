package unnamed;

/**
 * Carries the original exception as its cause, together with a ClonedState kept in info.
 */
public final class WrappedCauseException extends Exception {
    public final ClonedState info;

    public WrappedCauseException(Exception exception, ClonedState clonedState) {
        super(exception);
        this.info = clonedState;
    }
}
