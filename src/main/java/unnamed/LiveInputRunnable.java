/*
 * Runs as one thread's body. It accepts connections on owner.input one at a time and serves each
 * in full before taking the next, so a second request waits until the first is closed. Each
 * connection reads the request head and takes a starting offset from a Range line. It then opens a
 * fresh source at that offset and writes a hand-built HTTP/1.1 head. Bytes are copied until the
 * source ends, the player is released, or a write fails. owner.released is checked both between
 * connections and between reads.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import androidx.media3.datasource.DataSpec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The player's input: until the player is released, it answers libVLC's requests on the player's
 * local address with the stream's bytes, read through the app's own video connection (a
 * PlaybackDataSource over VideoDataSource, through the player's gate, with the headers that the
 * player was last handed). A request's byte range is asked of the source in turn; the stream's
 * type and playing time (X-Content-Duration) are passed on. A connection that cannot open is
 * answered with 502, which libVLC reports as an error.
 */
public final class LiveInputRunnable implements Runnable {
    /**
     * Matches only the start of a range, case-insensitively. "Range: bytes=1000-" gives 1000, and
     * for "bytes=0-499" only the 0 is taken, so that request is served from 0 to the end.
     */
    private static final Pattern RANGE = Pattern.compile("(?i)range:\\s*bytes=([0-9]+)-");

    public final PlayerController owner;
    public final VideoSurfaceAttacher attacher;

    public LiveInputRunnable(PlayerController owner, VideoSurfaceAttacher attacher) {
        this.owner = owner;
        this.attacher = attacher;
    }

    @Override
    public final void run() {
        PlayerController owner = this.owner;
        while (!owner.released.get()) {
            Socket client;
            try {
                // accept blocks until a client connects; an IOException here ends the loop and the
                // thread for good.
                client = owner.input.accept();
            } catch (IOException e) {
                // The player closed its input.
                return;
            }
            // try-with-resources closes each socket after serving; since every head says
            // Connection: close, the close is what ends the response.
            try (Socket request = client) {
                serve(request);
            } catch (IOException e) {
                // libVLC went away, or the connection was let go for another one.
                Log.i("BoxTVPlayback", "input_closed live=" + attacher.isLiveStream + " cause=" + e.getClass().getSimpleName());
            }
        }
    }

    private void serve(Socket client) throws IOException {
        PlayerController owner = this.owner;
        // ISO-8859-1 maps each byte to one char, so header bytes come through unchanged.
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        long from = 0L;
        // Reads header lines up to the blank line that ends the head, or to end of stream; if
        // several Range lines appear, the last one wins.
        for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
            Matcher range = RANGE.matcher(line);
            if (range.find()) {
                from = Long.parseLong(range.group(1));
            }
        }
        OutputStream out = client.getOutputStream();
        // A new upstream and source are built per request from the owner's current api, source and
        // requestHeaders, so a change to those reaches the next request.
        VideoDataSource upstream = new VideoDataSource(owner.api, owner.source, owner.requestHeaders);
        PlaybackDataSource source = new PlaybackDataSource(upstream, owner.gate);
        long length;
        try {
            // A length of -1 asks for everything from the offset. open returns the bytes that
            // remain, or a negative value when that is unknown.
            length = source.open(new DataSpec(Uri.parse(owner.source.url), from, -1L));
        } catch (IOException e) {
            // The 502 is the only thing written on this path, and run then closes the socket.
            out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return;
        }
        try {
            // Any offset above 0 is answered 206; offset 0 gets 200.
            StringBuilder head = new StringBuilder(from > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            head.append("Content-Type: ").append(owner.source.mimeType).append("\r\n");
            // Only X-Content-Duration is passed on, with the first value of each matching key; a
            // null key is skipped.
            Map<String, List<String>> fields = upstream.getResponseHeaders();
            for (Map.Entry<String, List<String>> field : fields.entrySet()) {
                if (field.getKey() != null && field.getKey().equalsIgnoreCase("X-Content-Duration") && !field.getValue().isEmpty()) {
                    head.append("X-Content-Duration: ").append(field.getValue().get(0)).append("\r\n");
                }
            }
            // Example: a request from offset 1000 whose source reports 4000 remaining gets
            // Content-Length: 4000. When the length is unknown the field is left out, and the
            // closed connection marks the end.
            if (length >= 0) {
                head.append("Content-Length: ").append(length).append("\r\n");
            }
            head.append("Connection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            byte[] buffer = new byte[16384];
            // Copies 16 KiB at a time until read returns -1 at end of input; a released player
            // stops the copy between chunks.
            for (int count; !owner.released.get() && (count = source.read(buffer, 0, buffer.length)) >= 0; ) {
                out.write(buffer, 0, count);
            }
            out.flush();
        } finally {
            // Once opened, the source is closed on every path, including a failed write.
            source.close();
        }
    }
}
