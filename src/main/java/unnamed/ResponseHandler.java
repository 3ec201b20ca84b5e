/*
 * Callback that receives the connection a request opened and writes it, together with the captured
 * url, into the shared RequestState. Each call overwrites the previous values, so the state holds
 * only the latest connection.
 */
package unnamed;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 24: records the connection that a provider request opened in its RequestState.
 */
public final class ResponseHandler implements Function1<HttpURLConnection, Unit> {

    public final int kind;
    public final RequestState state;
    public final String url;

    public ResponseHandler(int kind, RequestState state, String url) {
        this.kind = kind;
        this.state = state;
        this.url = url;
    }

    @Override
    public Unit invoke(HttpURLConnection connection) {
        state.connection = connection;
        state.url = url;
        return Unit.INSTANCE;
    }
}
