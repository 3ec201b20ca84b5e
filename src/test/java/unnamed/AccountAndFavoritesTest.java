/*
 * Robolectric tests that drive MainActivity through its compose view, clicking by visible text and
 * polling with await and settle, against the shared server from StandInServer.startOnce. start
 * builds the activity, waits for the activation screen, opens the gate with an active line and
 * waits for the home screen, so each UI test begins signed in. The third test calls
 * CancelJobContinuation directly with its own states and counter instead of going through the UI.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static unnamed.MainActivityTest.await;
import static unnamed.MainActivityTest.settle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servers.StandInServer;

/** Favourites from an item's details, and the account menu's sign-out, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndFavoritesTest {

    /**
     * Key for the title "Verão Azul" in the local favourite dates, the pending store and the
     * server's favourite list.
     */
    private static final String VERAO_AZUL = "line7.movie:205";

    @Test
    public void theDetailsButtonTogglesAFavouriteWhichTheNextSyncSends() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = start(server);
        // The favourites row is absent until something is added, so its heading marks whether the
        // list is empty.
        assertFalse(activity.composeView.dump().contains("Os teus favoritos"));

        assertTrue(activity.composeView.click("Verão Azul"));
        await(activity, "Adicionar aos favoritos");
        assertTrue(activity.composeView.click("Adicionar aos favoritos"));
        assertTrue(activity.composeView.click("Voltar"));
        String screen = await(activity, "Os teus favoritos");
        String row = screen.substring(screen.indexOf("Os teus favoritos"));
        // Cuts the dump at the favourites heading and checks that the title comes before the next
        // row's heading, which places it in the favourites row.
        assertTrue(row, row.indexOf("\"Verão Azul\"") < row.indexOf("Adicionados recentemente"));
        // The add is recorded locally first and reaches the server only after syncContinuity runs.
        assertTrue(activity.api.getFavoriteDates().containsKey(VERAO_AZUL));
        MediaUiUtils.syncContinuity(activity.api);
        assertTrue(server.controlApi.favorites().contains(VERAO_AZUL));

        assertTrue(activity.composeView.click("Verão Azul"));
        await(activity, "Remover dos favoritos");
        assertTrue(activity.composeView.click("Remover dos favoritos"));
        assertTrue(activity.composeView.click("Voltar"));
        // Polls up to 200 times, 50 ms each, for the row to vanish once its last favourite is
        // removed.
        for (int i = 0; i < 200 && activity.composeView.dump().contains("Os teus favoritos"); i++) {
            settle(activity, 50);
        }
        assertFalse(activity.composeView.dump().contains("Os teus favoritos"));
        // The removal is written as pending in the background; the sync sends it once it is there.
        for (int i = 0; i < 200 && !activity.api.jsonStore.readCached("favorite-pending").has(VERAO_AZUL); i++) {
            settle(activity, 50);
        }
        MediaUiUtils.syncContinuity(activity.api);
        assertFalse(server.controlApi.favorites().contains(VERAO_AZUL));
    }

    @Test
    public void signingOutReturnsToActivationWithTheCachesCleared() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = start(server);
        // A file under covers-v1 lets the test show that signing out empties that cache directory.
        File covers = new File(activity.getCacheDir(), "covers-v1");
        covers.mkdirs();
        new File(covers, "cached").createNewFile();

        assertTrue(activity.composeView.click("Conta"));
        String screen = settle(activity, 100);
        assertTrue(screen, screen.contains("Código deste equipamento: " + activity.api.getDeviceCode()));
        assertTrue(activity.composeView.click("Sair da conta"));
        // The first press only asks for confirmation and offers a way back. The second press signs
        // out.
        assertTrue(settle(activity, 100).contains("Voltar à tua conta"));
        assertTrue(activity.composeView.click("Sair da conta"));
        screen = await(activity, AccountMenu.SIGNED_OUT_MESSAGE);
        assertTrue(screen, screen.contains("Ativa este equipamento") && screen.contains(activity.api.getDeviceCode()));
        assertTrue(activity.api.isSignedOut());
        // Signing out leaves the token as an empty string, not null.
        assertEquals("", activity.api.token);
        assertEquals(0, covers.list().length);

        // A signed-out device is not checked again on its own; "Verificar agora" signs it in.
        screen = settle(activity, 6000);
        assertFalse(screen, screen.contains("Filmes em destaque"));
        assertTrue(activity.composeView.click("Verificar agora"));
        await(activity, "Filmes em destaque");
        assertFalse(activity.api.isSignedOut());
    }

    @Test
    public void losingTheActivationCancelsTheLoadAndDropsItsFlags() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counter starts at 3, so the single increment made on losing activation shows up as
        // 4.
        AtomicLong requests = new AtomicLong(3);
        MutableState loading = state(Boolean.TRUE);
        MutableState home = state(Boolean.TRUE);
        // A job that sleeps for a minute, so it is still running when the cancel is invoked.
        Job load = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> kotlinx.coroutines.DelayKt.delay(60000L, (Continuation) continuation));
        // false means the device is no longer active. The job to cancel is passed inside a state,
        // and both flags start true.
        CancelJobContinuation cancel = new CancelJobContinuation(false, requests, activity.api, loading, state(load), home, null);
        cancel.invoke(CoroutineScopeKt.MainScope(), null);
        assertEquals(4, requests.get());
        assertEquals(Boolean.FALSE, loading.getValue());
        assertEquals(Boolean.FALSE, home.getValue());
        assertTrue(load.isCancelled());

        // While the device is active nothing is touched.
        new CancelJobContinuation(true, requests, activity.api, loading, state(null), home, null).invoke(CoroutineScopeKt.MainScope(), null);
        assertEquals(4, requests.get());
    }

    static MainActivity start(StandInServer server) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(activity, "Verificar agora");
        Gates.openWithActiveLine(activity.api, server);
        await(activity, "Filmes em destaque");
        return activity;
    }

    /**
     * Wraps a value in a snapshot state with structural equality, for passing into the code under
     * test.
     */
    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
