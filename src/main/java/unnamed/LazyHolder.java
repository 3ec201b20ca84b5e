/*
 * Holds a monitor object, a fresh Object by default or one given by the caller, alongside DRM
 * helpers for media3 items.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import java.util.HashMap;

public final class LazyHolder {
    public Object lock;

    public LazyHolder() {
        this.lock = new Object();
    }

    public static DefaultDrmSessionManager createDefault(MediaItem.DrmConfiguration errors) {
        new Placeholder(20);
        new HashMap<>();
        throw null;
    }

    /**
     * Several holders built with the same object share one monitor.
     */
    public LazyHolder(Object obj) {
        this.lock = obj;
    }

    /**
     * Always returns DRM_UNSUPPORTED; the getClass calls throw NullPointerException if the item has
     * no local configuration.
     */
    public DrmSessionManager resolve(MediaItem resolveRequest) {
        resolveRequest.localConfiguration.getClass();
        resolveRequest.localConfiguration.getClass();
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
