/*
 * Drives the parental PIN flow against the server. Before each test, setUp opens the gates with an
 * active line and writes the permit's salt and PBKDF2 digest of PIN through placePin. Two tests
 * render DetailsScreen.details in an AndroidComposeView, type PINs with enter and poll the dumped
 * screen with await. The third runs MainActivity and unlocks the protected favourites from the
 * account menu. unlockToken and current are the MutableStates the details screen reads and writes,
 * so a correct PIN shows up as LOCAL_UNLOCK in unlockToken.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScopeKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.StandInServer;

/**
 * The parental PIN: an adult item's details ask for it, the permit's digest checks it (five wrong
 * ones lock the check for a minute), the right one opens the item and goes to the parental unlock
 * when it plays; the account menu's "Mostrar favoritos protegidos" brings the adult favourites in.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalPinTest {

    /**
     * The only PIN placePin derives a digest for and the server expects; every correct entry types
     * it.
     */
    static final String PIN = "2468";

    private StandInServer server;
    private ControlApi api;
    private AndroidComposeView view;
    private MutableState unlockToken;
    private MutableState current;

    @Before
    public void setUp() throws Exception {
        // The keystore provider is registered before ControlApi is built, since the API's setup
        // runs in the constructor and in openWithActiveLine.
        SoftwareKeyStoreProvider.register();
        server = StandInServer.startOnce();
        api = new ControlApi(RuntimeEnvironment.getApplication());
        // placePin edits the permit object that openWithActiveLine returns, so it must run after
        // that call.
        placePin(Gates.openWithActiveLine(api, server), server);
        // unlockToken starts empty, and the details screen sets it once a PIN is accepted.
        unlockToken = state("");
        current = state(null);
    }

    @Test
    public void anAdultItemAsksForThePinAndTheRightOneOpensIt() throws Exception {
        MediaItem adult = adultItem(api);
        showDetails(adult);
        String screen = view.dump();
        // Before any PIN, the screen shows "Conteúdo protegido" and no "Ver em direto" action.
        assertTrue(screen, screen.contains("Conteúdo protegido") && !screen.contains("Ver em direto"));

        enter("1357");
        assertTrue(view.dump(), await("PIN errado. Tenta outra vez."));
        // A wrong PIN leaves api.parentalPin empty. The right one stores it there and sets
        // unlockToken to LOCAL_UNLOCK.
        assertEquals("", api.parentalPin);
        enter(PIN);
        assertTrue(view.dump(), await("Ver em direto"));
        assertEquals(PIN, api.parentalPin);
        assertEquals(AccountMenu.LOCAL_UNLOCK, unlockToken.getValue());
        // The details screen's favourite button.
        assertTrue(view.click("Adicionar aos favoritos"));
        assertTrue(view.dump(), await("Remover dos favoritos"));
        assertTrue(api.getFavoriteDates().containsKey(adult.id));

        // The PIN goes to the parental unlock when the item plays.
        PlaybackSource source = api.openPlayback(adult, (String) unlockToken.getValue(), null, null, false);
        // openPlayback was given the token from unlockToken, and the server reporting the play
        // active shows the unlock was accepted. stopPlayback runs in finally so the play does not
        // stay on the line.
        try {
            assertEquals("active", server.controlApi.playStateOf(source.id));
        } finally {
            api.stopPlayback(source);
        }
    }

    @Test
    public void fiveWrongPinsLockTheCheckForAMinute() throws Exception {
        showDetails(adultItem(api));
        // Five wrong entries each show "PIN errado". The sixth is correct but already hits the
        // lock.
        for (int i = 0; i < 5; i++) {
            enter("0000");
            assertTrue(view.dump(), await("PIN errado"));
        }
        enter(PIN);
        assertTrue(view.dump(), await("Erraste o PIN demasiadas vezes"));
        assertFalse(view.dump().contains("Ver em direto"));
        // The lock's end time is cached as until and must lie within 5 s of server time plus 60000
        // ms. For example, a server time of 1000000 allows an until from 1055001 to 1064999.
        long until = api.jsonStore.readCached("parental-lock").getLong("until");
        assertTrue(Math.abs(until - api.serverTime() - 60000L) < 5000L);
        try {
            // While the lock holds, the repository refuses even the correct PIN.
            api.repository.verifyParentalPin(PIN);
            fail("locked");
        } catch (ProviderException e) {
            assertEquals("parental_temporarily_locked", e.error);
        }
    }

    @Test
    public void protectedFavouritesShowOnlyAfterThePin() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.await(activity, "Verificar agora");
        // The activity builds its own ControlApi, so the PIN is placed in that API's permit too.
        placePin(Gates.openWithActiveLine(activity.api, server), server);
        // Saves the adult item as a favourite directly. Until the PIN is given, the home screen
        // must not show the favourites section.
        new FavoriteToggleCoroutine(activity.api, adultItem(activity.api), true, null).invoke(CoroutineScopeKt.MainScope(), null);
        String screen = MainActivityTest.await(activity, "Filmes em destaque");
        assertFalse(screen, screen.contains("Os teus favoritos"));

        assertTrue(activity.composeView.click("Conta"));
        MainActivityTest.settle(activity, 50);
        assertTrue(activity.composeView.click("Mostrar favoritos protegidos"));
        MainActivityTest.settle(activity, 50);
        assertTrue(activity.composeView.click("PIN parental"));
        assertTrue(activity.composeView.type(PIN));
        MainActivityTest.settle(activity, 50);
        assertTrue(activity.composeView.click("Continuar"));
        screen = MainActivityTest.await(activity, "Os teus favoritos");
        // Only the text after the favourites heading is searched, so the adult title must sit
        // inside that section.
        assertTrue(screen, screen.substring(screen.indexOf("Os teus favoritos")).contains("\"Noite Privada\""));
    }

    /** Places the permit's parental salt and digest of PIN (as a test may) and tells the control API the PIN. */
    static void placePin(JSONObject permit, StandInServer server) throws Exception {
        // Each pair of hex characters becomes one byte, turning the 32 characters into 16 salt
        // bytes.
        String salt = "00112233445566778899aabbccddeeff";
        byte[] saltBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            saltBytes[i] = (byte) Integer.parseInt(salt.substring(2 * i, 2 * i + 2), 16);
        }
        // PBKDF2 with HMAC-SHA256, 600000 iterations and a 256-bit length yields 32 key bytes,
        // written below as 64 lowercase hex characters.
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(PIN.toCharArray(), saltBytes, 600000, 256)).getEncoded();
        StringBuilder digest = new StringBuilder();
        for (byte b : key) {
            digest.append(String.format("%02x", b));
        }
        permit.put("parental_salt", salt).put("parental_digest", digest.toString());
        server.controlApi.setParentalPin(PIN);
    }

    /**
     * Returns the first adult item of the catalogue loaded with LOCAL_UNLOCK, and fails the test
     * if there is none.
     */
    static MediaItem adultItem(ControlApi api) {
        for (Object entry : (List) api.loadCatalog(AccountMenu.LOCAL_UNLOCK, false)) {
            if (((MediaItem) entry).adult) {
                return (MediaItem) entry;
            }
        }
        throw new AssertionError("no adult item");
    }

    /**
     * Sets current first so the screen opens on item, then renders it in a fresh activity.
     * Favorites.LocalToggle is provided around the screen so its favourite button has a toggle.
     */
    private void showDetails(MediaItem item) {
        current.setValue(item);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new AndroidComposeView(activity);
        activity.setContentView(view);
        MutableState none = state(null);
        MutableState episodes = state(EmptyList.INSTANCE);
        MutableState season = state("");
        MutableState loading = state(false);
        FavoriteToggle toggle = new FavoriteToggle(CoroutineScopeKt.MainScope(), api, state(new java.util.LinkedHashSet()));
        view.setContent((composer, changed) -> {
            ((Composer) composer).startProvider(Favorites.LocalToggle.provides(toggle));
            DetailsScreen.details(api, current, episodes, none, season, loading, none, unlockToken, false, (target, restart) -> Unit.INSTANCE,
                    () -> Unit.INSTANCE, (Composer) composer, 0);
            ((Composer) composer).endProvider();
            return Unit.INSTANCE;
        });
        settle();
    }

    /**
     * Clicks the PIN field, types, settles so the text lands, then presses Continuar. The outcome
     * is read afterwards with await.
     */
    private void enter(String pin) throws InterruptedException {
        assertTrue(view.click("PIN parental"));
        assertTrue(view.type(pin));
        settle();
        assertTrue(view.click("Continuar"));
    }

    /**
     * Polls up to 600 rounds, each settling 50 ms of looper time and sleeping 10 ms of real time,
     * so about 6 s of sleep at most. It then reports whether text is shown.
     */
    private boolean await(String text) throws InterruptedException {
        settle();
        for (int i = 0; i < 600 && !view.dump().contains(text); i++) {
            Thread.sleep(10);
            settle();
        }
        return view.dump().contains(text);
    }

    /**
     * Advances the main looper by 50 ms so posted frames and main-thread coroutine steps run.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * With structural equality, setting a value equal to the current one does not count as a
     * change.
     */
    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
