// Stand-in for Media3's HttpDataSource (not served here): a data source over HTTP, and the failure
// it raises for a response whose status is not 2xx.
package androidx.media3.datasource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface HttpDataSource extends DataSource {

    class HttpDataSourceException extends IOException {
        public final DataSpec dataSpec;

        public HttpDataSourceException(String message, Throwable cause, DataSpec dataSpec) {
            super(message, cause);
            this.dataSpec = dataSpec;
        }
    }

    final class InvalidResponseCodeException extends HttpDataSourceException {
        public final int responseCode;
        public final Map<String, List<String>> headerFields;

        public InvalidResponseCodeException(int responseCode, String responseMessage, Map<String, List<String>> headerFields, DataSpec dataSpec) {
            // responseMessage is dropped here, while Media3 keeps it in a field, along with the
            // response body.
            super("Response code: " + responseCode, null, dataSpec);
            this.responseCode = responseCode;
            this.headerFields = headerFields;
        }
    }
}
