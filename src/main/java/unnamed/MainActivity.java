package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.SoftwareKeyStoreProvider;
import android.util.Log;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The launcher activity: takes the control client from the app's long-lived objects, starts the
 * device's sign-in and, on a television, the app's channel on the home screen, hosts the Compose
 * tree and sets the root content.
 */
public class MainActivity extends Activity {

    public AndroidComposeView composeView;
    public ControlApi api;
    public ViewModelOwner owner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Off-device there is no platform keystore; the stand-in provider takes its name.
        SoftwareKeyStoreProvider.register();
        // The control client outlives the activity: a new instance takes the last one's owner.
        owner = (ViewModelOwner) getLastNonConfigurationInstance();
        if (owner == null) {
            owner = new ViewModelOwner(this);
        }
        api = (ControlApi) owner.get(new ViewModelFactory(owner, 0)).value;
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
        Context app = getApplicationContext();
        new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new ChannelSetup().ensureChannel(app, television && Build.VERSION.SDK_INT >= 26, cont));
            } catch (Exception e) {
                Log.w("MainActivity", "home channel not registered", e);
            }
        }, "home-channel").start();
        composeView = new AndroidComposeView(this);
        setContentView(composeView);
        composeView.setContent((composer, changed) -> {
            AppRoot.root(api, composer, changed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return owner;
    }
}
