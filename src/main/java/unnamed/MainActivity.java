/*
 * onCreate gets the ViewModelOwner back from a configuration change or makes a new one, and reads
 * the control client and the updater from it. It then starts two background threads, sign-in and
 * home channel, which log failures and never rethrow them. Last it sets the Compose content.
 * resumed flips in onResume and onPause and is read by the update prompt.
 * onRetainNonConfigurationInstance hands the owner back, which is how a recreated activity reuses
 * the same api and updater.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.SoftwareKeyStoreProvider;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The launcher activity: takes the control client from the app's long-lived objects, starts the
 * device's sign-in and, on a television, the app's channel on the home screen, hosts the Compose
 * tree and sets the root content, with the update prompt beside it: the app checks for an update
 * each time it comes to the front.
 */
public class MainActivity extends Activity {

    public AndroidComposeView composeView;
    public ControlApi api;
    public ViewModelOwner owner;
    public AppUpdater updater;
    /** Whether the activity is in front (resumed): the update check runs each time it comes back. */
    public final MutableState resumed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Off-device there is no platform keystore; the stand-in provider takes its name.
        SoftwareKeyStoreProvider.register();
        // The control client outlives the activity: a new instance takes the last one's owner.
        owner = (ViewModelOwner) getLastNonConfigurationInstance();
        // The result is null on a first start or after the process was recreated; only a
        // configuration change hands back the previous owner.
        if (owner == null) {
            owner = new ViewModelOwner(this);
        }
        // Factory 0 yields the control client and factory 1 the updater; each holder's value is
        // cast to the expected type.
        api = (ControlApi) owner.get(new ViewModelFactory(owner, 0)).value;
        updater = (AppUpdater) owner.get(new ViewModelFactory(owner, 1)).value;
        // A new installer is made on every create and is passed only to the update prompt.
        InstallResult installer = new InstallResult(this, 1);
        // The blocking sign-in runs off the main thread, and the content below is set at once
        // without waiting for it.
        new Thread(() -> {
            try {
                api.ensureSession();
            } catch (Exception e) {
                Log.w("MainActivity", "sign-in failed", e);
            }
        }, "sign-in").start();
        // Preview channels came with API 26, in the TV input framework; elsewhere nothing is
        // registered.
        boolean television = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_TV);
        // The application context is captured so that the channel thread does not hold on to this
        // activity.
        Context app = getApplicationContext();
        new Thread(() -> {
            try {
                // runBlocking parks this worker thread until ensureChannel finishes. Its flag is
                // false on anything other than a television with live TV, and below API 26.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new ChannelSetup().ensureChannel(app, television && Build.VERSION.SDK_INT >= 26, cont));
            } catch (Exception e) {
                Log.w("MainActivity", "home channel not registered", e);
            }
        }, "home-channel").start();
        composeView = new AndroidComposeView(this);
        setContentView(composeView);
        // The root and the update prompt are composed in the same content, the prompt after the
        // root, with 0 as its change flags.
        composeView.setContent((composer, changed) -> {
            AppRoot.root(api, composer, changed);
            UpdatePrompt.updatePrompt(updater, installer, resumed, composer, 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed.setValue(Boolean.TRUE);
    }

    @Override
    protected void onPause() {
        // resumed is cleared before super.onPause and set after super.onResume, so it is true only
        // between the two.
        resumed.setValue(Boolean.FALSE);
        super.onPause();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return owner;
    }
}
