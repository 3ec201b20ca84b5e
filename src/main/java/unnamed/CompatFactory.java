/*
 * Holds one shared thread factory, chosen once by API level: 24 and above, or older.
 */
package unnamed;

import android.os.Build;

public abstract class CompatFactory {
    public static final ThreadFactoryBase helper =
            Build.VERSION.SDK_INT >= 24 ? new Api24ThreadFactory(3) : new LegacyThreadFactory(20);
}
