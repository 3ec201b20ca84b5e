package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheRootContent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String screen = activity.composeView.dump();
        assertTrue(screen, screen.contains("Text \"A carregar…\""));
    }

    @Test
    public void startSignsTheDeviceIn() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.api.getDeviceCode().isEmpty(); i++) {
            Thread.sleep(50);
        }
        String code = activity.api.getDeviceCode();
        assertEquals(activity.api.prefs.getString("id", null), server.controlApi.deviceIdForCode(code));
    }
}
