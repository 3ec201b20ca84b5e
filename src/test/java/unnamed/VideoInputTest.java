/*
 * setUp registers the software keystore provider, opens the server's gate with an active line and
 * opens playback of one catalog movie. tearDown stops that playback and closes the history
 * database. Every test reads through that one PlaybackSource. The helpers readAll and drain read a
 * data source to its end, and settle idles the main looper in 16 ms steps so coroutine delays on
 * Main can fire.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.security.keystore.SoftwareKeyStoreProvider;

import androidx.media3.datasource.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServer;

/**
 * The player's video connection (PlaybackDataSource over VideoDataSource, through a
 * ConnectionGate) and its progress loop (LivePlaybackMetricsLoop), against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoInputTest {

    private StandInServer server;
    private ControlApi api;
    private PlaybackSource film;

    @Before
    public void setUp() throws Exception {
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, server);
        for (Object each : api.loadCatalog("", true)) {
            // If no item has this id, film stays null and every test fails on its first use.
            if (((MediaItem) each).id.equals("line7.movie:203")) {
                film = api.openPlayback((MediaItem) each, "", null, null, false);
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        api.stopPlayback(film);
        api.historyDb.close();
    }

    @Test
    public void theStreamIsReadFromTheAskedPositionThroughTheGate() throws IOException {
        ConnectionGate gate = new ConnectionGate(1);
        // The whole stream is read once from 0 with its own source to give reference bytes.
        byte[] whole = readAll(new PlaybackDataSource(new VideoDataSource(api, film, MapsKt.emptyMap()), gate), 0);
        VideoDataSource upstream = new VideoDataSource(api, film, MapsKt.emptyMap());
        PlaybackDataSource source = new PlaybackDataSource(upstream, gate);
        // Opening at 100 with unbounded length returns the remaining size, which is the total
        // minus 100.
        assertEquals(whole.length - 100, source.open(new DataSpec(Uri.parse(film.url), 100, -1)));
        // The header name is matched ignoring case, and its first value is the duration.
        assertEquals("the playing time", "5400000", upstream.getResponseHeaders().entrySet().stream()
                .filter(field -> "X-Content-Duration".equalsIgnoreCase(field.getKey())).findFirst().get().getValue().get(0));
        byte[] rest = drain(source);
        source.close();
        assertEquals(whole.length - 100, rest.length);
        // The first byte read after the seek is byte 100 of the whole stream.
        assertEquals(whole[100], rest[0]);
        assertTrue(new String(whole, "ISO-8859-1").contains("stand-in movie 203"));
    }

    @Test
    public void aNewConnectionTakesTheOnlySlotAndAClosedGateOpensNone() throws IOException {
        ConnectionGate gate = new ConnectionGate(1);
        PlaybackDataSource first = new PlaybackDataSource(new VideoDataSource(api, film, MapsKt.emptyMap()), gate);
        first.open(new DataSpec(Uri.parse(film.url)));
        PlaybackDataSource second = new PlaybackDataSource(new VideoDataSource(api, film, MapsKt.emptyMap()), gate);
        // The gate has one slot, so opening the second source takes it from the first.
        second.open(new DataSpec(Uri.parse(film.url)));
        try {
            first.read(new byte[16], 0, 16);
            fail("the first connection was let go");
        } catch (IOException e) {
            // The evicted source fails on its next read with this message.
            assertEquals("Video read interrupted", e.getMessage());
        }
        assertTrue(drain(second).length > 0);
        gate.close();
        assertTrue(gate.isClosed());
        try {
            new PlaybackDataSource(new VideoDataSource(api, film, MapsKt.emptyMap()), gate).open(new DataSpec(Uri.parse(film.url)));
            fail("a closed gate opens nothing");
        } catch (IOException e) {
            // Once the gate is closed, it refuses every new open with its own message.
            assertEquals("Video connection closed", e.getMessage());
        }
    }

    @Test
    public void aStreamTheProviderRefusesFailsAndMarksThePlay() {
        // Only the path changes, from 203 to 299, so the server has no stream at that URL.
        PlaybackSource missing = new PlaybackSource(film.id, film.url.replace("/203.", "/299."), film.mimeType, 0L, film.item, film.sourceRevision,
                film.version, false, false, false, "", "");
        try {
            new PlaybackDataSource(new VideoDataSource(api, missing, MapsKt.emptyMap()), new ConnectionGate(1)).open(new DataSpec(Uri.parse(missing.url)));
            fail("a missing stream does not open");
        } catch (IOException e) {
            assertEquals("Video connection unavailable", e.getMessage());
        }
        // api.status is read under its own monitor, and the failed open leaves a failed state and
        // the 404 code there.
        synchronized (api.status) {
            assertEquals("failed", api.status.playState);
            assertEquals(Integer.valueOf(404), api.status.httpCode);
        }
    }

    @Test
    public void theProgressLoopKeepsTheProgressAndHandsTheHeadersOn() {
        PlayerController player = new PlayerController(RuntimeEnvironment.getApplication(), film, api, type -> Unit.INSTANCE);
        CheckpointTracker tracker = new CheckpointTracker(api, film, () -> Unit.INSTANCE);
        List<Map> headers = new ArrayList<>();
        LivePlaybackMetricsLoop loop = new LivePlaybackMetricsLoop(null, player.released, player, true, tracker, headers::add, api, film, player.position,
                player.duration, player.completed);
        // The loop is launched on Main, so it only advances while settle idles the main looper.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> loop.run((kotlin.coroutines.Continuation) continuation));
        settle(2100);
        // About 2100 ms of idling gives two ticks. Each tick hands on a header map, and the second
        // carries the bearer token.
        assertEquals(2, headers.size());
        assertEquals("Bearer " + api.token, headers.get(1).get("Authorization"));
        assertNotNull("a checkpoint each tick", tracker.checkpoint);
        assertFalse(tracker.checkpoint.completed);
        player.completed.setValue(Boolean.TRUE);
        settle(1000);
        // Once the player is marked completed, the next checkpoint is saved as ended.
        assertTrue("a play marked seen is saved as ended", tracker.checkpoint.completed);
        player.release();
        settle(2000);
        // Only one more tick came after 2100 ms, and none after release, so the count stays at 3.
        assertEquals("the loop stops with the player", 3, headers.size());
        // The tracker is shut down so its work does not outlive the test.
        tracker.shutdown(0L, 0L, false, new java.util.concurrent.CountDownLatch(1));
    }

    private byte[] readAll(PlaybackDataSource source, long from) throws IOException {
        source.open(new DataSpec(Uri.parse(film.url), from, -1));
        byte[] all = drain(source);
        source.close();
        return all;
    }

    private static byte[] drain(PlaybackDataSource source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reading stops only at a negative count (end of input). A zero count writes nothing and
        // reads again.
        for (int count; (count = source.read(buffer, 0, buffer.length)) >= 0; ) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static void settle(long millis) {
        // Steps of 16 ms round the time up: 2100 ms runs 132 steps, which is 2112 ms.
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
