package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import servers.StandInServer;

/** The failed load's prompt: its button opens the other app, the TV launcher entry first. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPromptTest {

    /**
     * The package and its two entries that install registers; the tests compare the started
     * intent's component with these.
     */
    static final String PACKAGE = "com.cloudflare.onedotonedotonedotone";
    static final ComponentName MAIN = new ComponentName(PACKAGE, PACKAGE + ".Main");
    static final ComponentName TV = new ComponentName(PACKAGE, PACKAGE + ".Tv");

    @Test
    public void aFailedLoadOffersTheAppAndItsButtonOpensIt() throws Exception {
        install();
        Intent started = clickThePrompt("Abrir o WARP");
        assertEquals(MAIN, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATelevisionTheTvLauncherEntryComesFirst() throws Exception {
        install();
        Intent started = clickThePrompt("Abrir o WARP");
        assertEquals(TV, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER));
    }

    @Test
    public void withoutTheAppTheButtonSaysSoAndOpensNothing() throws Exception {
        // Without install the prompt shows the not-installed label, and clicking it starts no
        // activity.
        assertNull(clickThePrompt("O WARP não está instalado"));
    }

    /** Fails the first load (the provider does not answer), then clicks the prompt's button. */
    private static Intent clickThePrompt(String label) throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the start screen before taking the provider down, so the provider fails only
        // after the app is up.
        MainActivityTest.await(activity, "Verificar agora");
        server.provider.setDown(true);
        try {
            Gates.openWithActiveLine(activity.api, server);
            String screen = MainActivityTest.await(activity, label);
            // The retry label must come before the prompt's label in the screen dump.
            assertTrue(screen, screen.indexOf("Tentar outra vez") < screen.indexOf(label));
        } finally {
            // The provider comes back up even if an assertion fails, so later tests on the same
            // server find it answering.
            server.provider.setDown(false);
        }
        assertTrue(activity.composeView.click(label));
        MainActivityTest.settle(activity, 50);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Fails if an activity of any other package was started; a null intent, or one without a
        // component, passes and is returned.
        assertFalse(started != null && started.getComponent() != null && !PACKAGE.equals(started.getComponent().getPackageName()));
        return started;
    }

    private static void install() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        pm.installPackage(info);
        pm.addActivityIfNotPresent(MAIN);
        // Each entry gets a MAIN filter with its own launcher category, the ordinary one for MAIN
        // and the television one for TV.
        pm.addIntentFilterForActivity(MAIN, filter(Intent.CATEGORY_LAUNCHER));
        pm.addActivityIfNotPresent(TV);
        pm.addIntentFilterForActivity(TV, filter(Intent.CATEGORY_LEANBACK_LAUNCHER));
    }

    private static IntentFilter filter(String category) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        return filter;
    }
}
