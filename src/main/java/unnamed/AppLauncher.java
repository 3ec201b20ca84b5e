/*
 * Launches an app's resolved activity as a new task and drops a repeat launch of the same package
 * that comes too soon. A synchronized map from package name to the elapsedRealtime of its last
 * successful start is checked before each launch and updated after it, so the check and the update
 * cannot interleave across threads.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

/**
 * Starts another app's activity from what the package manager resolved for it: the TV launcher
 * entry when tvLauncher is set, the normal one otherwise. A second launch of the same app within
 * the option's time is dropped, so a repeated press does not stack the app twice.
 */
public final class AppLauncher {
    public static final AppLauncher INSTANCE = new AppLauncher();

    private final HashMap<String, Long> lastLaunch = new HashMap<>();

    /** Returns whether the activity was started. */
    public synchronized boolean launch(Context context, ResolveInfo info, Boolean tvLauncher, String label, TimeoutOption option) {
        String packageName = info.activityInfo.packageName;
        long now = SystemClock.elapsedRealtime();
        Long last = lastLaunch.get(packageName);
        // elapsedRealtime ignores wall-clock changes. For example, with option.millis 1000 and a
        // last start at 5000, a press at 5600 is dropped and one at 6000 goes through.
        if (last != null && now - last < option.millis) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(tvLauncher ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(packageName, info.activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AppLauncher", "cannot open " + label, e);
            return false;
        }
        // Stored only after a start succeeded, so a failed start never blocks the next try.
        lastLaunch.put(packageName, now);
        return true;
    }
}
