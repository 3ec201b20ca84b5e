// Stand-in for Media3's DefaultDrmSessionManager (not served here): the type of the manager that
// the provider would build for DRM content.
package androidx.media3.exoplayer.drm;

public final class DefaultDrmSessionManager implements DrmSessionManager {
}
