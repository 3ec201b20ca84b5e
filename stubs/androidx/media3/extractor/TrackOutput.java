// Stand-in for Media3's TrackOutput (not served here): where an extractor writes a track's format,
// sample bytes and sample metadata.
package androidx.media3.extractor;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import java.io.IOException;

public interface TrackOutput {
    int SAMPLE_DATA_PART_MAIN = 0;

    void format(Format format);

    int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException;

    default int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return sampleData(input, length, allowEndOfInput, SAMPLE_DATA_PART_MAIN);
    }

    void sampleData(ParsableByteArray data, int length, int sampleDataPart);

    default void sampleData(ParsableByteArray data, int length) {
        sampleData(data, length, SAMPLE_DATA_PART_MAIN);
    }

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    default void durationUs(long durationUs) {
    }

    /** The encryption of a sample. */
    final class CryptoData {
        /**
         * Has no fields and cannot be built in this stub, unlike Media3's, which carries the
         * cipher mode, key and block pattern.
         */
        private CryptoData() {}
    }
}
