/*
 * of reads the context held by the api's JSON store. It reports "android-tv" when the UI mode
 * manager says the device is a television, and reads the app's versionName from the package
 * manager.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * The platform ("android-tv" or "android") and app version that playback is opened for.
 */
public final class DeviceInfo {

    public final String platform;
    public final String version;

    public DeviceInfo(String platform, String version) {
        this.platform = platform;
        this.version = version;
    }

    public static DeviceInfo of(ControlApi api) {
        Context context = api.jsonStore.context;
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not a television.
        boolean tv = uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // A package that can't be found and a null versionName both give "", so version is never
        // null.
        return new DeviceInfo(tv ? "android-tv" : "android", version == null ? "" : version);
    }
}
