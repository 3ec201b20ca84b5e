package unnamed;

import androidx.media3.common.Format;

/**
 * Carries the original exception as its cause, together with a Format kept in info.
 */
public final class WrappedCauseException extends Exception {
    public final Format info;

    public WrappedCauseException(Exception exception, Format clonedState) {
        super(exception);
        this.info = clonedState;
    }
}
