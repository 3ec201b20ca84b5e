/*
 * Drives MainActivity's update prompt end to end under Robolectric with the shared server. setUp
 * gets the server and clears its update state, and tearDown clears it again so one test's offered
 * release never reaches the next. Each test offers a release or leaves it unoffered, then waits
 * for screen text through MainActivityTest helpers and clicks Compose buttons. It checks the
 * started intents through the application shadow and the updater's prefs, acceptance and APK file.
 * The shadows named in @Config are in force for every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import servers.StandInServer;

/** The update prompt from the start: the offer, the install through the system installer, and the return from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ApkDigestShadows.ParsedSigningInfo.class, ApkDigestShadows.NoIncrementalFiles.class, ApkDigestShadows.ChannelDataSource.class})
public class UpdatePromptTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.startOnce();
        server.updates.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.updates.reset();
    }

    @Test
    public void nothingIsOfferedWhenUpToDate() throws Exception {
        // The release-check count is taken before launch, so the later comparison proves the
        // activity checked on start.
        int checks = server.updates.releaseRequests();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(activity, "Verificar agora");
        // The extra 500 ms lets a late offer show up if one were coming.
        String screen = MainActivityTest.settle(activity, 500);
        assertTrue(server.updates.releaseRequests() > checks);
        assertFalse(screen, screen.contains("Atualiza a tua app"));
    }

    @Test
    public void okInstallsTheOfferAndTheReturnTellsItWasNotInstalled() throws Exception {
        PreparedUpdate update = AppUpdateTest.offerSignedRelease(server);
        // Installs are allowed, so OK goes straight to the system installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String screen = MainActivityTest.await(activity, "Atualiza a tua app");
        assertTrue(screen, screen.contains("Text \"Está disponível a versão 10.0.2.\""));
        assertTrue(screen, screen.contains("Agora não"));

        assertTrue(activity.composeView.click("OK"));
        MainActivityTest.await(activity, "Falta só confirmar a instalação no Android");
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent carries a content URI under the app's ".updates" authority, the APK
        // MIME type and a read grant, so the installer can open the file.
        assertEquals(Uri.parse("content://" + app.getPackageName() + ".updates/prepared.apk"), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The awaiting flag and the accepted update together record that the installer was handed
        // the build.
        assertTrue(activity.updater.getPrefs().getBoolean("awaiting_installer", false));
        assertTrue(activity.updater.isAccepted(update));
        // The installer finds the verified build through the app's provider.
        Robolectric.setupContentProvider(UpdateApkProvider.class, app.getPackageName() + ".updates");
        try (Cursor found = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(found.moveToFirst());
            // The provider reports the same size as the bytes the server serves.
            assertEquals(server.updates.artifact().length, found.getLong(found.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }

        // Back from the installer with the old version still installed.
        controller.pause();
        // Settling between pause and resume lets pause handling finish before the return is
        // handled.
        MainActivityTest.settle(activity, 200);
        controller.resume();
        MainActivityTest.await(activity, "A atualização ainda não foi instalada. Carrega em OK e confirma a instalação no Android.");
        // After the message, both the flag and the acceptance are cleared, so OK starts a fresh
        // attempt.
        assertFalse(activity.updater.getPrefs().contains("awaiting_installer"));
        assertFalse(activity.updater.isAccepted(update));
    }

    @Test
    public void withoutThePermissionThePromptAsksForItAndThenInstalls() throws Exception {
        AppUpdateTest.offerSignedRelease(server);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        // The download count is taken first, so the whole flow can be shown to fetch the artifact
        // exactly once.
        int downloads = server.updates.artifactRequests();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MainActivityTest.await(activity, "Atualiza a tua app");
        assertTrue(activity.composeView.click("OK"));
        String screen = MainActivityTest.await(activity, "Permite as atualizações da");
        assertTrue(screen, screen.contains("Permitir desta origem"));
        // While the permission is missing, nothing is started until the user taps Continuar.
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(activity.composeView.click("Continuar"));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // The settings intent targets this app's own package.
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        controller.pause();
        MainActivityTest.settle(activity, 200);
        // Permission is granted while away, so the resume brings back the offer instead of the
        // permission screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        controller.resume();
        MainActivityTest.await(activity, "Atualiza a tua app");
        assertTrue(activity.composeView.click("OK"));
        MainActivityTest.await(activity, "Falta só confirmar a instalação no Android");
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(downloads + 1, server.updates.artifactRequests());
    }

    @Test
    public void aFailedDownloadSaysSoAndLeavesNothingPending() throws Exception {
        AppUpdateTest.offerSignedRelease(server);
        byte[] altered = server.updates.artifact().clone();
        // Flipping one bit a third of the way in keeps the size but changes the content, so the
        // download no longer matches the offered release.
        altered[altered.length / 3] ^= 1;
        server.updates.serveArtifact(altered);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(activity, "Atualiza a tua app");
        assertTrue(activity.composeView.click("OK"));
        MainActivityTest.await(activity, "Não conseguimos abrir a instalação. Confirma que tens espaço livre e tenta outra vez.");
        // A failed download starts no installer, leaves no APK file behind and sets no awaiting
        // flag.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.updater.getApkFile().exists());
        assertFalse(activity.updater.getPrefs().contains("awaiting_installer"));
    }
}
