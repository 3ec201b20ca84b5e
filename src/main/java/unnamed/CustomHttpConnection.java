/*
 * A wrapper HttpURLConnection that forwards each overridden call to a second connection opened for
 * the same URL. super(url) sets up the wrapper's own superclass state, but the calls below never
 * touch it, so only the methods overridden here reach the delegate. Callers configure the
 * connection and then connect, or ask for streams and the response, as with any HttpURLConnection.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * A plain-http connection for a hop that the platform's cleartext policy would refuse but the
 * provider configuration trusts. It hands every call to the platform's own connection for the
 * URL, which is opened without a policy check; trusted says why it was allowed.
 */
public final class CustomHttpConnection extends HttpURLConnection {

    /**
     * Stored for callers; nothing in this class behaves differently because of it.
     */
    public final boolean trusted;
    private final HttpURLConnection delegate;

    public CustomHttpConnection(URL url, boolean trusted) throws IOException {
        super(url);
        this.trusted = trusted;
        // openConnection only creates the connection object; nothing goes over the network until
        // connect() or a response or stream call. A URL whose handler doesn't give an
        // HttpURLConnection fails the cast with ClassCastException.
        this.delegate = (HttpURLConnection) url.openConnection();
    }

    @Override
    public void connect() throws IOException {
        // Calling this is optional: getResponseCode and the stream getters connect by themselves
        // if needed.
        delegate.connect();
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        delegate.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        delegate.setReadTimeout(timeout);
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        delegate.setUseCaches(useCaches);
    }

    /**
     * Like the other setters here, this must come before the connection is made; the platform
     * connection rejects it afterwards.
     */
    @Override
    public void setRequestMethod(String method) throws java.net.ProtocolException {
        delegate.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String key, String value) {
        delegate.setRequestProperty(key, value);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        delegate.setDoOutput(doOutput);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return delegate.getOutputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Sends the request if it hasn't been sent yet; returns -1 when the response isn't valid
        // HTTP.
        return delegate.getResponseCode();
    }

    @Override
    public String getHeaderField(String name) {
        return delegate.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return delegate.getHeaderFields();
    }

    @Override
    public long getDate() {
        return delegate.getDate();
    }

    @Override
    public URL getURL() {
        return delegate.getURL();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Throws an IOException for an error status. The body of such a response is read from
        // getErrorStream, which gives null when there was no error.
        return delegate.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return delegate.getErrorStream();
    }
}
