/*
 * Composes one lazy-list item holding a media grid. The Séries tab shows seriesList, and every
 * other tab shows list. The grid's click handler is an OpenItemAction built from the scope,
 * request counter, focus manager, api and many detail-state holders. It is remembered in the
 * composition and rebuilt only when selectedTab changes state or when a different instance of
 * openRequestCounter, scope, focusManager or api arrives.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * List content for the tab screen. Apart from selectedTab and searchQuery, the state fields are only
 * handed to the click handler.
 */
public final class SeriesListContent implements Function3 {
    /**
     * Used only while selectedTab is Séries.
     */
    public final List seriesList;
    public final List list;
    public final ControlApi api;
    public final boolean isTablet;
    public final MutableState selectedTab;
    /**
     * Handed to the click handler and part of its remember key, so passing a new counter instance
     * rebuilds the handler.
     */
    public final AtomicLong openRequestCounter;
    public final CoroutineScope scope;
    public final FocusManager focusManager;
    public final MutableState searchQuery;
    public final MutableState detailItem;
    public final MutableState episodes;
    public final MutableState checkpoint;
    public final MutableState season;
    public final MutableState detailsLoading;
    public final MutableState y;
    public final MutableState detailsError;
    public final MutableState errorCode;
    public final MutableState catalogue;
    public final MutableState continueWatching;
    public final MutableState unlockToken;
    public final MutableState E;
    public final MutableState F;
    public final MutableState G;
    public final MutableState H;
    public final MutableState I;
    public final MutableState J;
    public final MutableState K;
    public final MutableState L;
    public final MutableState M;
    public final MutableState N;
    public final MutableState O;

    /**
     * Keeps each argument by reference. The state holders are shared with the caller and passed to
     * OpenItemAction as they are.
     */
    public SeriesListContent(List seriesList, List list, ControlApi api, boolean isTablet,
       MutableState selectedTab, AtomicLong openRequestCounter, CoroutineScope scope,
       FocusManager focusManager, MutableState searchQuery, MutableState detailItem, MutableState episodes, MutableState checkpoint, MutableState season,
       MutableState detailsLoading, MutableState y, MutableState detailsError, MutableState errorCode, MutableState catalogue, MutableState continueWatching, MutableState unlockToken, MutableState E,
       MutableState F, MutableState G, MutableState H, MutableState I, MutableState J, MutableState K, MutableState L,
       MutableState M, MutableState N, MutableState O) {
        this.seriesList = seriesList;
        this.list = list;
        this.api = api;
        this.isTablet = isTablet;
        this.selectedTab = selectedTab;
        this.openRequestCounter = openRequestCounter;
        this.scope = scope;
        this.focusManager = focusManager;
        this.searchQuery = searchQuery;
        this.detailItem = detailItem;
        this.episodes = episodes;
        this.checkpoint = checkpoint;
        this.season = season;
        this.detailsLoading = detailsLoading;
        this.y = y;
        this.detailsError = detailsError;
        this.errorCode = errorCode;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
        this.unlockToken = unlockToken;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
    }

    /**
     * The first argument is the item scope, the second the Composer and the third the changed
     * flags. It returns Unit whether it composed or skipped.
     */
    @Override
    public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
        LazyItemScope listScope = (LazyItemScope) itemScope;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // Throws NullPointerException at once if the item scope is null.
        listScope.getClass();
        // The body runs unless the flags match 16 under mask 17. In that case skipToGroupEnd keeps
        // the earlier output.
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            // Reading selectedTab here ties this item's recomposition to it. For Séries the grid
            // gets seriesList; for Início, Filmes or any other value it gets list.
            List displayList = Intrinsics.areEqual(selectedTab.getValue(), "Séries") ? seriesList : list;
            String query = (String) searchQuery.getValue();
            String tab = (String) selectedTab.getValue();
            // The non-short-circuit | makes every changed call run on each pass. With ||, the
            // calls after the first true one would be skipped.
            boolean changed = composer.changed(selectedTab) | composer.changedInstance(openRequestCounter) | composer.changedInstance(scope)
                    | composer.changedInstance(focusManager) | composer.changedInstance(api);

            // Reuse the remembered click handler unless one of its inputs changed
            Object remembered = composer.rememberedValue();
            // Composer.Empty marks a slot with nothing stored yet, so the first pass always builds
            // the handler even when no input reports a change.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Only the five values checked above key this cache. The other holders it captures
                // come from whichever pass built it.
                OpenItemAction clickHandler = new OpenItemAction(scope, selectedTab, openRequestCounter, detailItem, episodes, checkpoint, season, detailsLoading, api, y, focusManager,
                        searchQuery, detailsError, errorCode, catalogue, continueWatching, unlockToken, E, F, G, H, I, J, K, L, M, N, O, 5);
                composer.updateRememberedValue(clickHandler);
                remembered = clickHandler;
            }
            Function1 onClick = (Function1) remembered;

            // The grid receives the chosen list, the current query, the tab label and the
            // remembered handler. Every other option gets a fixed value here.
            MediaGrid.grid(displayList, api, query, isTablet, tab, 0.0, false, false, false, 0L, null, false, null, onClick, null, composer, 0, 0, 24544);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
