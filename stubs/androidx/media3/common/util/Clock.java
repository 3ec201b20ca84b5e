// Stand-in for Media3's Clock (not served here): the time source, by default the system's.
package androidx.media3.common.util;

import android.os.SystemClock;

public interface Clock {
    Clock DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
