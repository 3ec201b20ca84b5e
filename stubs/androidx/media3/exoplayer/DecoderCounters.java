// Stand-in for Media3's DecoderCounters (not served here): how many output buffers a decoder
// rendered and dropped; readers synchronize on it (ensureUpdated) before reading.
package androidx.media3.exoplayer;

public final class DecoderCounters {
    public int renderedOutputBufferCount;
    public int droppedBufferCount;

    public synchronized void ensureUpdated() {
    }
}
