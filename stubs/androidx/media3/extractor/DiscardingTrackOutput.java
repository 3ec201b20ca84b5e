// Stand-in for Media3's DiscardingTrackOutput (not served here): reads and drops what it is given.
package androidx.media3.extractor;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import java.io.IOException;

public final class DiscardingTrackOutput implements TrackOutput {
    private final byte[] readBuffer = new byte[4096];

    @Override
    public void format(Format format) {
    }

    /** Reads up to length bytes from input and drops them; -1 at the end of the input when allowed. */
    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        int bytesToSkipByReading = Math.min(readBuffer.length, length);
        int bytesSkipped = input.read(readBuffer, 0, bytesToSkipByReading);
        if (bytesSkipped == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new java.io.EOFException();
        }
        return bytesSkipped;
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    }
}
