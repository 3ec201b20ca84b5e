/*
 * Drives the Filmes and Séries pages and the details screen through an AndroidComposeView and
 * checks its text dump after clicks and state changes. setUp starts StandInServer once, opens the
 * gates for a ControlApi and loads the catalogue. Every screen input is kept in its own
 * MutableState, so a test can change it directly. On each recomposition screen() composes either
 * the details of the open item or the filtered list. Composition advances only as the main looper
 * is driven, so every change is followed by settle before the dump is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.security.keystore.SoftwareKeyStoreProvider;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidComposeView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServer;

/**
 * The Filmes and Séries pages and the details screen, composed as the main tabs compose them, over
 * a control client behind the gates with the stand-in catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmsAndSeriesTest {

    private StandInServer server;
    private ControlApi api;
    private AndroidComposeView view;
    /**
     * Each play request records the item and its restart flag, in call order.
     */
    private final List<Object[]> plays = new ArrayList<>();

    /**
     * These states are read by screen() during composition, so setting one from a test recomposes
     * the page on the next settle.
     */
    private MutableState tab;
    private MutableState query;
    private MutableState category;
    private MutableState genre;
    private MutableState sort;
    private MutableState detailItem;
    private MutableState episodes;
    private MutableState checkpoint;
    private MutableState season;
    private MutableState detailsLoading;
    private MutableState detailsError;
    private MutableState catalogue;

    @Before
    public void setUp() throws Exception {
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, server);
        // The catalogue is fetched before composition, so the list renders from the first frame.
        catalogue = state(api.loadCatalog("", true));
        tab = state("Filmes");
        query = state("");
        category = state(CatalogFilters.ALL_CATEGORIES);
        genre = state(CatalogFilters.ALL_GENRES);
        sort = state("Mais recentes");
        detailItem = state(null);
        episodes = state(EmptyList.INSTANCE);
        checkpoint = state(null);
        season = state("");
        detailsLoading = state(false);
        detailsError = state(null);
        // The view is hosted in a set-up activity so it can lay out and produce a dump.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new AndroidComposeView(activity);
        activity.setContentView(view);
        view.setContent((composer, changed) -> {
            // Wraps screen as a restartable composable lambda, so changes to the states it reads
            // recompose it.
            ComposableLambdaKt.composableLambdaInstance(-1, true, (Function2<Composer, Integer, Object>) this::screen).invoke(composer, 0);
            return Unit.INSTANCE;
        });
        // Lets the first composition and layout finish before any test reads the dump.
        settle(100);
    }

    @After
    public void tearDown() {
        // Brings the provider back up, because one test turns it down and startOnce shares the
        // server across tests.
        server.provider.setDown(false);
    }

    @Test
    public void filmsAreBrowsedByCategory() {
        String screen = view.dump();
        // Titles are matched in quotes, as card text appears in the dump, so the same words
        // appearing elsewhere do not count.
        assertTrue(screen, screen.contains("\"O Último Farol\"") && screen.contains("\"Rio Sem Fim\"") && screen.contains("Categoria · Todas"));
        assertFalse("series stay on Séries", screen.contains("Mar Alto"));
        click("Ação");
        screen = view.dump();
        assertTrue(screen, screen.contains("\"Sombras do Porto\"") && screen.contains("Categoria · Ação"));
        assertFalse(screen, screen.contains("\"Rio Sem Fim\""));
        click("Família");
        assertTrue(view.dump(), view.dump().contains("Não encontrámos filmes com estes filtros."));
        // The click on Família changed the genre, so it is reset before switching tabs.
        genre.setValue(CatalogFilters.ALL_GENRES);

        // The tab bar starts a tab on all of its categories.
        tab.setValue("Séries");
        // The tab is set directly here, so the category is reset by hand as the tab bar would do
        // it.
        category.setValue(CatalogFilters.ALL_CATEGORIES);
        settle(50);
        screen = view.dump();
        assertTrue(screen, screen.contains("\"Mar Alto\"") && screen.contains("\"1 série\""));
    }

    @Test
    public void searchNarrowsTheListIgnoringAccents() {
        // "ultimo" finds "Último", so the search ignores accents and case.
        query.setValue("ultimo");
        settle(50);
        String screen = view.dump();
        assertTrue(screen, screen.contains("\"O Último Farol\""));
        assertFalse(screen, screen.contains("\"Sombras do Porto\""));
        query.setValue("nada disto");
        settle(50);
        assertTrue(view.dump(), view.dump().contains("Não encontrámos filmes com estes filtros."));
    }

    @Test
    public void genreChipsAndSortOrderShapeTheList() {
        click("De A a Z");
        List<String> titles = cardTitles();
        List<String> sorted = new ArrayList<>(titles);
        // The expected order comes from a Portuguese collator, so accented titles sort among the
        // others as they do on the page.
        Collections.sort(sorted, java.text.Collator.getInstance(new java.util.Locale("pt", "PT")));
        assertEquals(sorted, titles);
        click("Mistério");
        assertEquals(List.of("Sombras do Porto"), cardTitles());
        // Picking a genre chip leaves the search text untouched.
        assertEquals("", query.getValue());
    }

    @Test
    public void filmDetailsShowEachSectionThatHasData() {
        click("O Último Farol");
        awaitDetails();
        String screen = view.dump();
        assertTrue(screen, screen.contains("Sinopse") && screen.contains("Géneros") && screen.contains("Estreia: 10/05/2024"));
        assertTrue(screen, screen.contains("Duração: 118 min") && screen.contains("Elenco") && screen.contains("\"Rui Lopes\""));
        assertTrue(screen, screen.contains("Realização") && screen.contains("Inês Barata"));
        assertFalse("no creators for a film", screen.contains("Criação"));
        click("Ver");
        // Ver plays the film under its catalogue id with restart false.
        assertEquals("line7.movie:201", ((MediaItem) plays.get(0)[0]).id);
        assertEquals(false, plays.get(0)[1]);
        click("Voltar");
        assertEquals(null, detailItem.getValue());
    }

    @Test
    public void seriesDetailsListTheSelectedSeasonsEpisodes() {
        // Stores a checkpoint for episode 4005 of series 301 at 600000 of 2700000 ms; the details
        // must then open on that episode's season, season 2.
        Checkpoints.place(api, "line7.episode:4005", "line7.series:301", 600_000L, 2_700_000L);
        tab.setValue("Séries");
        settle(50);
        click("Mar Alto");
        awaitDetails();
        String screen = view.dump();
        assertTrue(screen, screen.contains("Sinopse") && screen.contains("Elenco") && screen.contains("Temporada 1"));
        // A selected season chip shows as disabled in the dump; the exact indentation ties this
        // check to the dump's layout.
        assertTrue("the checkpoint's season is selected: " + screen, screen.contains("[disabled]\n        Text \"Temporada 2\""));
        // Only season 2's episodes are listed at first, so "O Largo" from season 1 is absent.
        assertTrue(screen, screen.contains("Continuar · T2 E2") && screen.contains("Continuar · E2 · ") && !screen.contains("O Largo"));
        click("Temporada 1");
        screen = view.dump();
        assertTrue(screen, screen.contains("O Largo") && screen.contains("Regresso") && !screen.contains("Nevoeiro"));
        click("Tempestade");
        assertEquals("line7.episode:4002", ((MediaItem) plays.get(0)[0]).id);
    }

    @Test
    public void failedDetailsLoadKeepsTheCatalogueDetailsAndSaysSo() {
        // With the provider down, the details request fails, while the catalogue loaded in setUp
        // still supplies the synopsis shown.
        server.provider.setDown(true);
        tab.setValue("Séries");
        settle(50);
        click("Mar Alto");
        awaitDetails();
        String screen = view.dump();
        assertTrue(screen, screen.contains("Não conseguimos carregar este conteúdo agora. Tenta outra vez."));
        assertTrue(screen, screen.contains("Sinopse") && screen.contains("A vida a bordo de um arrastão no Atlântico"));
        assertTrue(screen, screen.contains("Ainda não há episódios disponíveis."));
    }

    /** The main tabs' Filmes and Séries body as its caller composes it, or the open item's details. */
    private Object screen(Composer composer, int changed) {
        // Focus moves are ignored, since focus is not checked here.
        FocusManager focus = force -> { };
        // An open item replaces the list. The distinct replace-group keys 1 and 2 keep each
        // branch's slots apart, so switching does not reuse the other branch's state.
        if (detailItem.getValue() != null) {
            composer.startReplaceGroup(1);
            DetailsScreen.details(api, detailItem, episodes, checkpoint, season, detailsLoading, detailsError, state(""), false, (item, restart) -> {
                plays.add(new Object[]{item, restart});
                return Unit.INSTANCE;
            }, () -> {
                detailItem.setValue(null);
                return Unit.INSTANCE;
            }, composer, 0);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(2);
        String tabName = (String) tab.getValue();
        List all = (List) catalogue.getValue();
        // Narrows the catalogue to the tab first, then applies category, genre, sort and search.
        List items = CatalogFilters.filter(CatalogFilters.ofTab(all, tabName), (String) category.getValue(), (String) genre.getValue(),
                (String) sort.getValue(), (String) query.getValue());
        // Slots 1 to 11 carry the test's details and catalogue states or fresh ones, and slots 12
        // to 22 are fresh null states. Fresh states made here are rebuilt on every recomposition,
        // so only the test's fields keep values across frames.
        MutableState[] shared = new MutableState[23];
        shared[1] = detailItem;
        shared[2] = episodes;
        shared[3] = checkpoint;
        shared[4] = season;
        shared[5] = detailsLoading;
        shared[6] = state(false);
        shared[7] = detailsError;
        shared[8] = state(null);
        shared[9] = catalogue;
        shared[10] = state(EmptyList.INSTANCE);
        shared[11] = state("");
        for (int i = 12; i < 23; i++) {
            shared[i] = state(null);
        }
        CategoryPageContent page = new CategoryPageContent(CatalogFilters.sections(api, tabName), items, tab, category, genre,
                CatalogFilters.ofTab(all, "Séries"), query, items, api, false, new AtomicLong(), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                focus, query, shared[1], shared[2], shared[3], shared[4], shared[5], shared[6], shared[7], shared[8], shared[9], shared[10], shared[11],
                shared[12], shared[13], shared[14], shared[15], shared[16], shared[17], shared[18], shared[19], shared[20], shared[21], shared[22], false,
                category, genre, sort, state(null), state(null), state(null), state(null), new FocusRequester(), state(null), state(null));
        // Hands page to LazyColumn as the list content.
        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, true, page, composer, 0, 251);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    /**
     * A card appears in the dump as a clickable Button line followed by a Column line and then its
     * title line; the title is cut from after the first quote up to the last character.
     */
    private List<String> cardTitles() {
        List<String> titles = new ArrayList<>();
        String[] lines = view.dump().split("\n");
        for (int i = 0; i + 2 < lines.length; i++) {
            if (lines[i].trim().equals("Button [clickable]") && lines[i + 1].trim().equals("Column")) {
                String line = lines[i + 2].trim();
                titles.add(line.substring(line.indexOf('"') + 1, line.length() - 1));
            }
        }
        return titles;
    }

    private void click(String label) {
        // view.click must find the label; on failure the assertion message carries the whole dump.
        assertTrue(label + " in " + view.dump(), view.click(label));
        settle(50);
    }

    private void awaitDetails() {
        // Advances in 16 ms steps while loading is true, for at most 300 steps, then settles
        // another 50 ms so the result renders.
        for (int i = 0; i < 300 && (Boolean) detailsLoading.getValue(); i++) {
            settle(16);
        }
        settle(50);
    }

    private static MutableState state(Object value) {
        // With structural equality, setting a value equal to the current one does not recompose.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    private static void settle(long millis) {
        // Advances the main looper in 16 ms frames, rounding up, so 50 ms runs four frames and 100
        // ms runs seven. The 2 ms sleep gives work on other threads time to post back.
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
