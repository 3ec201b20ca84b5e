// Stand-in for Media3's DrmSessionManager (not served here): only the manager for content
// without DRM support.
package androidx.media3.exoplayer.drm;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };
}
