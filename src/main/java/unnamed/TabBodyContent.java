/*
 * Composes the body under the main scaffold for whichever tab selectedTab names. For Início it
 * remembers one ComposeContent, built from nearly every state held here, and hands it to a
 * full-size LazyColumn as the item builder. For every other name it calls TabPageContent.page with
 * this object, which then reads only the fields it needs. The fields are stored and never written
 * here, so the MutableStates stay shared with whoever built this object, and a write made by any
 * page is seen by the rest of the screen. invoke must run inside composition, since it records
 * remembered values and replace groups on the composer it is given.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The main tabs' body (the scaffold's content): the selected tab's page. Início is a lazy column of
 * ComposeContent's sections; Canais TV, Filmes and Séries are the pages of ChannelsPageContent,
 * CategoryPageContent and SeriesListContent (TabPageContent composes them). It holds the screen's
 * states in MainTabsContent's order and hands each page the ones it reads.
 */
public final class TabBodyContent implements Function3 {
    public final float horizontalPadding;
    public final SnapshotStateMap guide;
    public final boolean noAdult;
    /**
     * The full item list. On Início it is a remember key compared by identity, so a new list
     * instance rebuilds the home content even when its elements are equal; the other tabs filter
     * it per page.
     */
    public final List catalogueItems;
    public final ControlApi api;
    public final boolean compact;
    public final Float sidebarWidth;
    /**
     * Holds the name of the tab on show as a non-null String. invoke reads it on each composition,
     * so writing it from any page switches the body.
     */
    public final MutableState selectedTab;
    public final AtomicLong openRequestCounter;
    public final CoroutineScope scope;
    public final AtomicReference openJob;
    public final boolean isTablet;
    /**
     * Compared with equals as one of the remember keys for the home content.
     */
    public final Label homeSections;
    /**
     * One search text shared by the guide and by the catalogue lists, so a query typed on one page
     * still filters the next until something clears it.
     */
    public final MutableState searchQuery;
    public final FocusRequester tabsFocus;
    public final MutableState catalogue;
    public final MutableState continueWatching;
    public final MutableState favorites;
    public final MutableState firstLoad;
    public final MutableState sort;
    public final MutableState currentItem;
    public final FocusRequester contentFocus;
    public final LazyListState banner;
    public final MutableState selectedIds;
    /**
     * Holds a two-argument function (channel, programme) that TabPageContent calls to start
     * playback. It is read at call time, so replacing the function redirects later plays.
     */
    public final MutableState openChannel;
    public final boolean expanded;
    public final List tabs;
    public final MutableState homeReload;
    public final MutableState reloading;
    public final MutableState refreshing;
    public final MutableState unlockToken;
    public final MutableState filters;
    public final MutableState header;
    public final MutableState selectedItem;
    public final MutableState pages;
    public final MutableState highlight;
    public final MutableState tag;
    public final MutableState detail;
    public final MutableState previousTab;
    public final MutableState sortOrder;
    public final MutableState onlyAvailable;
    public final MutableState error;
    public final AtomicLong latestRequest;
    public final MutableState rows;
    public final MutableState kind;
    public final MutableState genre;
    public final MutableIntState loads;
    /**
     * When non-null on Canais TV, this is the channel whose programme list covers the guide;
     * setting it to null closes the list.
     */
    public final MutableState programmeListChannel;
    /**
     * The guide's group name, read as a String both for filtering channels and for the programme
     * list.
     */
    public final MutableState group;
    public final MutableState streamUrl;
    public final MutableState f0;
    public final MutableState g0;
    public final MutableState selectedMovie;
    public final MutableState selectedHomeItem;
    public final MutableState h0;
    /**
     * Declared as State but cast to MutableLongState when the guide is built, so it must hold that
     * type or Canais TV throws ClassCastException.
     */
    public final State clock;
    public final MutableState j0;
    public final MutableState k0;
    public final MutableState l0;
    public final MutableState m0;
    public final MutableState n0;
    public final MutableState o0;
    public final MutableState p0;
    public final MutableState q0;
    public final MutableState r0;
    public final MutableState s0;
    public final MutableState t0;
    public final MutableState u0;
    public final Context context;
    /**
     * A Boolean that the guide flips to show or hide its search. It must not be null, because the
     * toggle unboxes it.
     */
    public final MutableState channelSearchVisible;
    public final MutableState topBar;
    public final int columnCount;
    public final MutableIntState guideSlot;
    public final MutableState A0;
    public final MutableState B0;
    public final MutableState C0;
    public final MutableState D0;
    public final Map images;
    public final FocusRequester backFocus;
    public final MutableState errorCode;

    /**
     * Stores every argument by reference as given. The states are the caller's own objects, which
     * is what lets the pages and the root see each other's writes.
     */
    public TabBodyContent(float horizontalPadding, SnapshotStateMap guide, boolean noAdult, List catalogueItems, ControlApi api, boolean compact,
            Float sidebarWidth, MutableState selectedTab, AtomicLong openRequestCounter, CoroutineScope scope, AtomicReference openJob, boolean isTablet,
            Label homeSections, MutableState searchQuery, FocusRequester tabsFocus, MutableState catalogue, MutableState continueWatching, MutableState favorites,
            MutableState firstLoad, MutableState sort, MutableState currentItem, FocusRequester contentFocus, LazyListState banner, MutableState selectedIds,
            MutableState openChannel, boolean expanded, List tabs, MutableState homeReload, MutableState reloading, MutableState refreshing,
            MutableState unlockToken, MutableState filters, MutableState header, MutableState selectedItem, MutableState pages, MutableState highlight,
            MutableState tag, MutableState detail, MutableState previousTab, MutableState sortOrder, MutableState onlyAvailable, MutableState error,
            AtomicLong latestRequest, MutableState rows, MutableState kind, MutableState genre, MutableIntState loads, MutableState programmeListChannel,
            MutableState group, MutableState streamUrl, MutableState f0, MutableState g0, MutableState selectedMovie, MutableState selectedHomeItem,
            MutableState h0, State clock, MutableState j0, MutableState k0, MutableState l0, MutableState m0,
            MutableState n0, MutableState o0, MutableState p0, MutableState q0, MutableState r0, MutableState s0,
            MutableState t0, MutableState u0, Context context, MutableState channelSearchVisible, MutableState topBar, int columnCount,
            MutableIntState guideSlot, MutableState A0, MutableState B0, MutableState C0, MutableState D0, Map images,
            FocusRequester backFocus, MutableState errorCode) {
        this.horizontalPadding = horizontalPadding;
        this.guide = guide;
        this.noAdult = noAdult;
        this.catalogueItems = catalogueItems;
        this.api = api;
        this.compact = compact;
        this.sidebarWidth = sidebarWidth;
        this.selectedTab = selectedTab;
        this.openRequestCounter = openRequestCounter;
        this.scope = scope;
        this.openJob = openJob;
        this.isTablet = isTablet;
        this.homeSections = homeSections;
        this.searchQuery = searchQuery;
        this.tabsFocus = tabsFocus;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
        this.favorites = favorites;
        this.firstLoad = firstLoad;
        this.sort = sort;
        this.currentItem = currentItem;
        this.contentFocus = contentFocus;
        this.banner = banner;
        this.selectedIds = selectedIds;
        this.openChannel = openChannel;
        this.expanded = expanded;
        this.tabs = tabs;
        this.homeReload = homeReload;
        this.reloading = reloading;
        this.refreshing = refreshing;
        this.unlockToken = unlockToken;
        this.filters = filters;
        this.header = header;
        this.selectedItem = selectedItem;
        this.pages = pages;
        this.highlight = highlight;
        this.tag = tag;
        this.detail = detail;
        this.previousTab = previousTab;
        this.sortOrder = sortOrder;
        this.onlyAvailable = onlyAvailable;
        this.error = error;
        this.latestRequest = latestRequest;
        this.rows = rows;
        this.kind = kind;
        this.genre = genre;
        this.loads = loads;
        this.programmeListChannel = programmeListChannel;
        this.group = group;
        this.streamUrl = streamUrl;
        this.f0 = f0;
        this.g0 = g0;
        this.selectedMovie = selectedMovie;
        this.selectedHomeItem = selectedHomeItem;
        this.h0 = h0;
        this.clock = clock;
        this.j0 = j0;
        this.k0 = k0;
        this.l0 = l0;
        this.m0 = m0;
        this.n0 = n0;
        this.o0 = o0;
        this.p0 = p0;
        this.q0 = q0;
        this.r0 = r0;
        this.s0 = s0;
        this.t0 = t0;
        this.u0 = u0;
        this.context = context;
        this.channelSearchVisible = channelSearchVisible;
        this.topBar = topBar;
        this.columnCount = columnCount;
        this.guideSlot = guideSlot;
        this.A0 = A0;
        this.B0 = B0;
        this.C0 = C0;
        this.D0 = D0;
        this.images = images;
        this.backFocus = backFocus;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke(Object paddingValues, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        // When the caller gave no stability bits for the padding (bits 2 and 4 clear), the
        // composer compares it with the last value and marks it as changed (4) or the same (2).
        if ((flags & 6) == 0) {
            flags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18 and the composer permits skipping; bit 1
        // forces a run. For example, flags 0 from the caller with unchanged padding become 2, and
        // 2 & 19 is 2, not 18, so the body runs.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            String tab = (String) this.selectedTab.getValue();
            // Used only by the home column; TabPageContent.page builds its own full-size modifier.
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            if (tab.equals("In\u00edcio")) {
                // Each branch opens its own replace group with a fixed key, so switching between
                // Início and another tab drops the other branch's remembered slots instead of
                // reusing them.
                composer.startReplaceGroup(-2139614566);
                // Only these four inputs decide whether the remembered ComposeContent is rebuilt.
                // The states it captures are read through their MutableStates, so their values
                // stay current. Plain values such as api, isTablet and horizontalPadding, however,
                // stay as they were at the last build. The non-short-circuit | makes every changed
                // call run each time, which keeps the composer's slots in the same order.
                boolean changedInputs = composer.changedInstance(this.catalogueItems) | composer.changed(this.homeSections) | composer.changed(this.compact) | composer.changed(this.expanded);
                Object content = composer.rememberedValue();
                // An empty slot on the first composition forces the first build.
                if (changedInputs || content == Composer.Companion.getEmpty()) {
                    content = new ComposeContent(this.isTablet, this.catalogueItems, this.api, this.expanded, this.banner, this.selectedTab, this.openRequestCounter, this.scope, this.openJob, this.catalogue, this.continueWatching,
                            this.clock, this.favorites, this.selectedHomeItem, this.selectedMovie, this.currentItem, this.firstLoad, this.sort, this.homeReload, this.reloading, this.refreshing, this.filters, this.header, this.selectedItem, this.pages, this.highlight,
                            this.tag, this.detail, this.selectedIds, this.openChannel, this.previousTab, this.sortOrder, this.onlyAvailable, this.rows, this.horizontalPadding, this.compact, this.searchQuery, this.homeReload, this.homeSections, this.error,
                            this.tabsFocus, this.kind, this.genre, this.programmeListChannel, this.group, this.streamUrl, this.f0, this.g0, this.h0, this.j0, this.k0, this.l0, this.m0, this.n0);
                    composer.updateRememberedValue(content);
                }
                // The remembered ComposeContent is the column's item builder, so the home sections
                // are laid out lazily inside one full-size column.
                LazyDslKt.LazyColumn(fill, null, null, false, null, null, null, true, (Function1) content, composer, 6, 254);
                composer.endReplaceGroup();
            } else {
                // The other tabs' pages: the guide, and the films' and series' lists and details.
                composer.startReplaceGroup(-2138922412);
                // Passing this object rather than single states lets the page take whichever
                // fields each tab needs. page treats every name that is neither Início nor Canais
                // TV as a catalogue tab.
                TabPageContent.page(this, tab, composer);
                composer.endReplaceGroup();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output is kept without
            // reading selectedTab.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
