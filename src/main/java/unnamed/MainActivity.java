package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;

/**
 * The launcher activity: hosts the Compose tree and sets the root content.
 */
public class MainActivity extends Activity {

    public AndroidComposeView composeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        composeView = new AndroidComposeView(this);
        setContentView(composeView);
        composeView.setContent((composer, changed) -> {
            AppRoot.root(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
