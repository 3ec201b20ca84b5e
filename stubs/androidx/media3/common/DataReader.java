// Stand-in for Media3's DataReader (not served here): reads up to length bytes, or returns -1
// (C.RESULT_END_OF_INPUT) at the end.
package androidx.media3.common;

import java.io.IOException;

public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
