/*
 * Writes one update step to the Android log under the AppUpdate tag, with the version appended
 * after the event text.
 */
package unnamed;

import android.util.Log;

/** The updater's event log: each step of an update, with the version it concerns. */
public final class AppLog {
    private AppLog() {
    }

    public static void saveAndroid(int version, String event) {
        Log.i("AppUpdate", event + " version=" + version);
    }
}
