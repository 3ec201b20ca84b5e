/*
 * An LRU cache whose budget counts KiB rather than entries. Each bitmap weighs at least 1, so a
 * 500-byte bitmap still counts 1 and a 4 MiB one counts 4096.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded images by key, sized in KiB.
 */
public final class BitmapCache extends LruCache<String, Bitmap> {

    public BitmapCache(int maxKiB) {
        super(maxKiB);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return Math.max(1, value.getByteCount() / 1024);
    }
}
