// Stand-in for Media3's DataSource (not served here): opens a DataSpec, reads its bytes and
// closes; read gives C.RESULT_END_OF_INPUT (-1) at the end.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    int RESULT_END_OF_INPUT = -1;

    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    /**
     * Abstract here, while Media3 gives it a default that returns an empty map.
     */
    Map<String, List<String>> getResponseHeaders();

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
