/*
 * fail always throws and never returns normally, so code after a call to it does not run.
 */
package unnamed;

import java.io.IOException;

/**
 * The video connection's failures: each is thrown as an IOException, as a data source reports a
 * failed transfer.
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }
}
