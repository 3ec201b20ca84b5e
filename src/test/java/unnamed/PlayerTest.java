package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.security.keystore.SoftwareKeyStoreProvider;
import android.view.KeyEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidComposeView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.videolan.libvlc.util.VLCVideoLayout;

import servers.ControlApiServer;
import servers.StandInServer;

/**
 * The player as the root shows it: the playback entry opens an item, PlaybackScreens shows the
 * player of its source and its dialogs, over a control client behind the gates with the stand-in
 * catalogue; the streams come from the provider stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Obtained with startOnce; tearDown resets the provider and hold flags a test may have changed
     * on it.
     */
    private StandInServer server;
    private ControlApiServer control;
    private ControlApi api;
    /**
     * Catalogue read once in setUp; item() looks ids up here, and the entry receives the same list
     * through its state.
     */
    private List catalogue;
    private PlaybackEntry entry;
    /**
     * Continue-watching list handed to the entry; the film test waits for it to become non-empty
     * after leaving the player.
     */
    private MutableState continueWatching;
    private AndroidComposeView view;

    @Before
    public void setUp() throws Exception {
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce();
        control = server.controlApi;
        // Plays left active on the server are stopped before anything else, so playOf and the
        // line-in-use checks start from a list where nothing is active.
        stopAllPlays();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, server);
        catalogue = api.loadCatalog("", true);
        // Structural equality means writing an equal value does not notify readers of the state.
        continueWatching = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());
        // The entry launches its work on the main dispatcher, which under Robolectric runs only
        // while the main looper is idled by settle.
        entry = new PlaybackEntry(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), api,
                SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()),
                SnapshotStateKt.mutableStateOf(catalogue, SnapshotStateKt.structuralEqualityPolicy()), continueWatching);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new AndroidComposeView(activity);
        activity.setContentView(view);
        view.setContent((composer, changed) -> {
            ComposableLambdaKt.composableLambdaInstance(-1, true, (Function2<Composer, Integer, Object>) (c, f) -> {
                PlaybackScreens.player(entry, api, c, 0);
                return Unit.INSTANCE;
            }).invoke(composer, 0);
            return Unit.INSTANCE;
        });
        // settle(100) runs seven 16 ms steps (0 to 96), 112 ms of looper time, letting the first
        // composition run before any test acts.
        settle(100);
    }

    /**
     * The server flags are released before the entry closes, so a play held or failing on the
     * provider can finish; 200 ms then lets the close run before the remaining active plays are
     * stopped and the history database is closed.
     */
    @After
    public void tearDown() {
        server.provider.setDown(false);
        control.holdNewPlays(false);
        entry.close();
        settle(200);
        stopAllPlays();
        api.historyDb.close();
    }

    @Test
    public void aChannelPlaysWithItsGuideAndChannelKeysMoveThroughItsGroup() {
        entry.invoke(item("line7.live:101"), null);
        String screen = await("A reproduzir");
        assertTrue(screen, screen.contains("Text \"Play Desporto\"") && screen.contains("Agora · ") && screen.contains("A seguir · "));
        assertEquals("active", playOf("Play Desporto").optString("state"));
        assertTrue(view.key("CHANNEL_UP"));
        await("Text \"Canal Um\"", "A reproduzir");
        // Switching channel stops the earlier play on the server, not only on screen.
        assertEquals("the device's earlier play stops", "stopped", playOf("Play Desporto").optString("state"));
        assertTrue(view.key("CHANNEL_DOWN"));
        await("Text \"Play Desporto\"", "A reproduzir");
        assertTrue(view.key("CHANNEL_DOWN"));
        await("Text \"Canal Dois\"", "A reproduzir");
        assertFalse("no other group", view.dump().contains("Notícias"));
        assertTrue(view.key("BACK"));
        settle(200);
        // BACK with no controls shown leaves the player, so the picture view is gone and the last
        // play ends stopped.
        assertFalse(view.dump().contains("AndroidView"));
        awaitTrue(() -> playOf("Canal Dois").optString("state").equals("stopped"));
    }

    @Test
    public void aProgrammeOfTheArchivePlaysWithAFilmsControls() {
        // The loop keeps the last entry with archive set in guide order; if none has it, past
        // stays null.
        EpgEntry past = null;
        for (Object each : api.getEpg("line7.live:101", "101")) {
            past = ((EpgEntry) each).archive ? (EpgEntry) each : past;
        }
        entry.invoke(item("line7.live:101"), past);
        await("A reproduzir");
        assertTrue(view.key("DPAD_CENTER"));
        // The expected length is the span divided by 60 with truncation, times 60 000 ms: a span
        // of 5 430 gives 90 × 60 000 = 5 400 000 ms for formatTime.
        String screen = await("Avançar 10 segundos", "Text \"" + CoreHelpers.formatTime((past.stop - past.start) / 60 * 60_000L) + "\"");
        assertFalse("no guide card", screen.contains("A seguir · "));
        assertTrue(playOf("Play Desporto").optBoolean("ready"));
    }

    @Test
    public void keysShowTheControlsAndHeldConfirmKeysAreSwallowed() {
        entry.invoke(item("line7.live:101"), null);
        await("A reproduzir");
        KeyEvent center = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(view.dispatchKeyEvent(center));
        settle(50);
        assertTrue(view.dump(), view.dump().contains("TextButton [clickable]\n      Text \"Pausa\""));
        assertTrue("the repeat of the key that opened them", view.dispatchKeyEvent(KeyEvent.changeTimeRepeat(center, 0L, 1)));
        assertTrue("and its release", view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(view.click("Formato"));
        settle(50);
        assertTrue(view.dump(), view.dump().contains("Text \"Preencher o ecrã\""));
        // While the controls are shown, BACK only hides them and the player stays open.
        assertTrue(view.key("BACK"));
        settle(50);
        assertFalse("back hides the controls first", view.dump().contains("\"Pausa\""));
        // A key that reaches the picture goes to the screen's key handler too.
        VLCVideoLayout picture = (VLCVideoLayout) view.getChildAt(0);
        assertTrue(picture.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        settle(50);
        assertTrue(view.dump().contains("\"Pausa\""));
    }

    @Test
    public void aFilmPausesSeeksAndReportsItsProgress() {
        // The report count is taken before playing, so the later wait only needs any one new
        // report.
        int reports = control.watchReports().size();
        entry.invoke(item("line7.movie:201"), false);
        await("A reproduzir");
        assertTrue(view.key("DPAD_CENTER"));
        // 1:58:00 is the film's 7 080 000 ms (118 minutes), the same duration the paused
        // checkpoint records.
        await("Text \"1:58:00\"");
        assertTrue(view.click("Avançar 10 segundos"));
        // A 10 s skip from the start makes the time read 0:1x; the skip back brings it to 0:0x.
        await("Text \"0:1");
        assertTrue(view.click("Recuar 10 segundos"));
        await("Text \"0:0");
        assertTrue(view.click("Pausar"));
        String screen = await("Em pausa");
        assertTrue(screen, screen.contains("Icon \"Reproduzir\""));
        Checkpoint saved = api.historyDb.getCheckpoint(api.getWatchScope(), "line7.movie:201");
        assertNotNull("pausing saves a checkpoint", saved);
        assertEquals(7_080_000L, saved.durationMs);
        awaitTrue(() -> control.watchReports().size() > reports);
        assertTrue(view.click("Reproduzir"));
        await("A reproduzir");
        // The first BACK hides the controls, the second leaves the player, which adds the film to
        // continue watching and stops its play.
        assertTrue(view.key("BACK"));
        assertTrue(view.key("BACK"));
        awaitTrue(() -> !((List) continueWatching.getValue()).isEmpty());
        assertEquals("O Último Farol", ((MediaItem) ((List) continueWatching.getValue()).get(0)).title);
        awaitTrue(() -> playOf("O Último Farol").optString("state").equals("stopped"));
    }

    @Test
    public void anEpisodeOffersTheNextInItsLastSecondsAndListsTheSeries() {
        List episodes = new ArrayList();
        for (String id : new String[]{"line7.episode:4001", "line7.episode:4002", "line7.episode:4003"}) {
            episodes.add(episode(id));
        }
        MediaItem first = (MediaItem) episodes.get(0);
        // The checkpoint places the first episode at 2 680 000 of 2 700 000 ms, 20 s before its
        // end, so the next-episode offer shows as soon as it resumes.
        Checkpoints.place(api, first.id, first.parentId, 2_680_000L, 2_700_000L);
        entry.playEpisode(first, episodes, false);
        String screen = await("Próximo episódio");
        assertTrue(screen, screen.contains("O Largo"));
        assertTrue(view.click("Mostrar canais"));
        screen = await("Episódios");
        assertTrue(screen, screen.contains("O Largo · a ver\"") && screen.contains("S01E03 - Regresso\""));
        assertTrue(view.click("Fechar lista"));
        settle(50);
        assertFalse(view.dump().contains("Episódios"));
        // Taking the offer marks the first episode completed and starts the second, whose screen
        // shows no offer of its own yet.
        assertTrue(view.click("Próximo episódio"));
        screen = await("Text \"Mar Alto - S01E02 - Tempestade\"\n    Text \"A reproduzir\"");
        assertTrue("the episode before counts as seen", api.historyDb.getCheckpoint(api.getWatchScope(), first.id).completed);
        assertFalse(screen, screen.contains("Próximo episódio"));
    }

    @Test
    public void theEndOfAPlaySaysSoAndClosesThePlayer() {
        MediaItem last = episode("line7.episode:4003");
        // The last episode starts 2 s before its end (2 818 000 of 2 820 000 ms) with an empty
        // series list, so there is nothing to offer and the play runs out.
        Checkpoints.place(api, last.id, last.parentId, 2_818_000L, 2_820_000L);
        // The end's status can be replaced by the closing message within one frame, so the status
        // state is watched as it is written rather than read from a printed screen.
        java.util.concurrent.atomic.AtomicBoolean ended = new java.util.concurrent.atomic.AtomicBoolean();
        // Registered before playing so the write is not missed, and disposed right after the wait,
        // since a global write observer would otherwise keep running into later tests.
        androidx.compose.runtime.snapshots.ObserverHandle watch = androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(written -> {
            if (written instanceof androidx.compose.runtime.State && "Chegaste ao fim.".equals(((androidx.compose.runtime.State) written).getValue())) {
                ended.set(true);
            }
            return kotlin.Unit.INSTANCE;
        });
        entry.playEpisode(last, new ArrayList(), false);
        await("A reproduzir");
        // Up to 400 frames of 16 ms, 6.4 s of looper time, stopping as soon as the status write
        // was seen.
        for (int i = 0; i < 400 && !ended.get(); i++) {
            settle(16);
        }
        watch.dispose();
        assertTrue("the status tells the end", ended.get());
        String screen = await("A reprodução terminou.");
        assertFalse(screen, screen.contains("AndroidView"));
        assertTrue(api.historyDb.getCheckpoint(api.getWatchScope(), last.id).completed);
        assertTrue(view.click("Está bem"));
    }

    @Test
    public void aLineInUseOffersToContinueHere() {
        // occupyLine starts a play for another screen on the same line, so opening a channel shows
        // the choice instead of a picture.
        String other = control.occupyLine("Quarto", "Outro canal");
        entry.invoke(item("line7.live:102"), null);
        String screen = await("Já estás a ver noutro ecrã");
        assertTrue(screen, screen.contains("Queres continuar aqui? O vídeo para no outro ecrã.") && !screen.contains("AndroidView"));
        assertTrue(view.click("Continuar aqui"));
        await("Text \"Canal Um\"", "A reproduzir");
        // Continuing here marks the other screen's play transferred.
        assertEquals("transferred", control.playStateOf(other));
    }

    @Test
    public void aLineInUseCanBeLeftOnTheOtherScreen() {
        String other = control.occupyLine("Quarto", "Outro canal");
        entry.invoke(item("line7.live:102"), null);
        await("Já estás a ver noutro ecrã");
        assertTrue(view.click("Continuar no outro ecrã"));
        settle(200);
        // Leaving it on the other screen clears lineInUse and the other play stays active.
        assertNull(entry.lineInUse.getValue());
        assertFalse(view.dump().contains("Já estás a ver noutro ecrã"));
        assertEquals("active", control.playStateOf(other));
    }

    @Test
    public void aStreamThatFailsToOpenSaysSo() {
        // With the provider down the open fails with HTTP 503 while the picture view stays in
        // place; the retry after setDown(false) plays Rio Sem Fim.
        server.provider.setDown(true);
        entry.invoke(item("line7.movie:202"), false);
        String screen = await("Não conseguimos abrir este conteúdo agora. Tenta outra vez.");
        assertTrue(screen, screen.contains("AndroidView"));
        // Both fields are read while holding api.status's monitor, so no writer that locks it too
        // can change one between the two reads.
        synchronized (api.status) {
            assertEquals("failed", api.status.playState);
            assertEquals(Integer.valueOf(503), api.status.httpCode);
        }
        server.provider.setDown(false);
        assertTrue(view.click("Tentar novamente"));
        await("Text \"Rio Sem Fim\"\n    Text \"A reproduzir\"");
    }

    @Test
    public void aPlayThatFailsToOpenShowsWhy() {
        server.provider.expireLine();
        // Called with true right after the expiry, so the repository holds the expired status
        // before the entry opens the channel.
        api.repository.getLineStatus(true);
        entry.invoke(item("line7.live:101"), null);
        String screen = await("A tua linha expirou.");
        assertFalse(screen, screen.contains("AndroidView"));
        assertEquals("line_expired", entry.errorCode.getValue());
        // Reactivates the line so the tests that follow can play.
        server.provider.activateLine(30);
    }

    @Test
    public void aPlayTakenByAnotherScreenOrStoppedBySupportIsNoticed() {
        entry.invoke(item("line7.live:101"), null);
        await("A reproduzir");
        control.setPlayState(playOf("Play Desporto").optString("id"), "transferred");
        String screen = await("Continuaste noutro ecrã");
        assertTrue(screen, screen.contains("O vídeo passou para o outro dispositivo.") && !screen.contains("AndroidView"));
        assertTrue(view.click("Está bem"));
        assertEquals(Boolean.FALSE, entry.transferred.getValue());
        entry.invoke(item("line7.live:102"), null);
        await("A reproduzir");
        control.setPlayState(playOf("Canal Um").optString("id"), "support_stopped");
        assertTrue(await("Terminámos esta reprodução para te ajudar.").contains("Estamos a acompanhar"));
    }

    @Test
    public void aNewerSelectionSupersedesAnOlderOne() {
        control.holdNewPlays(true);
        entry.invoke(item("line7.live:101"), null);
        settle(300);
        entry.invoke(item("line7.live:102"), null);
        settle(300);
        control.holdNewPlays(false);
        String screen = await("Text \"Canal Um\"", "A reproduzir");
        settle(1000);
        assertFalse(screen, view.dump().contains("Play Desporto") || view.dump().contains("Está bem"));
    }

    @Test
    public void leavingWhileAChannelOpensDropsThatOpen() {
        entry.invoke(item("line7.live:101"), null);
        await("A reproduzir");
        control.holdNewPlays(true);
        assertTrue(view.key("CHANNEL_UP"));
        settle(300);
        assertTrue(view.key("BACK"));
        settle(200);
        control.holdNewPlays(false);
        settle(2000);
        assertFalse("the channel that was opening stays closed", view.dump().contains("AndroidView"));
        assertNull(entry.source.getValue());
    }

    /**
     * An unknown id fails the test at once instead of passing null on.
     */
    private MediaItem item(String id) {
        for (Object each : catalogue) {
            if (((MediaItem) each).id.equals(id)) {
                return (MediaItem) each;
            }
        }
        throw new AssertionError("no " + id);
    }

    /**
     * Same lookup over the series' episodes, loaded anew from the API on each call.
     */
    private MediaItem episode(String id) {
        for (Object each : api.loadEpisodes("line7.series:301", "")) {
            if (((MediaItem) each).id.equals(id)) {
                return (MediaItem) each;
            }
        }
        throw new AssertionError("no " + id);
    }

    /**
     * Returns the last play with that title in the order plays() gives them, or null when none has
     * it.
     */
    private JSONObject playOf(String title) {
        JSONObject found = null;
        for (JSONObject play : control.plays()) {
            if (play.optString("title").equals(title)) {
                found = play;
            }
        }
        return found;
    }

    /**
     * Only active plays are set stopped; plays in any other state are left as they are.
     */
    private void stopAllPlays() {
        for (JSONObject play : control.plays()) {
            if (play.optString("state").equals("active")) {
                control.setPlayState(play.optString("id"), "stopped");
            }
        }
    }

    /** Runs the looper until the screen shows all the texts (at most 20 s of the app's clock). */
    private String await(String... texts) {
        // 400 tries 50 ms apart; every text must be in the same dump, which is returned so callers
        // can check more on it.
        for (int i = 0; i < 400; i++) {
            String screen = view.dump();
            boolean all = true;
            for (String text : texts) {
                all &= screen.contains(text);
            }
            if (all) {
                return screen;
            }
            settle(50);
        }
        // The failure message lists the texts and the whole final dump.
        throw new AssertionError("no \"" + String.join("\", \"", texts) + "\" in\n" + view.dump());
    }

    /**
     * Same polling as await for a condition; the closing assertTrue reports its value after the
     * last try.
     */
    private void awaitTrue(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            settle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Advances the main looper in 16 ms frames, rounding up: settle(50) runs 4 frames, 64 ms. The
     * 2 ms real sleep per frame lets work on other threads progress while the looper's clock
     * moves.
     */
    private static void settle(long millis) {
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
