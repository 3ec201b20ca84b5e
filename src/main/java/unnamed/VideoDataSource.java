/*
 * Implements the player's HttpDataSource on one HttpURLConnection per open. open builds the
 * request headers, connects, checks the status and starts the stream; read copies from the stream
 * and counts bytes; close tears it down. Transfer listeners hear of the start after a good status,
 * of each read, and of the end only when a connection was open.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The upstream of a playback's video connection: opens the source's stream through the app's own
 * video connection (LaunchAndNetUtils.openVideoConnection: the checked redirects, the control
 * API's headers and the play's status), asking for the bytes from the spec's position on, with
 * the extra headers it was given. A status other than 2xx fails with the response code.
 */
public final class VideoDataSource implements HttpDataSource {
    public final ControlApi api;
    public final PlaybackSource source;
    /**
     * Sent with every request. open copies it before adding Range, so this map itself is not
     * changed.
     */
    public final Map headers;
    private final List<TransferListener> transferListeners;
    private volatile HttpURLConnection connection;
    private volatile InputStream stream;
    private DataSpec dataSpec;

    public VideoDataSource(ControlApi api, PlaybackSource source, Map headers) {
        this.api = api;
        this.source = source;
        this.headers = headers;
        this.transferListeners = new ArrayList<>();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListeners.add(transferListener);
    }

    @Override
    public final long open(DataSpec spec) throws IOException {
        // Kept so that read and close can report the spec to listeners.
        this.dataSpec = spec;
        LinkedHashMap requestHeaders = new LinkedHashMap(headers);
        // Position 1000 with length 500 sends "bytes=1000-1499". Position 1000 with a negative
        // (unknown) length sends "bytes=1000-". Position 0 with an unknown length sends no Range
        // and asks for the whole stream.
        if (spec.position > 0 || spec.length >= 0) {
            requestHeaders.put("Range", "bytes=" + spec.position + "-" + (spec.length >= 0 ? String.valueOf(spec.position + spec.length - 1) : ""));
        }
        try {
            // The callback passed last ignores whatever it is given.
            connection = LaunchAndNetUtils.openVideoConnection(source, api, requestHeaders, source.url, value -> Unit.INSTANCE);
        } catch (ProviderException e) {
            // The ProviderException's error becomes the thrown exception's error value, with the
            // spec attached.
            throw new HttpDataSourceException(e.error, e, spec);
        }
        int code = connection.getResponseCode();
        // Integer division keeps the hundreds digit, so 200 and 206 pass while 302 or 416 fail.
        if (code / 100 != 2) {
            Map<String, List<String>> fields = connection.getHeaderFields();
            // The connection is dropped and cleared before throwing, so getUri and
            // getResponseHeaders report nothing afterwards.
            connection.disconnect();
            connection = null;
            throw new InvalidResponseCodeException(code, null, fields, spec);
        }
        stream = connection.getInputStream();
        for (TransferListener each : transferListeners) {
            each.onTransferStart(this, spec, true);
        }
        long length = connection.getContentLengthLong();
        // An unknown length comes back as -1.
        return length >= 0 ? length : -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // A request for zero bytes returns 0 without touching the stream.
        if (length == 0) {
            return 0;
        }
        int count = stream.read(buffer, offset, length);
        if (count < 0) {
            // A negative count from the stream marks its end and is reported as
            // RESULT_END_OF_INPUT; listeners hear only real byte counts.
            return RESULT_END_OF_INPUT;
        }
        for (TransferListener each : transferListeners) {
            each.onBytesTransferred(this, dataSpec, true, count);
        }
        return count;
    }

    @Override
    public final Uri getUri() {
        return connection != null ? Uri.parse(connection.getURL().toString()) : null;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return connection != null ? connection.getHeaderFields() : Collections.emptyMap();
    }

    @Override
    public final void close() throws IOException {
        // The field is cleared first, so a second close finds no connection and neither
        // disconnects nor notifies listeners again.
        HttpURLConnection open = connection;
        connection = null;
        try {
            if (stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            if (open != null) {
                open.disconnect();
                for (TransferListener each : transferListeners) {
                    each.onTransferEnd(this, dataSpec, true);
                }
            }
        }
    }
}
