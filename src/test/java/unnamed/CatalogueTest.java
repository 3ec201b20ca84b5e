/*
 * Tests ControlApi's catalogue, guide, details, episodes, image loading, home sections, clock
 * offset and sign-out against the provider side of the shared StandInServer. setUp registers the
 * software keystore provider, builds a fresh ControlApi and opens its gates with an active line
 * before any call. Most tests then call loadCatalog first so that repository.itemsById holds the
 * items that later calls look up by id. Tests that take the provider down or remove its playlist
 * path restore it in tearDown or a finally block, since every test shares the same server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.security.keystore.SoftwareKeyStoreProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private StandInServer server;
    private ControlApi api;

    @Before
    public void setUp() throws Exception {
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        Gates.openWithActiveLine(api, server);
    }

    @After
    public void tearDown() {
        // The server outlives each test, so a provider left down would make the next test's
        // catalogue load fail.
        server.provider.setDown(false);
    }

    @Test
    public void catalogueLoadsAndIsReusedWhenTheProviderFails() {
        // An empty source string loads the catalogue without the adult category, which is why that
        // title is absent below.
        ArrayList items = api.loadCatalog("", true);
        List<String> titles = titles(items);
        assertTrue(titles.toString(), titles.contains("Play Desporto") && titles.contains("O Último Farol") && titles.contains("Mar Alto"));
        assertFalse("adult items need a source", titles.contains("Noite Privada"));
        assertEquals(items.size(), api.status.catalogSize);
        assertTrue(api.getNamesForKind("live").contains("Portugal"));
        assertEquals("Adultos 18+", ((CategoryEntry) api.liveCategories.get(0)).name);

        server.provider.setDown(true);
        // With the provider down, the catalogue stored by the earlier load is returned, and it has
        // the same size.
        assertEquals(items.size(), api.loadCatalog("", true).size());
    }

    @Test
    public void providerDownWithoutAStoredCatalogueFails() {
        server.provider.setDown(true);
        try {
            api.loadCatalog("", true);
            fail("nothing to fall back on");
        } catch (Exception e) {
            // The cast means any other exception type fails the test with a ClassCastException,
            // not just a wrong error code.
            assertEquals("source_unavailable", ((ProviderException) e).error);
        }
    }

    @Test
    public void expiredLineIsRefused() {
        server.provider.expireLine();
        try {
            api.loadCatalog("", true);
            fail("an expired line loads nothing");
        } catch (Exception e) {
            assertEquals("line_expired", ((ProviderException) e).error);
        }
    }

    @Test
    public void playlistFallsBackToGetPhpUnderAnOriginWithASlash() throws Exception {
        // An origin ending in a slash together with the playlist path turned off forces the load
        // onto the get.php route.
        api.jsonStore.cachedPermit.put("origin", servers.ProviderServer.ORIGIN + "/");
        server.provider.servePlaylistPath(false);
        try {
            api.loadCatalog("", true);
        } finally {
            // Restored in finally so a failed load does not leave the shared server without its
            // playlist path.
            server.provider.servePlaylistPath(true);
        }
        // The loaded item carries the provider URL it was read from, which shows that the fallback
        // route produced the catalogue.
        assertTrue(((org.json.JSONObject) api.repository.itemsById.get("line7.live:101")).has("_provider_url"));
    }

    @Test
    public void guideDecodesListingsMarksArchiveAndCachesForAMinute() {
        api.loadCatalog("", true);
        List guide = api.getEpg("line7.live:101", "101");
        assertFalse(guide.isEmpty());
        boolean archived = false;
        boolean titled = false;
        for (Object entry : guide) {
            EpgEntry epg = (EpgEntry) entry;
            archived |= epg.archive;
            titled |= epg.title.equals("Liga em Direto");
        }
        assertTrue("base64 titles are decoded", titled);
        assertTrue("past programmes inside two days of archive", archived);
        // Requests are counted after the first fetch, so an equal guide with an unchanged count
        // proves the second call was served from the cache.
        int requests = server.provider.requests().size();
        assertEquals(guide, api.getEpg("line7.live:101", "101"));
        assertEquals(requests, server.provider.requests().size());
    }

    @Test
    public void detailsComeFromTheProviderAndTmdb() throws Exception {
        api.loadCatalog("", true);
        MediaItem film = api.enrichDetails(item("line7.movie:201"), "");
        assertEquals(118, film.runtimeMinutes);
        assertTrue(film.directors.contains("Inês Barata"));
        assertEquals("TMDb", film.ratingSource);
        MediaItem series = api.enrichDetails(item("line7.series:301"), "");
        assertEquals(2, series.seasonCount);
        assertFalse(series.cast.isEmpty());
        // An item with no match keeps the provider's own plot and runtime.
        MediaItem noMatch = api.enrichDetails(item("line7.movie:203"), "");
        assertEquals("Uma família herda uma casa que ninguém quer.", noMatch.plot);
        assertEquals(90, noMatch.runtimeMinutes);
    }

    @Test
    public void episodesAreSortedBySeasonAndEpisode() {
        api.loadCatalog("", true);
        List episodes = api.loadEpisodes("line7.series:301", "");
        List<String> order = new ArrayList<>();
        for (Object episode : episodes) {
            order.add(((MediaItem) episode).season + "x" + ((MediaItem) episode).episode);
        }
        assertEquals(List.of("1x1", "1x2", "1x3", "2x1", "2x2"), order);
        // Loading episodes also adds them to the repository, so they can later be looked up by id
        // like catalogue items.
        assertTrue(api.repository.itemsById.containsKey(((MediaItem) episodes.get(0)).id));
    }

    @Test
    public void imagesAreLoadedCachedAndFallBackToTheTmdbCover() throws Exception {
        String path = "/v1/images/banner.png";
        assertTrue(api.loadImage(path, "", 320, 180, 0, 3000, 4000) != null);
        // The cache key joins the watch scope, the path and the requested width and height; the
        // same key is checked in both the memory and the disk cache.
        String key = api.getWatchScope() + ":" + path + "::320:180";
        assertTrue(api.bitmapCache.get(key) != null);
        assertTrue(api.diskCache.read(key) != null);

        api.loadCatalog("", true);
        String missingCover = ((org.json.JSONObject) api.repository.itemsById.get("line7.movie:204")).getString("image");
        // Loading succeeds for an item whose own cover is missing, because resolveCoverUrl then
        // gives a TMDb image address.
        assertTrue(ControlApi.loadImageDefaults(api, missingCover, "", 0, 0, 0x7c) != null);
        assertTrue(api.repository.resolveCoverUrl(missingCover).startsWith("https://image.tmdb.org/"));
    }

    @Test
    public void anImageTooLargeIsDropped() {
        server.tmdb.makeImageTooLarge("too-large.png");
        int failed = api.status.imagesFailed;
        assertEquals(null, api.loadImage("https://image.tmdb.org/t/p/w342/too-large.png", "", 320, 480, 0, 3000, 4000));
        // A dropped image returns null and adds exactly one to the failure count.
        assertEquals(failed + 1, api.status.imagesFailed);
    }

    @Test
    public void homeSectionsAndTheDailyBannerComeFromTheCatalogue() {
        ArrayList items = api.loadCatalog("", true);
        Label home = ControlApi.buildHomeSections(api, items);
        assertEquals(List.of("Play Desporto"), titles(home.play));
        assertTrue(titles(home.movies).contains("O Último Farol"));
        assertEquals(List.of("Mar Alto"), titles(home.series));
        List banner = ControlApi.pickDaily(api, items);
        assertFalse(banner.isEmpty());
        assertTrue(banner.size() <= 6);
        // Picking twice from the same items gives the same titles, so the daily banner is stable
        // across calls.
        assertEquals(titles(banner), titles(ControlApi.pickDaily(api, items)));
    }

    @Test
    public void serverClockOffsetAndSignOut() throws Exception {
        long ahead = System.currentTimeMillis() + 3_600_000L;
        api.updateServerOffset(ahead);
        // The five-second tolerance allows for the time spent between setting the offset and
        // reading serverTime.
        assertTrue(Math.abs(api.serverTime() - ahead) < 5_000L);
        // An image is loaded first so that sign-out has cached entries to clear.
        api.loadImage("/v1/images/banner.png", "", 320, 180, 0, 3000, 4000);
        api.signOut();
        assertTrue(api.isSignedOut());
        assertEquals(0, api.bitmapCache.size());
        assertEquals(0, api.diskCache.dir.listFiles().length);
    }

    private MediaItem item(String id) throws Exception {
        // Reads the raw JSON the repository keeps for the id and parses it as a MediaItem, which
        // needs loadCatalog to have run.
        return ControlApi.parseItem((org.json.JSONObject) api.repository.itemsById.get(id));
    }

    static List<String> titles(List items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            titles.add(((MediaItem) item).title);
        }
        return titles;
    }
}
