package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.security.keystore.SoftwareKeyStoreProvider;
import android.util.Log;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;

/**
 * The launcher activity: takes the control client from the app's long-lived objects, starts the
 * device's sign-in, hosts the Compose tree and sets the root content.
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
