/*
 * Tests AppUpdater against the update side of a shared StandInServer: the release check
 * (fetchLatest), its refusal of releases whose artifact fields disagree, and the download that
 * writes, verifies and records a build ready to install. Each test sets the release or artifact
 * the server offers, then runs the update on the IO dispatcher through start. It then drives the
 * paused Robolectric main looper with finish or idle until the Deferred completes, so that
 * progress posted to the main thread reaches the lists the test holds. Results are read from three
 * places: the apk file, the partial download.part file and the prepared_version preference.
 * offerSignedRelease must come first for any download meant to succeed, because it gives the
 * installed package the release's signing certificates.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import servers.StandInServer;
import servers.UpdateServer;

/** The update check, and the download that prepares a build for the installer, against the update server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ApkDigestShadows.ParsedSigningInfo.class, ApkDigestShadows.NoIncrementalFiles.class, ApkDigestShadows.ChannelDataSource.class})
public class AppUpdateTest {

    // One above the installed version, so the check treats the offered release as an update;
    // offering INSTALLED_VERSION itself would make fetchLatest return null.
    static final int NEWER = UpdateServer.INSTALLED_VERSION + 1;

    private StandInServer server;
    private AppUpdater updater;

    // startOnce hands back one server for all tests, so its update state is reset before each test
    // and again after, while the AppUpdater is built fresh each time.
    @Before
    public void setUp() {
        server = StandInServer.startOnce();
        server.updates.reset();
        updater = new AppUpdater(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.updates.reset();
    }

    @Test
    public void theCheckFindsANewerReleaseAndNothingWhenUpToDate() throws Exception {
        // With no release offered yet, the check reports nothing newer as null rather than
        // throwing.
        assertNull(updater.fetchLatest());
        server.updates.offer(NEWER);
        PreparedUpdate update = updater.fetchLatest();
        byte[] apk = server.updates.artifact();
        assertEquals(NEWER, update.version);
        assertEquals("10.0.2", update.name);
        assertEquals(apk.length, update.size);
        // The expected hash is the lowercase hex SHA-256 of the exact bytes the server serves,
        // since HexFormat.of() formats in lowercase.
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk)), update.hash);
        assertEquals("https://updates.example/ExampleApp-10.0.2.apk", update.url);
    }

    @Test
    public void theCheckRejectsABadRelease() throws Exception {
        server.updates.offer(NEWER);
        // Each pair overwrites one field of the universal artifact: another host, another file
        // name, an explicit port, two byte counts, a digest too short, and a well-formed
        // 64-character uppercase digest that is not the artifact's.
        String[][] faults = {
                {"url", "https://elsewhere.example/ExampleApp-10.0.2.apk"}, {"url", "https://updates.example/other.apk"},
                {"url", "https://updates.example:8443/ExampleApp-10.0.2.apk"}, {"bytes", "100000"}, {"bytes", "200000001"},
                {"sha256", "ABCDEF"}, {"sha256", HexFormat.of().withUpperCase().formatHex(new byte[32]).replace('0', 'A')}};
        for (String[] fault : faults) {
            JSONObject release = server.updates.release();
            // Only one field changes per round, so each rejection is caused by that field alone.
            release.getJSONObject("artifacts").getJSONObject("universal").put(fault[0], fault[1]);
            server.updates.serveRelease(release);
            // The fault's text is the assertion message, so a failure names the field and value
            // that got through.
            assertThrows(Arrays.toString(fault), IllegalArgumentException.class, updater::fetchLatest);
        }
    }

    @Test
    public void aDownloadReportsProgressIsVerifiedAndIsReused() throws Exception {
        PreparedUpdate update = offerSignedRelease(server);
        List<Integer> progress = new ArrayList<>();
        // A null from finish means the download completed without error; progress arrives through
        // add on the main looper as finish idles it.
        assertNull(finish(start((scope, c) -> UpdateRunnableKt.startUpdate(updater, update, percent -> add(progress, percent), c))));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        // At least one report below 100 shows that progress was posted during the download and not
        // only at its end.
        assertTrue(progress.toString(), progress.size() > 1 && progress.get(0) < 100);
        assertArrayEquals(server.updates.artifact(), Files.readAllBytes(updater.getApkFile().toPath()));
        assertEquals(NEWER, updater.getPrefs().getInt("prepared_version", 0));

        // The request count taken after a successful download shows that a second start for the
        // same release reuses the prepared apk without fetching the artifact again.
        int downloads = server.updates.artifactRequests();
        assertNull(finish(start((scope, c) -> UpdateRunnableKt.startUpdate(updater, update, percent -> Unit.INSTANCE, c))));
        assertEquals(downloads, server.updates.artifactRequests());
    }

    @Test
    public void aHashMismatchIsRefusedAndTheFileDeleted() throws Exception {
        PreparedUpdate update = offerSignedRelease(server);
        byte[] altered = server.updates.artifact().clone();
        // Flipping the lowest bit of the middle byte keeps the size right but changes the digest;
        // for a 1000-byte artifact this alters index 500.
        altered[altered.length / 2] ^= 1;
        server.updates.serveArtifact(altered);
        Throwable error = finish(start((scope, c) -> UpdateRunnableKt.startUpdate(updater, update, percent -> Unit.INSTANCE, c)));
        // The mismatch is reported by message text, and every trace of the download must then be
        // gone.
        assertEquals("update_hash_mismatch", error.getMessage());
        assertNothingPrepared();
    }

    @Test
    public void anOversizeDownloadIsRefused() throws Exception {
        PreparedUpdate update = offerSignedRelease(server);
        // Arrays.copyOf pads with zero bytes, so the served body is 1000 bytes longer than the
        // size the release declared.
        server.updates.serveArtifact(Arrays.copyOf(server.updates.artifact(), (int) update.size + 1000));
        Throwable error = finish(start((scope, c) -> UpdateRunnableKt.startUpdate(updater, update, percent -> Unit.INSTANCE, c)));
        assertTrue(String.valueOf(error), error instanceof IllegalArgumentException);
        assertNothingPrepared();
    }

    @Test
    public void aBuildFromAnotherSignerIsRefused() throws Exception {
        // The release is fetched without offerSignedRelease, so the installed package keeps its
        // own signing certificates and the downloaded build's signer does not match them.
        server.updates.offer(NEWER);
        PreparedUpdate update = updater.fetchLatest();
        Throwable error = finish(start((scope, c) -> UpdateRunnableKt.startUpdate(updater, update, percent -> Unit.INSTANCE, c)));
        assertTrue(String.valueOf(error), error instanceof IllegalArgumentException);
        assertNothingPrepared();
    }

    @Test
    public void aCancelledDownloadLeavesNothing() throws Exception {
        PreparedUpdate update = offerSignedRelease(server);
        // The server holds back the artifact until the latch is counted down, which keeps the
        // download in progress while the test looks at it.
        CountDownLatch hold = server.updates.holdArtifact();
        List<Integer> progress = new ArrayList<>();
        Deferred job = start((scope, c) -> UpdateRunnableKt.startUpdate(updater, update, percent -> add(progress, percent), c));
        // Idling until the first progress report arrives shows that the partial file has been
        // opened; the loop gives up after 1000 rounds and the next assertion then fails.
        for (int i = 0; i < 1000 && progress.isEmpty(); i++) {
            idle();
        }
        assertTrue(new File(updater.getUpdateDir(), "download.part").exists());
        job.cancel(null);
        // The hold is released after cancelling so the server's response can finish rather than
        // stay blocked.
        hold.countDown();
        // finish returns the job's CancellationException here, which serves only as the message if
        // the job was not cancelled.
        assertTrue(String.valueOf(finish(job)), job.isCancelled());
        assertNothingPrepared();
    }

    @Test
    public void theOtherDownloadPathPreparesTheBuildAndWaitsForTheLock() throws Exception {
        PreparedUpdate update = offerSignedRelease(server);
        CountDownLatch hold = server.updates.holdArtifact();
        List<Integer> progress = new ArrayList<>();
        Deferred first = start((scope, c) -> UpdateRunnableKt.startUpdate(updater, update, percent -> add(progress, percent), c));
        for (int i = 0; i < 1000 && progress.isEmpty(); i++) {
            idle();
        }
        // A download that fails at once must not clean up the running one's partial file.
        PreparedUpdate missing = new PreparedUpdate(update.name, update.hash, "https://updates.example/ExampleApp-0.apk", NEWER + 1, update.size);
        // The second download has a higher version and a file name the server does not serve, so
        // once it runs it fails at once.
        Deferred second = start((scope, c) -> updater.download(missing, new DeviceFlowCoroutine(null), c));
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // After twenty idle rounds the second download has still not finished: it waits for the
        // lock the first one holds.
        assertFalse(second.isCompleted());
        hold.countDown();
        assertNull(finish(first));
        assertTrue(finish(second) instanceof IllegalArgumentException);
        // The failing second download leaves the first one's prepared version in place.
        assertEquals(NEWER, updater.getPrefs().getInt("prepared_version", 0));
    }

    @Test
    public void theOtherDownloadPathPreparesTheBuildThatIsPreparedKnows() throws Exception {
        // Each test has its own files: the platform keeps a parsed package by its path.
        PreparedUpdate update = offerSignedRelease(server);
        List<Float> shown = new ArrayList<>();
        // Calling download directly with a DeviceFlowCoroutine collects its progress as floats.
        assertNull(finish(start((scope, c) -> updater.download(update, new DeviceFlowCoroutine(percent -> add(shown, percent)), c))));
        // The reporter ends with a null after the final 100, so the last two entries are checked
        // in that order.
        assertEquals(null, shown.get(shown.size() - 1));
        assertEquals(Float.valueOf(100f), shown.get(shown.size() - 2));
        // isPrepared runs as its own coroutine; its Boolean result is read once the job completes
        // without error.
        assertEquals(Boolean.TRUE, finish(start((scope, c) -> updater.isPrepared(update, c)), true));
        int downloads = server.updates.artifactRequests();
        // A DeviceFlowCoroutine built with null still lets the download finish, and the unchanged
        // request count shows the prepared build was reused.
        assertNull(finish(start((scope, c) -> updater.download(update, new DeviceFlowCoroutine(null), c))));
        assertEquals(downloads, server.updates.artifactRequests());
    }

    private void assertNothingPrepared() {
        assertFalse(updater.getApkFile().exists());
        assertFalse(new File(updater.getUpdateDir(), "download.part").exists());
        assertFalse(updater.getPrefs().contains("prepared_version"));
    }

    /**
     * Offers a newer release and signs the installed build with the release key, as on a device
     * that installed the app from the update server; returns the release that the check finds.
     */
    static PreparedUpdate offerSignedRelease(StandInServer server) throws IOException {
        server.updates.offer(NEWER);
        Application app = RuntimeEnvironment.getApplication();
        // The served artifact is written to a temporary file because getPackageArchiveInfo parses
        // a package from a path.
        File apk = File.createTempFile("release", ".apk");
        Files.write(apk.toPath(), server.updates.artifact());
        PackageManager packages = app.getPackageManager();
        PackageInfo archive = packages.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNING_CERTIFICATES);
        // Copying the archive's signing info into the installed package's info makes the installed
        // app look signed by the release key, which the download's signer check compares against.
        shadowOf(packages).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = archive.signingInfo;
        // The temporary file is needed only for parsing, so it is removed before the check runs.
        apk.delete();
        // A fresh AppUpdater runs the check, so the caller gets the same release that fetchLatest
        // returns in the tests.
        return new AppUpdater(app).fetchLatest();
    }

    /** Runs a suspend call on the IO dispatcher; the progress that it posts reaches the main looper as the test idles it. */
    static <T> Unit add(List<T> list, T value) {
        // Returns Unit so it can serve as the Kotlin progress callback passed to startUpdate and
        // DeviceFlowCoroutine.
        list.add(value);
        return Unit.INSTANCE;
    }

    static Deferred start(Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?> block) {
        // Each call gets its own scope on the IO dispatcher and starts at once
        // (CoroutineStart.DEFAULT), so the test thread stays free to idle the main looper.
        return BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    static Throwable finish(Deferred job) throws InterruptedException {
        // Up to 3000 idle rounds of 10 ms looper time and 2 ms real sleep, about six seconds of
        // sleeping at least, before giving up.
        for (int i = 0; i < 3000 && !job.isCompleted(); i++) {
            idle();
        }
        assertTrue(job.isCompleted());
        // Null when the job returned normally; otherwise the exception it failed with, or a
        // CancellationException if it was cancelled.
        return job.getCompletionExceptionOrNull();
    }

    static Object finish(Deferred job, boolean value) throws InterruptedException {
        // Asserts success first, so getCompleted never throws for a failed job here.
        assertNull(finish(job));
        return job.getCompleted();
    }

    static void idle() throws InterruptedException {
        // Advances the paused main looper by 10 ms so posted progress callbacks run, then sleeps
        // so IO threads can move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(2);
    }
}
