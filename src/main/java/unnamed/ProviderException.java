/*
 * Carries a failed answer as a checked exception whose message joins the code and the status:
 * error "expired" with status 401 reads "expired (401)".
 */
package unnamed;

import org.json.JSONObject;

/**
 * An error answered by the control API or the provider: its error code, HTTP status and body.
 */
public final class ProviderException extends Exception {

    public final String error;
    public final int status;
    public final JSONObject body;

    public ProviderException(String error, int status, JSONObject body) {
        super(error + " (" + status + ")");
        this.error = error;
        this.status = status;
        this.body = body;
    }

    /**
     * When there is no body, an empty JSONObject is stored, so body is never null from this
     * constructor.
     */
    public ProviderException(String error, int status) {
        this(error, status, new JSONObject());
    }
}
