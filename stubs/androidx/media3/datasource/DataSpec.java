// Stand-in for Media3's DataSpec (not served here): where a data source reads from, the byte
// position to start at and how many bytes to read (C.LENGTH_UNSET, -1, for the rest).
package androidx.media3.datasource;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri) {
        this(uri, 0, -1);
    }

    public DataSpec(Uri uri, long position, long length) {
        // No checks here, while Media3 rejects negative positions and lengths that are neither
        // positive nor -1.
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
