// Stand-in for Media3's MediaItem (not served here): what a player plays, with its local
// configuration and that configuration's DRM settings, which the DRM session manager provider reads.
package androidx.media3.common;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    public MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static final class LocalConfiguration {
        public final DrmConfiguration drmConfiguration;

        public LocalConfiguration(DrmConfiguration drmConfiguration) {
            this.drmConfiguration = drmConfiguration;
        }
    }

    /**
     * DrmConfiguration is empty here, while Media3's carries the DRM scheme UUID, license URI and
     * request headers.
     */
    public static final class DrmConfiguration {
    }
}
