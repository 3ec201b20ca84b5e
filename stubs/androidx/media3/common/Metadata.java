// Stand-in for Media3's Metadata (not served here): its Entry, which may wrap a format and its
// bytes and fills in media metadata; the project only receives a Metadata in a listener callback.
package androidx.media3.common;

public final class Metadata {
    /**
     * Metadata holds no entries here, while Media3's holds a list of them.
     */
    private Metadata() {}

    public interface Entry {
        default Format getWrappedMetadataFormat() {
            return null;
        }

        default byte[] getWrappedMetadataBytes() {
            return null;
        }

        default void populateMediaMetadata(MediaMetadata.Builder builder) {
        }
    }
}
