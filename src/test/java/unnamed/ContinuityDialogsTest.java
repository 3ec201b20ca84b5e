package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.security.keystore.SoftwareKeyStoreProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidComposeView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServer;

/** The continuity dialogs, shown from what the control API reports about a play and about the line. */
@RunWith(RobolectricTestRunner.class)
public class ContinuityDialogsTest {

    private StandInServer server;
    private ControlApi api;
    private AndroidComposeView view;
    private MediaItem film;
    private final MutableState transferred = state(false);
    private final MutableState stopped = state(false);
    private final MutableState lineInUse = state(null);
    private final List<PlaybackSource> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, server);
        for (Object entry : api.loadCatalog("", true)) {
            if (((MediaItem) entry).id.equals("line7.movie:202")) {
                film = (MediaItem) entry;
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new AndroidComposeView(activity);
        activity.setContentView(view);
        view.setContent((composer, changed) -> {
            ContinuityDialogs.ended(transferred, stopped, (Composer) composer, 0);
            ContinuityDialogs.lineInUse(lineInUse, id -> {
                opened.add(api.openPlayback(film, "", (String) id, null, false));
                return Unit.INSTANCE;
            }, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        settle();
    }

    @Test
    public void aPlayTransferredElsewhereSaysSoUntilOk() throws Exception {
        PlaybackSource source = api.openPlayback(film, "", null, null, false);
        server.controlApi.setPlayState(source.id, "transferred");
        TransferSyncJob check = new TransferSyncJob(source, api, "", state(source), state(null), transferred, state(null), stopped, new AtomicLong(),
                state(null), state(""), state(source.id));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> check.invoke((CoroutineScope) scope, (Continuation) continuation));
        settle();
        String screen = view.dump();
        assertTrue(screen, screen.contains("Continuaste noutro ecrã") && screen.contains("O vídeo passou para o outro dispositivo"));
        assertTrue(view.click("Está bem"));
        settle();
        assertEquals(Boolean.FALSE, transferred.getValue());
        assertFalse(view.dump().contains("Continuaste noutro ecrã"));

        stopped.setValue(true);
        settle();
        assertTrue(view.dump(), view.dump().contains("Terminámos esta reprodução para te ajudar"));
    }

    @Test
    public void aLineInUseOffersToContinueHere() throws Exception {
        String other = server.controlApi.occupyLine("Sala", "Telejornal");
        try {
            api.openPlayback(film, "", null, null, false);
            fail("the line is in use");
        } catch (Exception thrown) {
            ProviderException e = (ProviderException) thrown;
            assertEquals("line_in_use", e.error);
            lineInUse.setValue(e.body.getJSONArray("sessions").getJSONObject(0).getString("id"));
        }
        settle();
        String screen = view.dump();
        assertTrue(screen, screen.contains("Já estás a ver noutro ecrã") && screen.contains("Continuar no outro ecrã"));
        assertTrue(view.click("Continuar aqui"));
        settle();
        assertNull(lineInUse.getValue());
        assertEquals(1, opened.size());
        assertEquals("transferred", server.controlApi.playStateOf(other));
        api.stopPlayback(opened.get(0));

        lineInUse.setValue("another");
        settle();
        assertTrue(view.click("Continuar no outro ecrã"));
        settle();
        assertNull(lineInUse.getValue());
        assertEquals(1, opened.size());
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
