package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.security.keystore.SoftwareKeyStoreProvider;
import android.util.Log;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;

/**
 * The launcher activity: creates the control client, starts the device's sign-in, hosts the
 * Compose tree and sets the root content.
 */
public class MainActivity extends Activity {

    public AndroidComposeView composeView;
    public ControlApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Off-device there is no platform keystore; the stand-in provider takes its name.
        SoftwareKeyStoreProvider.register();
        api = new ControlApi(this);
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
}
