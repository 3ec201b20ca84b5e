/*
 * Builds the whole screen from remembered slots: every remember call takes the next slot in the
 * composer, so the calls must keep their order and count on each pass. root reads the activation,
 * subscription, first-load, player and details states to pick exactly one branch, then always
 * composes the player after it. CatalogLoad bundles the catalogue states so the activation effect,
 * the retry buttons and the account menu all start a load through the same start method.
 * latestRequest is shared by CatalogLoad, CancelJobContinuation, SubscriptionWatch and the failure
 * screens.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The root composable (MainActivity's content). It remembers the screen states that
 * ComposeContentLambda passes on (the app's initial values are DefaultProviders' cases 7-17),
 * checks the device's activation and, once the device is active, loads the catalogue
 * (ChannelLoadCoroutine); it shows the loading screen while the first check or the first load
 * runs, the activation screen while the device is not active, the failed load's message, and then
 * the main screen. The playback entry (PlaybackEntry) is the one way into the player: the guide
 * reaches it through openChannel, Início's cards through PlaybackScreens.LocalOpenItem (a channel
 * plays, a film or a series opens its details, whose play buttons play it); the player covers
 * the main screen while a source plays.
 */
public abstract class AppRoot {

    /** How long the activation screen waits between two checks. */
    public static final long ACTIVATION_INTERVAL_MS = 5000L;

    /**
     * The changed argument says what the caller knows of api. When it says nothing,
     * changedInstance compares api by identity with the last pass, and the result is folded into
     * dirty.
     */
    public static final void root(ControlApi api, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1418394711);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(api) ? 4 : 2;
        }
        // The body runs unless api is known to be unchanged and the composer allows skipping. A
        // skip keeps the previous output through skipToGroupEnd.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Configuration configuration = composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
            // smallestScreenWidthDp is the shorter side and does not change on rotation. For
            // example, a 411 dp phone is not a tablet and an 800 dp device is.
            boolean isTablet = configuration.smallestScreenWidthDp >= 600;
            CoroutineScope scope = MediaUiUtils.createLayoutScope(composer);

            // The activation check's states.
            MutableState activated = (MutableState) remember(composer, new DefaultProviders(9));
            MutableState message = (MutableState) remember(composer, new DefaultProviders(11));
            MutableState deviceCode = (MutableState) remember(composer, new DefaultProviders(12));
            // Starts true so the first frames show the loading screen, not the activation screen,
            // until the first check settles it.
            MutableState checking = state(composer, Boolean.TRUE);
            MutableIntState refreshKey = (MutableIntState) remember(composer, () -> SnapshotIntStateKt.mutableIntStateOf(0));
            MutableState busy = (MutableState) remember(composer, new DefaultProviders(9));

            // The screen states, in the order that ComposeContentLambda takes them.
            MutableState selectedTab = (MutableState) remember(composer, new DefaultProviders(14));
            MutableState selectedHomeItem = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState unlockToken = (MutableState) remember(composer, new DefaultProviders(16));
            MutableState selectedMovie = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState searchQuery = (MutableState) remember(composer, new DefaultProviders(16));
            // A focus requester must be the same object on every pass to stay attached, which is
            // why it is remembered.
            FocusRequester tabsFocus = (FocusRequester) remember(composer, FocusRequester::new);
            MutableState catalogue = state(composer, CollectionsKt.emptyList());
            MutableState continueWatching = state(composer, CollectionsKt.emptyList());
            MutableState favorites = state(composer, SetsKt.emptySet());
            MutableState firstLoad = state(composer, Boolean.TRUE);
            MutableState filters = state(composer, CollectionsKt.emptyList());
            MutableState homeReload = (MutableState) remember(composer, new DefaultProviders(9));
            MutableState reloading = (MutableState) remember(composer, new DefaultProviders(9));
            MutableState refreshing = (MutableState) remember(composer, new DefaultProviders(9));
            MutableState sort = state(composer, CollectionsKt.emptyList());
            MutableState header = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState selectedItem = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState pages = state(composer, CollectionsKt.emptyList());
            MutableState highlight = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState tag = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState detail = (MutableState) remember(composer, new DefaultProviders(13));
            // An observable map: writes to it recompose whatever reads it, and because it is
            // remembered its entries outlast recompositions.
            SnapshotStateMap guide = (SnapshotStateMap) remember(composer, SnapshotStateMap::new);
            // Plain atomics rather than state, so changing them never triggers a recomposition;
            // they keep their values in their slots across passes.
            AtomicLong openRequestCounter = (AtomicLong) remember(composer, AtomicLong::new);
            AtomicReference openJob = (AtomicReference) remember(composer, AtomicReference::new);
            MutableState currentItem = (MutableState) remember(composer, new DefaultProviders(13));
            FocusRequester contentFocus = (FocusRequester) remember(composer, FocusRequester::new);
            // The banner row's scroll state, starting at the first item with no offset.
            LazyListState banner = LazyDslKt.rememberLazyListState(0, 0, composer, 0, 3);
            MutableState selectedIds = state(composer, SetsKt.emptySet());
            MutableState openChannel = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState previousTab = (MutableState) remember(composer, new DefaultProviders(15));
            MutableState sortOrder = (MutableState) remember(composer, new DefaultProviders(10));
            MutableState onlyAvailable = (MutableState) remember(composer, new DefaultProviders(9));
            MutableState error = (MutableState) remember(composer, new DefaultProviders(13));
            AtomicLong latestRequest = (AtomicLong) remember(composer, AtomicLong::new);
            MutableState rows = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState kind = (MutableState) remember(composer, new DefaultProviders(7));
            MutableState genre = (MutableState) remember(composer, new DefaultProviders(17));
            MutableIntState loads = (MutableIntState) remember(composer, () -> SnapshotIntStateKt.mutableIntStateOf(0));
            MutableState channelName = (MutableState) remember(composer, new DefaultProviders(13));
            MutableState group = (MutableState) remember(composer, new DefaultProviders(8));
            MutableState streamUrl = (MutableState) remember(composer, new DefaultProviders(13));
            // There is one remember per array entry, so each array's length is part of the slot
            // order and resizing one shifts every slot after it. The arrays are rebuilt on each
            // pass, but their entries are the same remembered states.
            MutableState[] flags50 = new MutableState[3];
            for (int i = 0; i < flags50.length; i++) {
                flags50[i] = (MutableState) remember(composer, new DefaultProviders(9));
            }
            // Whole seconds since the epoch, taken once when the slot is first filled; for
            // example, 12,345,678 ms becomes 12,345.
            MutableLongState clock = (MutableLongState) remember(composer, () -> new MutableLongState(System.currentTimeMillis() / 1000L));
            MutableState[] flags63 = new MutableState[12];
            for (int i = 0; i < flags63.length; i++) {
                flags63[i] = (MutableState) remember(composer, new DefaultProviders(9));
            }
            MutableState channelSearchVisible = (MutableState) remember(composer, new DefaultProviders(9));
            MutableState topBar = (MutableState) remember(composer, new DefaultProviders(9));
            MutableIntState guideSlot = (MutableIntState) remember(composer, () -> SnapshotIntStateKt.mutableIntStateOf(0));
            MutableState[] flags72 = new MutableState[4];
            for (int i = 0; i < flags72.length; i++) {
                flags72[i] = (MutableState) remember(composer, new DefaultProviders(9));
            }
            // A plain map: changing its contents never recomposes anything, and it keeps insertion
            // order.
            LinkedHashMap images = (LinkedHashMap) remember(composer, LinkedHashMap::new);
            FocusRequester backFocus = (FocusRequester) remember(composer, FocusRequester::new);
            MutableState errorCode = (MutableState) remember(composer, new DefaultProviders(13));

            // Playback: the entry, which the guide finds in openChannel, and the details of an item opened from Início.
            PlaybackEntry playback = (PlaybackEntry) remember(composer, () -> {
                PlaybackEntry entry = new PlaybackEntry(scope, api, unlockToken, catalogue, continueWatching);
                openChannel.setValue(entry);
                return entry;
            });
            MutableState detailItem = state(composer, null);
            MutableState episodes = state(composer, CollectionsKt.emptyList());
            MutableState checkpoint = state(composer, null);
            MutableState season = state(composer, "");
            MutableState detailsLoading = state(composer, Boolean.FALSE);
            MutableState detailsError = state(composer, null);
            MutableState detailsErrorCode = state(composer, null);
            FocusManager focusManager = composer.consume(CompositionLocalsKt.LocalFocusManager);
            // Remembered once, so it keeps the objects captured on the first pass. A "live" item
            // goes straight to playback; any other kind is handed to DetailsScreen.openItem with
            // the details states, and detailItem then decides below whether the details screen
            // shows.
            Function1 openItem = (Function1) remember(composer, () -> (Function1) item -> {
                MediaItem opened = (MediaItem) item;
                if (opened.kind.equals("live")) {
                    playback.play(opened, null, false, null);
                } else {
                    DetailsScreen.openItem(api, scope, detailsLoading, detailsError, detailsErrorCode, detailItem, episodes, checkpoint, season, null, catalogue,
                            continueWatching, unlockToken, null, null, null, null, null, null, null, null, null, null, null, null, null, focusManager, opened,
                            playback.latestRequest);
                }
                return Unit.INSTANCE;
            });

            // The activation check starts with the root; it ends once the device is active.
            Object activation = composer.rememberedValue();
            if (activation == Composer.Companion.getEmpty()) {
                activation = new ActivationEffect(api, message, deviceCode, activated, checking, refreshKey, busy, ACTIVATION_INTERVAL_MS);
                composer.updateRememberedValue(activation);
            }
            // The key passed is Unit, which never changes between passes.
            MediaUiUtils.launchedEffect((kotlin.jvm.functions.Function2) activation, composer, Unit.INSTANCE);

            // Each activation (refreshKey) starts a catalogue load; a retry forces one.
            CatalogLoad load = (CatalogLoad) remember(composer, () -> new CatalogLoad(scope, api, latestRequest, reloading, selectedTab, homeReload, unlockToken, refreshing,
                    catalogue, loads, favorites, continueWatching, firstLoad, error, selectedItem, filters, sort, header, searchQuery, pages, highlight, tag, detail, errorCode));
            MediaUiUtils.keyedLaunchedEffect(activated.getValue(), refreshKey.getIntValue(), new CatalogLoadEffect(load, activated), composer);
            // Losing the activation (a sign-out) drops the load still running with its flags, and the caches in memory.
            MediaUiUtils.launchedEffect(new CancelJobContinuation((Boolean) activated.getValue(), latestRequest, api, reloading, load.job, homeReload, null), composer,
                    activated.getValue());
            // After each load the line's status is the subscription; at its expiry the access state resets.
            MutableState subscription = state(composer, null);
            MediaUiUtils.keyedLaunchedEffect(activated.getValue(), loads.getIntValue(),
                    new SubscriptionWatch(api, activated, subscription, latestRequest, catalogue, streamUrl, currentItem, unlockToken), composer);
            // The favourite toggle that the screens get (Favorites.LocalToggle), and the account menu.
            FavoriteToggle favoriteToggle = (FavoriteToggle) remember(composer, () -> new FavoriteToggle(scope, api, favorites));
            AccountMenu account = (AccountMenu) remember(composer, () -> new AccountMenu(api, scope, unlockToken, () -> {
                // The menu's reload asks for a normal load, not a forced one as the retry does.
                load.start(false);
                return Unit.INSTANCE;
            }, () -> {
                // Signed out: the activation screen with the device's code, and nothing of the catalogue kept.
                api.parentalPin = "";
                deviceCode.setValue(api.getDeviceCode());
                message.setValue(AccountMenu.SIGNED_OUT_MESSAGE);
                // With checking false, the not-active branch shows the activation screen at once
                // instead of the loading screen.
                checking.setValue(Boolean.FALSE);
                unlockToken.setValue("");
                catalogue.setValue(CollectionsKt.emptyList());
                continueWatching.setValue(CollectionsKt.emptyList());
                favorites.setValue(SetsKt.emptySet());
                // Back to true so that, after the next activation, the loading screen shows until
                // a load ends, as it does on first start.
                firstLoad.setValue(Boolean.TRUE);
                activated.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }));

            // Reading catalogue here makes root recompose whenever a load sets a new list.
            List items = (List) catalogue.getValue();
            // Each branch is its own replace group, so leaving a branch drops the values it
            // remembered. For example, the activation retry is made anew each time the activation
            // screen comes back.
            if (!(Boolean) activated.getValue()) {
                composer.startReplaceGroup(-1186213604);
                if ((Boolean) checking.getValue()) {
                    LoadingScreens.loadingScreen(0, 1, null, composer);
                } else {
                    Function0 retry = (Function0) remember(composer, () -> new ActivationRetry(scope, api, message, deviceCode, activated, checking, refreshKey, busy));
                    AccessCodeScreens.activationScreen((String) deviceCode.getValue(), (String) message.getValue(), (Boolean) busy.getValue(), retry, composer, 0);
                }
                composer.endReplaceGroup();
            } else if (subscription.getValue() != null && !((LineStatus) subscription.getValue()).active) {
                composer.startReplaceGroup(-1185952183);
                // The expiry message uses the same failure screen as a failed load, with the
                // load's forced retry.
                AccessCodeScreens.loadFailedScreen("A tua subscri\u00e7\u00e3o terminou. Fala com o teu revendedor para a renovar.", load.retry, (int) latestRequest.get(), composer, 0);
                composer.endReplaceGroup();
            } else if ((Boolean) firstLoad.getValue()) {
                composer.startReplaceGroup(-1185783920);
                if (error.getValue() != null) {
                    AccessCodeScreens.loadFailedScreen((String) error.getValue(), load.retry, (int) latestRequest.get(), composer, 0);
                } else {
                    LoadingScreens.loadingScreen(0, 0, load.retry, composer);
                }
                composer.endReplaceGroup();
            } else if (PlaybackScreens.covers(playback)) {
                composer.startReplaceGroup(-1185431476);
                composer.endReplaceGroup();
            } else if (detailItem.getValue() != null) {
                composer.startReplaceGroup(-1185431477);
                // The details screen gets the same favourite toggle as the main content.
                composer.startProvider(Favorites.LocalToggle.provides(favoriteToggle));
                DetailsScreen.details(api, detailItem, episodes, checkpoint, season, detailsLoading, detailsError, unlockToken, !isTablet, (Function2) (item, restart) -> {
                    MediaItem chosen = (MediaItem) item;
                    // An episode plays together with the loaded episode list and the restart
                    // choice; anything else plays on its own with the restart choice.
                    if (chosen.kind.equals("episode")) {
                        playback.playEpisode(chosen, (List) episodes.getValue(), (Boolean) restart);
                    } else {
                        playback.play(chosen, null, (Boolean) restart, null);
                    }
                    return Unit.INSTANCE;
                }, () -> {
                    // Clearing detailItem is the details screen's way back to the main screen on
                    // the next pass.
                    detailItem.setValue(null);
                    return Unit.INSTANCE;
                }, composer, 0);
                composer.endProvider();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1185431475);
                // changedInstance compares by identity, so the sections are rebuilt only when a
                // load sets a new list object; the same list kept across passes reuses them.
                boolean changedItems = composer.changedInstance(items);
                Object sections = composer.rememberedValue();
                if (changedItems || sections == Composer.Companion.getEmpty()) {
                    sections = ControlApi.buildHomeSections(api, items);
                    composer.updateRememberedValue(sections);
                }
                // The permit is in memory once a load has passed; no_adult hides the adult filter.
                org.json.JSONObject permit = api.jsonStore.currentPermit();
                // optBoolean gives false for a missing key, and a missing permit also gives false.
                boolean noAdult = permit != null && permit.optBoolean("no_adult");
                ComposeContentLambda content = new ComposeContentLambda(isTablet, api, selectedTab, selectedHomeItem, unlockToken, selectedMovie, searchQuery, scope, tabsFocus,
                        catalogue, continueWatching, favorites, firstLoad, sort, homeReload, reloading, refreshing, filters, header, selectedItem, pages, highlight, tag, detail,
                        guide, noAdult, items, openRequestCounter, openJob, (Label) sections, currentItem, contentFocus, banner, selectedIds, openChannel, previousTab,
                        sortOrder, onlyAvailable, error, latestRequest, rows, kind, genre, loads, channelName, group, streamUrl, flags50[0], flags50[1], flags50[2], clock,
                        flags63[0], flags63[1], flags63[2], flags63[3], flags63[4], flags63[5], flags63[6], flags63[7], flags63[8], flags63[9], flags63[10], flags63[11], context,
                        channelSearchVisible, topBar, isTablet ? 6 : 4, guideSlot, flags72[0], flags72[1], flags72[2], flags72[3], images, backFocus, errorCode);
                // rememberComposableLambda keeps one lambda object across passes and swaps in this
                // pass's content, so main keeps its identity while its captured values update.
                ComposableLambda main = ComposableLambdaKt.rememberComposableLambda(-1105364826, true, content, composer, 54);
                // The two providers nest, so both are visible to the main content and to the
                // account menu host. They must end in the reverse order of their start.
                composer.startProvider(Favorites.LocalToggle.provides(favoriteToggle));
                composer.startProvider(PlaybackScreens.LocalOpenItem.provides(openItem));
                main.invoke(composer, 6);
                AccountMenu.host(account, composer, 0);
                composer.endProvider();
                composer.endProvider();
                composer.endReplaceGroup();
            }
            // Composed after whichever branch ran, even before activation, so it can draw over the
            // screen beneath it when a source plays.
            PlaybackScreens.player(playback, api, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Non-null when root read state. The registered block re-runs root on its own with the
        // same api.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                root(api, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** remember { init() }: the value made once, in this slot. */
    static Object remember(Composer composer, Function0 init) {
        // Each call takes the next slot, so adding, removing or reordering a call shifts every
        // later value. init runs only while the slot is empty; a null it returns is stored and
        // kept, not made again.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    private static MutableState state(Composer composer, Object initial) {
        // Uses structural equality, so setting a value equal to the current one does not recompose
        // readers.
        return (MutableState) remember(composer, () -> SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /**
     * Starts catalogue loads: each gets the next request id, so an older load that ends late is
     * dropped. The first load fills the loading screen; a retry forces a fresh catalogue.
     */
    public static final class CatalogLoad {
        final CoroutineScope scope;
        final ControlApi api;
        final AtomicLong latestRequest;
        /**
         * The states a load writes, in the order that start hands them to ChannelLoadCoroutine.
         */
        final MutableState[] states;
        final MutableIntState loads;
        /** The job of the load started last (CancelJobContinuation cancels it). */
        public final MutableState job = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        /** "Tentar outra vez": clears the error and loads again from the provider. */
        public final Function0 retry;

        CatalogLoad(CoroutineScope scope, ControlApi api, AtomicLong latestRequest, MutableState reloading, MutableState tab, MutableState homeReload,
                MutableState unlockToken, MutableState refreshing, MutableState catalogue, MutableIntState loads, MutableState favorites, MutableState continueWatching,
                MutableState firstLoad, MutableState error, MutableState selectedItem, MutableState filters, MutableState sort, MutableState header,
                MutableState search, MutableState pages, MutableState highlight, MutableState tag, MutableState detail, MutableState errorCode) {
            this.scope = scope;
            this.api = api;
            this.latestRequest = latestRequest;
            this.loads = loads;
            // start reads this array by index, from s[0] reloading through s[19] errorCode, so its
            // order must match that call. loads is kept apart because it is an int state.
            this.states = new MutableState[]{reloading, tab, homeReload, unlockToken, refreshing, catalogue, favorites, continueWatching, firstLoad, error,
                    selectedItem, filters, sort, header, search, pages, highlight, tag, detail, errorCode};
            this.retry = () -> {
                // Cleared before loading so the first-load branch shows the spinner, not the old
                // message, while the forced load runs.
                error.setValue(null);
                start(true);
                return Unit.INSTANCE;
            };
        }

        public void start(boolean force) {
            MutableState[] s = this.states;
            // incrementAndGet numbers this load before it launches; for example, after four loads
            // it gets 5. force goes in as the second argument and its negation as the first.
            ChannelLoadCoroutine load = new ChannelLoadCoroutine(!force, force, this.api, this.latestRequest.incrementAndGet(), this.latestRequest, s[0], s[1], s[2], s[3], s[4],
                    s[5], this.loads, s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], null);
            // job always holds the Job of the load started last.
            this.job.setValue(BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, load));
        }
    }
}
