/*
 * Composable content block for the main tab screen, invoked by Compose with a Composer and a
 * packed changed-flags Integer. The constructor captures every value the tab content needs: state
 * holders, focus requesters, shared atomics, a coroutine scope, a Context and a few plain values.
 * On each pass that Compose does not skip, invoke builds a full-size background Modifier and
 * creates a MainTabsContent from the same captured values in the same order. It then wraps that
 * content with rememberComposableLambda and hosts it in MediaUiUtils.PlayerSurface. The class
 * keeps no state beyond the captured fields, so all shared state lives in the objects it was
 * given.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ComposeContentLambda implements Function2
{
    /**
     * isTablet, noAdult and columnCount are primitives copied at construction, so a later change
     * by the creator is not seen until a new instance is built. The holder fields, by contrast,
     * are shared and read live.
     */
    public final boolean isTablet;

    public final ControlApi api;

    public final MutableState selectedTab;

    public final MutableState selectedHomeItem;

    public final MutableState unlockToken;

    public final MutableState selectedMovie;

    public final MutableState searchQuery;

    /**
     * Coroutine scope shared with the creator. Work launched in it outlives a single composition
     * pass and is cancelled only when that scope is.
     */
    public final CoroutineScope scope;

    /**
     * tabsFocus, contentFocus and backFocus are captured once, so every rebuilt MainTabsContent
     * uses the same requester objects across passes.
     */
    public final FocusRequester tabsFocus;

    public final MutableState catalogue;

    public final MutableState continueWatching;

    public final MutableState favorites;

    public final MutableState firstLoad;

    public final MutableState sort;

    public final MutableState homeReload;

    public final MutableState reloading;

    public final MutableState refreshing;

    public final MutableState filters;

    public final MutableState header;

    public final MutableState selectedItem;

    public final MutableState pages;

    public final MutableState highlight;

    public final MutableState tag;

    public final MutableState detail;

    /**
     * A snapshot-aware map, so writes made to it elsewhere are observed by the composition just
     * like MutableState writes.
     */
    public final SnapshotStateMap guide;

    public final boolean noAdult;

    public final List catalogueItems;

    /**
     * openRequestCounter and latestRequest are atomic but not snapshot state. Changes to them are
     * visible to every holder but do not by themselves trigger recomposition.
     */
    public final AtomicLong openRequestCounter;

    /**
     * Holds a reference that anyone sharing it can swap atomically. Like the AtomicLong fields,
     * changing it does not trigger recomposition.
     */
    public final AtomicReference openJob;

    public final Label homeSections;

    public final MutableState currentItem;

    public final FocusRequester contentFocus;

    /**
     * LazyListState holds a lazy list's scroll position. Because it is captured rather than
     * created here, the position survives each rebuild of MainTabsContent.
     */
    public final LazyListState banner;

    public final MutableState selectedIds;

    public final MutableState openChannel;

    public final MutableState previousTab;

    public final MutableState sortOrder;

    public final MutableState onlyAvailable;

    public final MutableState error;

    public final AtomicLong latestRequest;

    public final MutableState rows;

    public final MutableState kind;

    public final MutableState genre;

    /**
     * loads and guideSlot are MutableIntState holders, which store an int without boxing and are
     * observed like the other MutableState values.
     */
    public final MutableIntState loads;

    public final MutableState programmeListChannel;

    public final MutableState group;

    public final MutableState streamUrl;

    public final MutableState adultFlag;

    public final MutableState groupFlag;

    public final MutableState streamFlag;

    /**
     * Typed as read-only State, unlike the MutableState fields, so nothing here can write it.
     */
    public final State clock;

    public final MutableState placeholderFlag;

    public final MutableState loadingFlag;

    public final MutableState emptyFlag;

    public final MutableState retryFlag;

    public final MutableState dismissFlag;

    public final MutableState confirmFlag;

    public final MutableState cancelFlag;

    public final MutableState backFlag;

    public final MutableState expandedFlag;

    public final MutableState collapsedFlag;

    public final MutableState pinnedFlag;

    public final MutableState hiddenFlag;

    /**
     * Android Context kept for the lifetime of this lambda and passed on to MainTabsContent.
     */
    public final Context context;

    public final MutableState channelSearchVisible;

    public final MutableState topBar;

    public final int columnCount;

    public final MutableIntState guideSlot;

    public final MutableState focusFlag;

    public final MutableState lockFlag;

    public final MutableState resumeFlag;

    public final MutableState restartFlag;

    public final Map images;

    public final FocusRequester backFocus;

    public final MutableState errorCode;

    /**
     * Each argument is stored as it is given. MainTabsContent takes the same values by position in
     * the same order, so two swapped MutableState parameters still compile but connect the wrong
     * state.
     */
    public ComposeContentLambda(boolean isTablet, ControlApi api, MutableState selectedTab, MutableState selectedHomeItem, MutableState unlockToken, MutableState selectedMovie, MutableState searchQuery, CoroutineScope scope, FocusRequester tabsFocus, MutableState catalogue, MutableState continueWatching, MutableState favorites, MutableState firstLoad, MutableState sort, MutableState homeReload, MutableState reloading, MutableState refreshing, MutableState filters, MutableState header, MutableState selectedItem, MutableState pages, MutableState highlight, MutableState tag, MutableState detail, SnapshotStateMap guide, boolean noAdult, List catalogueItems, AtomicLong openRequestCounter, AtomicReference openJob, Label homeSections, MutableState currentItem, FocusRequester contentFocus, LazyListState banner, MutableState selectedIds, MutableState openChannel, MutableState previousTab, MutableState sortOrder, MutableState onlyAvailable, MutableState error, AtomicLong latestRequest, MutableState rows, MutableState kind, MutableState genre, MutableIntState loads, MutableState programmeListChannel, MutableState group, MutableState streamUrl, MutableState adultFlag, MutableState groupFlag, MutableState streamFlag, State clock, MutableState placeholderFlag, MutableState loadingFlag, MutableState emptyFlag, MutableState retryFlag, MutableState dismissFlag, MutableState confirmFlag, MutableState cancelFlag, MutableState backFlag, MutableState expandedFlag, MutableState collapsedFlag, MutableState pinnedFlag, MutableState hiddenFlag, Context context, MutableState channelSearchVisible, MutableState topBar, int columnCount, MutableIntState guideSlot, MutableState focusFlag, MutableState lockFlag, MutableState resumeFlag, MutableState restartFlag, Map images, FocusRequester backFocus, MutableState errorCode)
    {
        this.isTablet = isTablet;
        this.api = api;
        this.selectedTab = selectedTab;
        this.selectedHomeItem = selectedHomeItem;
        this.unlockToken = unlockToken;
        this.selectedMovie = selectedMovie;
        this.searchQuery = searchQuery;
        this.scope = scope;
        this.tabsFocus = tabsFocus;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
        this.favorites = favorites;
        this.firstLoad = firstLoad;
        this.sort = sort;
        this.homeReload = homeReload;
        this.reloading = reloading;
        this.refreshing = refreshing;
        this.filters = filters;
        this.header = header;
        this.selectedItem = selectedItem;
        this.pages = pages;
        this.highlight = highlight;
        this.tag = tag;
        this.detail = detail;
        this.guide = guide;
        this.noAdult = noAdult;
        this.catalogueItems = catalogueItems;
        this.openRequestCounter = openRequestCounter;
        this.openJob = openJob;
        this.homeSections = homeSections;
        this.currentItem = currentItem;
        this.contentFocus = contentFocus;
        this.banner = banner;
        this.selectedIds = selectedIds;
        this.openChannel = openChannel;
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
        this.adultFlag = adultFlag;
        this.groupFlag = groupFlag;
        this.streamFlag = streamFlag;
        this.clock = clock;
        this.placeholderFlag = placeholderFlag;
        this.loadingFlag = loadingFlag;
        this.emptyFlag = emptyFlag;
        this.retryFlag = retryFlag;
        this.dismissFlag = dismissFlag;
        this.confirmFlag = confirmFlag;
        this.cancelFlag = cancelFlag;
        this.backFlag = backFlag;
        this.expandedFlag = expandedFlag;
        this.collapsedFlag = collapsedFlag;
        this.pinnedFlag = pinnedFlag;
        this.hiddenFlag = hiddenFlag;
        this.context = context;
        this.channelSearchVisible = channelSearchVisible;
        this.topBar = topBar;
        this.columnCount = columnCount;
        this.guideSlot = guideSlot;
        this.focusFlag = focusFlag;
        this.lockFlag = lockFlag;
        this.resumeFlag = resumeFlag;
        this.restartFlag = restartFlag;
        this.images = images;
        this.backFocus = backFocus;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer)obj;
        // Only the low two bits of the packed int are used. For example, 6 & 3 = 2 gives false,
        // while 7 & 3 = 3 gives true.
        int i = ((Integer)obj2).intValue() & 3;
        // Bit 0 and the "not equal to 2" result both go to shouldExecute. The content is rebuilt
        // only when it returns true.
        if(composer.shouldExecute(i != 2, i&1))
        {
            // Fills all available size (fraction 1.0) and paints AccessCodeScreens.BackgroundColor
            // over a plain rectangle behind the player surface.
            Modifier modifier = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), AccessCodeScreens.BackgroundColor, RectangleShapeKt.getRectangleShape());
            // A new MainTabsContent is created on each pass that is not skipped. It holds the same
            // captured references, so no state is lost. Arguments are positional and mirror this
            // class's constructor.
            MainTabsContent mainTabs = new MainTabsContent(isTablet, api, selectedTab, selectedHomeItem, unlockToken,
                    selectedMovie, searchQuery, scope, tabsFocus, catalogue, continueWatching, favorites, firstLoad, sort,
                    homeReload, reloading, refreshing, filters, header, selectedItem, pages, highlight, tag,
                    detail, guide, noAdult, catalogueItems, openRequestCounter, openJob, homeSections, currentItem,
                    contentFocus, banner, selectedIds, openChannel, previousTab, sortOrder, onlyAvailable,
                    error, latestRequest, rows, kind, genre, loads, programmeListChannel, group,
                    streamUrl, adultFlag, groupFlag, streamFlag, clock, placeholderFlag, loadingFlag, emptyFlag,
                    retryFlag, dismissFlag, confirmFlag, cancelFlag, backFlag, expandedFlag, collapsedFlag, pinnedFlag,
                    hiddenFlag, context, channelSearchVisible, topBar, columnCount, guideSlot, focusFlag, lockFlag,
                    resumeFlag, restartFlag, images, backFocus,errorCode
            );
            // rememberComposableLambda keeps one composable-lambda instance at this slot across
            // passes and swaps its body for the newly built mainTabs, so PlayerSurface receives a
            // stable content object. PlayerSurface's second argument is null.
            MediaUiUtils.PlayerSurface(modifier, null, ComposableLambdaKt.rememberComposableLambda(-1996482740, true, mainTabs, composer, 54), composer, 3078);
        }
        else
        {
            // Skipping leaves the previously emitted background and content in place, and
            // MainTabsContent is not rebuilt.
            composer.skipToGroupEnd();
        }
        // Function2 must return an object, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
