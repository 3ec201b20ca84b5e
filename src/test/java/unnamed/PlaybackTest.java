/*
 * Tests ControlApi playback against the server's controlApi. It covers opening live, film, episode
 * and archive sources and the errors passed on when opening fails. It also covers start positions,
 * progress reports with their versions and blocking, CheckpointTracker saves and reports,
 * continuity sync and the line-state push. Before each test, setUp opens the gates with an active
 * line and loads the catalogue. tearDown resets downtime and held plays and stops active plays on
 * the shared server, whose line allows one connection. Asynchronous paths are driven by idling the
 * main looper, advancing ShadowSystemClock and polling with await.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.security.keystore.SoftwareKeyStoreProvider;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import servers.ControlApiServer;
import servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static final String FILM = "line7.movie:201";
    private static final String LIVE = "line7.live:101";

    private StandInServer server;
    private ControlApiServer control;
    private ControlApi api;
    /**
     * Counts how often a tracker asks to sign in again, through the callback that tracker() gives
     * every tracker.
     */
    private final AtomicInteger reauthAsked = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce();
        control = server.controlApi;
        // Runs the cleanup first so plays left active by earlier tests do not fill the line. api
        // is still null here, so only the server is reset.
        tearDown();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, server);
        api.loadCatalog("", true);
    }

    /** Other devices' plays (earlier tests) would fill the line's one connection. */
    @After
    public void tearDown() {
        control.setDown(false);
        control.holdNewPlays(false);
        // Stops every active play on the server, whichever device opened it.
        for (JSONObject play : control.plays()) {
            if (play.optString("state").equals("active")) {
                control.setPlayState(play.optString("id"), "stopped");
            }
        }
        if (api != null) {
            api.historyDb.close();
        }
    }

    @Test
    public void liveFilmEpisodeAndArchiveOpenOnAReadyPlay() throws Exception {
        PlaybackSource live = open(LIVE);
        assertEquals("video/mp2t", live.mimeType);
        PlaybackSource film = open(FILM);
        assertTrue(film.url, film.url.endsWith("/movie/line7/k3y-9x/201.mp4"));
        MediaItem episode = (MediaItem) api.loadEpisodes("line7.series:301", "").get(0);
        PlaybackSource episodeSource = api.openPlayback(episode, "", null, null, false);
        assertTrue(episodeSource.url, episodeSource.url.contains("/series/line7/k3y-9x/"));
        // Keeps the last EPG entry of the channel that has an archive, and opens it as the past
        // programme.
        EpgEntry past = null;
        for (Object entry : api.getEpg(LIVE, "101")) {
            past = ((EpgEntry) entry).archive ? (EpgEntry) entry : past;
        }
        PlaybackSource archive = api.openPlayback(item(LIVE), "", null, past, false);
        assertTrue(archive.url, archive.url.contains("/timeshift/line7/k3y-9x/"));
        for (PlaybackSource source : List.of(live, film, episodeSource, archive)) {
            // Each url must also answer 200 from the server, not just have the right shape.
            assertEquals(source.url, 200, fetch(source.url));
        }
        JSONObject play = playOf(archive.id);
        assertEquals(LIVE, play.getString("content_id"));
        assertTrue(play.getBoolean("ready"));
        // With all four sources opened, the first live play is stopped by now, since the line
        // holds one play.
        assertEquals("stopped", control.playStateOf(live.id));
    }

    @Test
    public void adultItemsNeedTheParentalUnlock() throws Exception {
        try {
            // Opening the adult channel without an unlock token fails with parental_pin_required.
            open("line7.live:191");
            fail("no unlock token");
        } catch (ProviderException e) {
            assertEquals("parental_pin_required", e.error);
        }
        control.setParentalPin("4321");
        // With the server and api.parentalPin agreeing on the PIN, the local-parental token is
        // accepted and the play goes active.
        api.parentalPin = "4321";
        PlaybackSource source = api.openPlayback(item("line7.live:191"), "local-parental", null, null, false);
        assertEquals("active", control.playStateOf(source.id));
    }

    @Test
    public void aFullLineIsPassedOnAsLineInUse() throws Exception {
        // Another device already holds the line's only play. Opening fails with line_in_use, and
        // the body lists the occupying device's label.
        control.occupyLine("Sala", "Canal Um");
        try {
            open(FILM);
            fail("the line holds one play");
        } catch (ProviderException e) {
            assertEquals("line_in_use", e.error);
            assertEquals("Sala", e.body.getJSONArray("sessions").getJSONObject(0).getString("device_label"));
        }
    }

    @Test
    public void aPlayRevokedWhilePollingIsPassedOn() throws Exception {
        // Held plays are never released, so open keeps polling on another thread. The test waits
        // for its new play to appear at index plays and then revokes it.
        control.holdNewPlays(true);
        int plays = control.plays().size();
        Future<PlaybackSource> opening = Executors.newSingleThreadExecutor().submit(() -> open(FILM));
        await(() -> control.plays().size() > plays);
        control.setPlayState(control.plays().get(plays).getString("id"), "revoked");
        // failure unwraps the ExecutionException to the ProviderException thrown inside open.
        assertEquals("playback_revoked", failure(opening).error);
    }

    @Test
    public void aSourceNeverReleasedTimesOut() throws Exception {
        control.holdNewPlays(true);
        Future<PlaybackSource> opening = Executors.newSingleThreadExecutor().submit(() -> open(FILM));
        // Each round advances the clock by 56 s and gives the opening thread 100 ms of real time.
        // At most 50 rounds, or 2800 s of clock time, pass before the 409 failure is expected.
        for (int i = 0; i < 50 && !opening.isDone(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(56));
            Thread.sleep(100);
        }
        ProviderException e = failure(opening);
        assertEquals("source_release_pending", e.error);
        assertEquals(409, e.status);
    }

    @Test
    public void startComesFromTheNewerOfTheLocalCheckpointAndTheServer() throws Exception {
        // Server progress of 600000 of 7080000 ms, saved a minute ago, becomes the first open's
        // start.
        control.setProgress(FILM, "", 600_000L, 7_080_000L, false, System.currentTimeMillis() - 60_000L);
        PlaybackSource first = open(FILM);
        assertEquals(600_000L, first.startPositionMs);
        CheckpointTracker tracker = tracker(first);
        tracker.saveCheckpoint(900_000L, 7_080_000L, false, false);
        // The unsent local checkpoint at 900000 ms is newer than the server's, so it wins.
        assertEquals("an unsent local checkpoint", 900_000L, open(FILM).startPositionMs);
        // With true as the last openPlayback argument, the start is 0 whatever was saved.
        assertEquals(0L, api.openPlayback(item(FILM), "", null, null, true).startPositionMs);
        // Saving at the full duration with the completed flag makes the next start 0.
        tracker.saveCheckpoint(7_080_000L, 7_080_000L, true, false);
        assertEquals("a completed film starts over", 0L, open(FILM).startPositionMs);
    }

    @Test
    public void fetchStateAsksTheServer() throws Exception {
        PlaybackSource source = open(LIVE);
        assertEquals("active", api.fetchState(source));
        // fetchState asks the server every time, so a state changed there is returned at once.
        control.setPlayState(source.id, "transferred");
        assertEquals("transferred", api.fetchState(source));
    }

    @Test
    public void reportSendsTheCheckpointAfterThePermitAndRevisionChecks() throws Exception {
        PlaybackSource source = open(FILM);
        // The report carries the play id, the position and the version passed in, and the server
        // stores the position as FILM's progress.
        api.reportProgress(source, checkpoint(60_000L), 7L);
        JSONObject report = lastReport();
        assertEquals(source.id, report.getString("play_id"));
        assertEquals(60_000L, report.getLong("position_ms"));
        assertEquals(7L, report.getLong("version"));
        assertEquals(60_000L, control.progressOf(FILM).getLong("position_ms"));

        // A source rebuilt with another revision string is refused with source_changed.
        PlaybackSource stale = PlaybackSource.create(source, "another:revision:false", 0L, "", "", 2);
        assertEquals("source_changed", reportFailure(stale, 8L).error);

        int reports = control.watchReports().size();
        // Clearing the cached permit under the store's lock makes the next report throw
        // IllegalArgumentException before sending anything, as the unchanged report count shows.
        synchronized (api.jsonStore) {
            api.jsonStore.cachedPermit = null;
        }
        try {
            api.reportProgress(source, checkpoint(70_000L), 9L);
            fail("no permit");
        } catch (IllegalArgumentException unsignedPermitRefused) {
            assertEquals(reports, control.watchReports().size());
        }
    }

    @Test
    public void aRetryableFailureBlocksTheSourceUntilAReplacementPlays() throws Exception {
        PlaybackSource source = open(FILM);
        control.setDown(true);
        // With the server down, the report fails with 503 and the source id goes into blockedIds,
        // while fetchState still answers active.
        assertEquals(503, reportFailure(source, 10L).status);
        assertTrue(api.blockedIds.contains(source.id));
        assertEquals("control unavailable", "active", api.fetchState(source));

        control.setDown(false);
        // After 61 s of clock time with the server up, the next report opens a replacement play.
        // The replacement is stored in activePlays under the old id, and the source is unblocked.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        api.reportProgress(source, checkpoint(70_000L), 20L);
        PlaybackSource replacement = (PlaybackSource) api.activePlays.get(source.id);
        assertNotEquals(source.id, replacement.id);
        assertFalse(api.blockedIds.contains(source.id));
        assertEquals(replacement.id, lastReport().getString("play_id"));
        // Outgoing versions keep the caller's gaps on top of the replacement's version: 20 goes
        // out as replacement.version + 1 and 25 as + 6. With a replacement version of 3, they
        // would be 4 and 9.
        assertEquals(replacement.version + 1, lastReport().getLong("version"));
        api.reportProgress(source, checkpoint(75_000L), 25L);
        assertEquals(replacement.version + 6, lastReport().getLong("version"));

        // Stopping through the original source stops the replacement play and drops the
        // activePlays entry.
        api.stopPlayback(source);
        assertEquals("stopped", control.playStateOf(replacement.id));
        assertFalse(api.activePlays.containsKey(source.id));
    }

    @Test
    public void aContinuitySourceIsNotDeletedAndReportsThroughAFreshPlay() throws Exception {
        control.setDown(true);
        // While the server is down, open returns a source whose id starts with continuity:, and
        // stopping it does not throw.
        PlaybackSource offline = open(FILM);
        assertTrue(offline.id, offline.id.startsWith("continuity:"));
        api.stopPlayback(offline);

        // This open also happens while the server is down. Once it is back and 61 s pass, the
        // report goes through a fresh play that is active on the server.
        PlaybackSource source = open(FILM);
        control.setDown(false);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        api.reportProgress(source, checkpoint(30_000L), 3L);
        PlaybackSource replacement = (PlaybackSource) api.activePlays.get(source.id);
        assertEquals(replacement.id, lastReport().getString("play_id"));
        assertEquals("active", control.playStateOf(replacement.id));
    }

    @Test
    public void stopDeletesThePlay() throws Exception {
        PlaybackSource source = open(LIVE);
        api.stopPlayback(source);
        assertEquals("stopped", control.playStateOf(source.id));
    }

    @Test
    public void trackerSavesNonLiveRowsAndKeepsLiveInMemory() throws Exception {
        PlaybackSource film = open(FILM);
        // A film checkpoint becomes a dirty row in historyDb under the watch scope. A live one
        // stays only in the tracker's checkpoint field.
        tracker(film).saveCheckpoint(30_000L, 7_080_000L, false, false);
        Checkpoint row = api.historyDb.getCheckpoint(api.getWatchScope(), FILM);
        assertTrue(row.dirty);
        assertEquals(30_000L, row.positionMs);

        CheckpointTracker live = tracker(open(LIVE));
        live.saveCheckpoint(5_000L, 0L, false, false);
        assertNull(api.historyDb.getCheckpoint(api.getWatchScope(), LIVE));
        assertEquals(5_000L, live.checkpoint.positionMs);
    }

    @Test
    public void trackerReportsOnItsScheduleAndMarksTheRowClean() throws Exception {
        PlaybackSource film = open(FILM);
        tracker(film).saveCheckpoint(40_000L, 7_080_000L, false, false);
        int reports = control.watchReports().size();
        // Idling 36 s of looper time lets the tracker's scheduled report run. It sends version
        // film.version + 1, and afterwards the row turns clean.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        await(() -> control.watchReports().size() > reports);
        assertEquals(40_000L, lastReport().getLong("position_ms"));
        assertEquals(film.version + 1, lastReport().getLong("version"));
        await(() -> !api.historyDb.getCheckpoint(api.getWatchScope(), FILM).dirty);
    }

    @Test
    public void trackerAsksOnceToSignInAgainWhenReportsAreRefused() throws Exception {
        PlaybackSource film = open(FILM);
        CheckpointTracker tracker = tracker(film);
        control.setPlayState(film.id, "revoked");
        // Both reports are refused after the revoke, yet the reauth callback is called only once.
        tracker.persist(checkpoint(10_000L));
        tracker.persist(checkpoint(20_000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reauthAsked.get());
    }

    @Test
    public void aReportAfterA401SignsInAgainAndLands() throws Exception {
        CheckpointTracker tracker = tracker(open(FILM));
        int refused = control.unauthorizedReplies();
        int sessions = control.sessionsIssued();
        // With every token expired, the report gets one 401, a new session is issued and the
        // report lands without asking for reauth.
        control.expireAllTokens();
        tracker.persist(checkpoint(15_000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15_000L, lastReport().getLong("position_ms"));
        assertEquals(refused + 1, control.unauthorizedReplies());
        assertEquals(sessions + 1, control.sessionsIssued());
        assertEquals(0, reauthAsked.get());
    }

    @Test
    public void trackerShutsDownWithALastSave() throws Exception {
        CheckpointTracker tracker = tracker(open(FILM));
        CountDownLatch done = new CountDownLatch(1);
        // shutdown saves and reports 90000 ms and counts down done when finished. The later save
        // at 95000 ms leaves the row at 90000 and clean, so a shut-down tracker no longer saves.
        tracker.shutdown(90_000L, 7_080_000L, false, done);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(90_000L, lastReport().getLong("position_ms"));
        tracker.saveCheckpoint(95_000L, 7_080_000L, false, false);
        Checkpoint row = api.historyDb.getCheckpoint(api.getWatchScope(), FILM);
        assertEquals(90_000L, row.positionMs);
        assertFalse(row.dirty);
    }

    @Test
    public void syncSendsDirtyRowsAndPendingFavouritesAndAppliesTheReply() throws Exception {
        tracker(open(FILM)).saveCheckpoint(50_000L, 7_080_000L, false, false);
        // A pending favourite is stored signed under favorite-pending. The server holds progress
        // for another film and a different favourite set.
        api.jsonStore.writeSigned("favorite-pending", new JSONObject().put("line7.series:301", true));
        control.setProgress("line7.movie:202", "", 1_000L, 5_000L, false, System.currentTimeMillis());
        control.setFavorites(Set.of("line7.live:102"));
        int syncs = control.syncRequests().size();

        // Only the dirty film checkpoint and the pending favourite are sent. The reply then cleans
        // the row, empties the pending list, merges the favourites, adds the server's 1000 ms
        // checkpoint and stores a cursor.
        MediaUiUtils.syncContinuity(api);
        JSONObject sent = control.syncRequests().get(syncs);
        JSONArray checkpoints = sent.getJSONArray("checkpoints");
        assertEquals(1, checkpoints.length());
        assertEquals("movie", checkpoints.getJSONObject(0).getString("kind"));
        assertEquals(50_000L, checkpoints.getJSONObject(0).getLong("position_ms"));
        assertTrue(sent.getJSONArray("favorites").getJSONObject(0).getBoolean("saved"));
        assertFalse(api.historyDb.getCheckpoint(api.getWatchScope(), FILM).dirty);
        assertEquals(0, api.jsonStore.readCached("favorite-pending").length());
        assertEquals(Set.of("line7.live:102", "line7.series:301"), api.repository.getFavoriteIds());
        assertEquals(1_000L, api.historyDb.getCheckpoint(api.getWatchScope(), "line7.movie:202").positionMs);
        assertTrue(api.jsonStore.readCached("control-cursor").getLong("value") > 0L);

        // With nothing dirty or pending, the second sync sends no request.
        MediaUiUtils.syncContinuity(api);
        assertEquals("nothing left to send", syncs + 1, control.syncRequests().size());
    }

    @Test
    public void theLineStateIsPushedWithTheCataloguesCategoriesOnce() throws Exception {
        // The first open pushes one line state with status, connection limit and bouquets, and
        // stores a cursor.
        int states = control.lineStates().size();
        open(LIVE);
        assertEquals(states + 1, control.lineStates().size());
        JSONObject state = control.lineStates().get(states);
        assertEquals("Active", state.getString("status"));
        assertEquals(1, state.getInt("max_connections"));
        assertTrue(state.getJSONArray("bouquets").length() > 0);
        assertTrue(api.jsonStore.readCached("control-cursor") != null);
        open(FILM);
        assertEquals("within a minute and unchanged", states + 1, control.lineStates().size());
    }

    private PlaybackSource open(String id) throws Exception {
        return api.openPlayback(item(id), "", null, null, false);
    }

    /**
     * Builds a MediaItem from the repository's raw entry for id, as loaded in setUp.
     */
    private MediaItem item(String id) throws Exception {
        return ControlApi.parseItem(api.repository.itemsById.get(id));
    }

    /**
     * Every tracker built here sends its reauth requests to reauthAsked.
     */
    private CheckpointTracker tracker(PlaybackSource source) {
        return new CheckpointTracker(api, source, () -> {
            reauthAsked.incrementAndGet();
            return Unit.INSTANCE;
        });
    }

    private Checkpoint checkpoint(long position) {
        return new Checkpoint(FILM, position, 7_080_000L, false, api.serverTime(), true, 1L);
    }

    private ProviderException reportFailure(PlaybackSource source, long version) {
        try {
            api.reportProgress(source, checkpoint(1_000L), version);
        } catch (Exception e) {
            return (ProviderException) e;
        }
        throw new AssertionError("the report went through");
    }

    private JSONObject lastReport() {
        List<JSONObject> reports = control.watchReports();
        return reports.get(reports.size() - 1);
    }

    private JSONObject playOf(String id) {
        for (JSONObject play : control.plays()) {
            if (play.optString("id").equals(id)) {
                return play;
            }
        }
        throw new AssertionError("no play " + id);
    }

    /**
     * Waits up to 30 s for the future; a TimeoutException propagates, and a normal completion
     * fails the test.
     */
    private static ProviderException failure(Future<?> future) throws Exception {
        try {
            future.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return (ProviderException) e.getCause();
        }
        throw new AssertionError("opened");
    }

    /**
     * Returns the HTTP status code for url, always disconnecting afterwards.
     */
    private static int fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Polls every 25 ms up to 400 times, about 10 s, then asserts the condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
