/*
 * Drives MainActivity under Robolectric against the server from StandInServer.startOnce(), and
 * checks the Compose screen through the text dump of activity.composeView. Each test builds the
 * activity and waits for the pending device screen ("Verificar agora"); the main-screen tests then
 * call Gates.openWithActiveLine and wait for Início content. await calls settle repeatedly, and
 * settle advances the main looper's virtual clock, sleeps briefly in real time, and returns a
 * fresh dump. Assertions pass the whole dump as their message, so a failure shows the screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheDeviceCodeWhilePending() throws Exception {
        StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = await(activity, "Verificar agora");
        // The dump renders text nodes as Text "…", so this requires the api's device code as a
        // whole text node.
        assertTrue(screen, screen.contains("Text \"" + activity.api.getDeviceCode() + "\""));
        assertTrue(screen, screen.contains("à espera de ativação"));
    }

    @Test
    public void startSignsTheDeviceIn() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(activity, "Verificar agora");
        String code = activity.api.getDeviceCode();
        // The id the app stored under "id" must equal the device id the server's control API holds
        // for that code, which links the shown code to the sign-in.
        assertEquals(activity.api.prefs.getString("id", null), server.controlApi.deviceIdForCode(code));
    }

    @Test
    public void activationLeadsToTheMainTabsAndInicioRows() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(activity, "Verificar agora");
        Gates.openWithActiveLine(activity.api, server);
        String screen = await(activity, "Filmes em destaque");
        for (String tab : new String[]{"Início", "Canais TV", "Filmes", "Séries"}) {
            // The closing quote makes each name match only where a label ends, so "Filmes em
            // destaque" alone does not satisfy "Filmes".
            assertTrue(screen, screen.contains(tab + "\""));
        }
        assertTrue(screen, screen.contains("Text \"O Último Farol\""));
        assertTrue(screen, screen.contains("Text \"Canais em direto\""));
        assertTrue(screen, screen.contains("Text \"Play Desporto\""));
    }

    @Test
    public void inicioListsWhatWasLeftHalfWatched() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(activity, "Verificar agora");
        Gates.openWithActiveLine(activity.api, server);
        Checkpoints.place(activity.api, "line7.movie:202", "", 600000L, 5400000L);
        String screen = await(activity, "Continuar a ver");
        String row = screen.substring(screen.indexOf("Continuar a ver"));
        // The second LazyRow after the heading begins the next row, so Rio Sem Fim must sit inside
        // the row under Continuar a ver; if there is no second LazyRow, indexOf gives -1 and the
        // check fails.
        assertTrue(row, row.indexOf("Rio Sem Fim") < row.indexOf("LazyRow", row.indexOf("LazyRow") + 1));
    }

    @Test
    public void clickingATabSwitchesThePage() throws Exception {
        MainActivity activity = mainTabs();
        assertTrue(activity.composeView.click("Filmes"));
        String screen = settle(activity, 200);
        // The ✓ prefix marks the selected tab, and Início's "Filmes em destaque" must be gone.
        assertTrue(screen, screen.contains("Text \"✓ Filmes\""));
        assertFalse(screen, screen.contains("Filmes em destaque"));
    }

    @Test
    public void filmesAndSeriesKeepTheirOwnFiltersAndOpenItem() throws Exception {
        MainActivity activity = mainTabs();
        assertTrue(activity.composeView.click("Filmes"));
        settle(activity, 200);
        assertTrue(activity.composeView.click("Drama"));
        settle(activity, 200);
        assertTrue(activity.composeView.click("Séries"));
        // Séries shows "Categoria · Todas", so the Drama filter chosen under Filmes did not carry
        // over.
        await(activity, "Categoria · Todas");
        assertTrue(activity.composeView.click("Filmes"));
        settle(activity, 200);
        assertTrue(activity.composeView.click("Rio Sem Fim"));
        await(activity, "Voltar");
        assertTrue(activity.composeView.click("Séries"));
        String screen = await(activity, "Pesquisar em Séries");
        // The Filmes item left open does not follow to Séries, so each tab keeps its own open
        // item.
        assertFalse(screen, screen.contains("Voltar"));
    }

    @Test
    public void aFailedCatalogueLoadShowsItsMessageAndRetries() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(activity, "Verificar agora");
        // The provider goes down before the gates open, so the first catalogue load fails.
        server.provider.setDown(true);
        try {
            Gates.openWithActiveLine(activity.api, server);
            String screen = await(activity, "Tentar outra vez");
            assertTrue(screen, screen.contains("O fornecedor de conteúdos não está a responder"));
        } finally {
            // Runs even when an assertion above fails, and the retry below needs the provider up
            // again.
            server.provider.setDown(false);
        }
        assertTrue(activity.composeView.click("Tentar outra vez"));
        await(activity, "Filmes em destaque");
    }

    @Test
    @Config(qualifiers = "w720dp-h540dp")
    public void mediumWidthsSelectTabsFromTheRail() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(activity, "Verificar agora");
        Gates.openWithActiveLine(activity.api, server);
        String screen = await(activity, "Filmes em destaque");
        // At w720dp the tabs come from a NavigationRail, and no OutlinedButton may appear.
        assertTrue(screen, screen.contains("NavigationRailItem [selected] [clickable]"));
        assertFalse(screen, screen.contains("OutlinedButton"));
        assertTrue(activity.composeView.click("Séries"));
        screen = settle(activity, 200);
        // The selected rail item must now come after the Filmes label, so selection moved off
        // Início to a later item.
        assertTrue(screen, screen.indexOf("NavigationRailItem [selected]") > screen.indexOf("Filmes\""));
    }

    /** Starts the app, opens the gates and waits for Início. */
    private static MainActivity mainTabs() throws Exception {
        StandInServer server = StandInServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(activity, "Verificar agora");
        Gates.openWithActiveLine(activity.api, server);
        await(activity, "Filmes em destaque");
        return activity;
    }

    /** Runs the main looper (and the app's background work) until the screen shows text. */
    static String await(MainActivity activity, String text) throws InterruptedException {
        String screen = "";
        // At most 1500 rounds of settle(activity, 50); each round is four 16 ms ticks (64 ms of
        // looper time) plus a 10 ms sleep, so the wait gives up after about 96 s of looper time.
        for (int i = 0; i < 1500 && !screen.contains(text); i++) {
            screen = settle(activity, 50);
        }
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    static String settle(MainActivity activity, long millis) throws InterruptedException {
        // Ticks while done < millis, so 50 gives 4 ticks (64 ms) and 200 gives 13 (208 ms).
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // idleFor only moves the main looper's virtual clock; this real-time sleep lets work on
        // other threads progress.
        Thread.sleep(10);
        return activity.composeView.dump();
    }
}
