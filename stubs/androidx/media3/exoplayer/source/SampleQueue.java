// Stand-in for Media3's SampleQueue (not served here): buffers a track's samples (bytes and their
// metadata) and its upstream format until they are read; reset drops them.
package androidx.media3.exoplayer.source;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.extractor.TrackOutput;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SampleQueue implements TrackOutput {
    private final ByteArrayOutputStream sampleBytes = new ByteArrayOutputStream();
    private int writeIndex;
    private Format upstreamFormat;

    /**
     * Ignores the allocator and buffers bytes in memory, unlike Media3's queue, which writes into
     * the allocator's blocks.
     */
    private SampleQueue(Allocator allocator) {
    }

    public static SampleQueue createWithoutDrm(Allocator allocator) {
        return new SampleQueue(allocator);
    }

    /** The number of samples written since the last reset. */
    public final int getWriteIndex() {
        return writeIndex;
    }

    public final synchronized Format getUpstreamFormat() {
        return upstreamFormat;
    }

    /** Drops every sample; the upstream format is dropped too when resetUpstreamFormat. */
    public void reset(boolean resetUpstreamFormat) {
        sampleBytes.reset();
        writeIndex = 0;
        if (resetUpstreamFormat) {
            upstreamFormat = null;
        }
    }

    @Override
    public final void format(Format format) {
        upstreamFormat = format;
    }

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        byte[] buffer = new byte[length];
        int bytesRead = input.read(buffer, 0, length);
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new java.io.EOFException();
        }
        sampleBytes.write(buffer, 0, bytesRead);
        return bytesRead;
    }

    @Override
    public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        byte[] buffer = new byte[length];
        data.readBytes(buffer, 0, length);
        sampleBytes.write(buffer, 0, length);
    }

    /** Commits the sample made of the last size bytes written (less offset). */
    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        // Only counts the sample and drops its time, flags and sizes; Media3's queue records them
        // so the sample can be read back.
        writeIndex++;
    }
}
