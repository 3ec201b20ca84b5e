/*
 * Wraps an activity and a request code, so callers can start an installer intent without holding
 * either. The outcome comes back through the activity's onActivityResult with requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Opens the system installer from the activity, which hears back under the request code. */
public final class InstallResult {
    public final Activity activity;
    public final int requestCode;

    public InstallResult(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
