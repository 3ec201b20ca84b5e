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

/**
 * Composable body that fills the screen with a styled background and hosts the main tabs inside a
 * player surface. It holds the captured values and passes every one of them on unchanged, reading
 * none itself.
 */
public final class ComposeContentLambda implements Function2
{
    public final boolean isTablet;

    public final ControlApi viewModel;

    public final MutableState selectedTab;

    public final MutableState selectedGroup;

    public final MutableState searchQuery;

    public final MutableState errorMessage;

    public final MutableState loading;

    public final CoroutineScope scope;

    public final FocusRequester settings;

    public final MutableState channelList;

    public final MutableState filteredList;

    public final MutableState favorites;

    public final MutableState enabled;

    public final MutableState sortOrder;

    public final MutableState visible;

    public final MutableState loaded;

    public final MutableState refreshing;

    public final MutableState completed;

    public final MutableState title;

    public final MutableState subtitle;

    public final MutableState categoryName;

    public final MutableState userProfile;

    public final MutableState playbackState;

    public final MutableState searchResult;

    public final SnapshotStateMap epg;

    public final boolean hasAdultFilter;

    public final List lists;

    public final AtomicLong lastUpdate;

    public final AtomicReference navController;

    public final Label homeSections;

    public final MutableState currentItem;

    public final FocusRequester policy;

    public final LazyListState sectionFilter;

    public final MutableState selectedIds;

    public final MutableState selectedChannel;

    public final MutableState pageIndex;

    public final MutableState pageState;

    public final MutableState scrollPosition;

    public final MutableState contentError;

    public final AtomicLong requestTime;

    public final MutableState rowCount;

    public final MutableState liveFlag;

    public final MutableState categoryFlag;

    public final MutableIntState pageCallback;

    public final MutableState channelName;

    public final MutableState groupName;

    public final MutableState streamUrl;

    public final MutableState adultFlag;

    public final MutableState groupFlag;

    public final MutableState streamFlag;

    public final State painter;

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

    public final Context context;

    public final MutableState sidebarFlag;

    public final MutableState topBarFlag;

    public final int columnCount;

    public final MutableIntState secondPageCallback;

    public final MutableState focusFlag;

    public final MutableState lockFlag;

    public final MutableState resumeFlag;

    public final MutableState restartFlag;

    public final Map iconMap;

    public final FocusRequester fallbackPolicy;

    public final MutableState lastFlag;

    /**
     * Each argument is stored as it is given. MainTabsContent takes the same values by position in
     * the same order, so two swapped MutableState parameters still compile but connect the wrong
     * state.
     */
    public ComposeContentLambda(boolean isTablet, ControlApi viewModel, MutableState selectedTab, MutableState selectedGroup, MutableState searchQuery, MutableState errorMessage, MutableState loading, CoroutineScope scope, FocusRequester settings, MutableState channelList, MutableState filteredList, MutableState favorites, MutableState enabled, MutableState sortOrder, MutableState visible, MutableState loaded, MutableState refreshing, MutableState completed, MutableState title, MutableState subtitle, MutableState categoryName, MutableState userProfile, MutableState playbackState, MutableState searchResult, SnapshotStateMap epg, boolean hasAdultFilter, List lists, AtomicLong lastUpdate, AtomicReference navController, Label homeSections, MutableState currentItem, FocusRequester policy, LazyListState sectionFilter, MutableState selectedIds, MutableState selectedChannel, MutableState pageIndex, MutableState pageState, MutableState scrollPosition, MutableState contentError, AtomicLong requestTime, MutableState rowCount, MutableState liveFlag, MutableState categoryFlag, MutableIntState pageCallback, MutableState channelName, MutableState groupName, MutableState streamUrl, MutableState adultFlag, MutableState groupFlag, MutableState streamFlag, State painter, MutableState placeholderFlag, MutableState loadingFlag, MutableState emptyFlag, MutableState retryFlag, MutableState dismissFlag, MutableState confirmFlag, MutableState cancelFlag, MutableState backFlag, MutableState expandedFlag, MutableState collapsedFlag, MutableState pinnedFlag, MutableState hiddenFlag, Context context, MutableState sidebarFlag, MutableState topBarFlag, int columnCount, MutableIntState secondPageCallback, MutableState focusFlag, MutableState lockFlag, MutableState resumeFlag, MutableState restartFlag, Map iconMap, FocusRequester fallbackPolicy, MutableState lastFlag)
    {
        this.isTablet = isTablet;
        this.viewModel = viewModel;
        this.selectedTab = selectedTab;
        this.selectedGroup = selectedGroup;
        this.searchQuery = searchQuery;
        this.errorMessage = errorMessage;
        this.loading = loading;
        this.scope = scope;
        this.settings = settings;
        this.channelList = channelList;
        this.filteredList = filteredList;
        this.favorites = favorites;
        this.enabled = enabled;
        this.sortOrder = sortOrder;
        this.visible = visible;
        this.loaded = loaded;
        this.refreshing = refreshing;
        this.completed = completed;
        this.title = title;
        this.subtitle = subtitle;
        this.categoryName = categoryName;
        this.userProfile = userProfile;
        this.playbackState = playbackState;
        this.searchResult = searchResult;
        this.epg = epg;
        this.hasAdultFilter = hasAdultFilter;
        this.lists = lists;
        this.lastUpdate = lastUpdate;
        this.navController = navController;
        this.homeSections = homeSections;
        this.currentItem = currentItem;
        this.policy = policy;
        this.sectionFilter = sectionFilter;
        this.selectedIds = selectedIds;
        this.selectedChannel = selectedChannel;
        this.pageIndex = pageIndex;
        this.pageState = pageState;
        this.scrollPosition = scrollPosition;
        this.contentError = contentError;
        this.requestTime = requestTime;
        this.rowCount = rowCount;
        this.liveFlag = liveFlag;
        this.categoryFlag = categoryFlag;
        this.pageCallback = pageCallback;
        this.channelName = channelName;
        this.groupName = groupName;
        this.streamUrl = streamUrl;
        this.adultFlag = adultFlag;
        this.groupFlag = groupFlag;
        this.streamFlag = streamFlag;
        this.painter = painter;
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
        this.sidebarFlag = sidebarFlag;
        this.topBarFlag = topBarFlag;
        this.columnCount = columnCount;
        this.secondPageCallback = secondPageCallback;
        this.focusFlag = focusFlag;
        this.lockFlag = lockFlag;
        this.resumeFlag = resumeFlag;
        this.restartFlag = restartFlag;
        this.iconMap = iconMap;
        this.fallbackPolicy = fallbackPolicy;
        this.lastFlag = lastFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer composer = (Composer)obj;
        // Only the low two bits of the packed int are used. For example, 6 & 3 = 2 makes b false,
        // while 7 & 3 = 3 leaves it true.
        int i = ((Integer)obj2).intValue() & 3;
        boolean b;
        if(i != 2)
            b=true;
        else
            b=false;
        // Bit 0 and the "not equal to 2" result both go to shouldCompose. The content is rebuilt
        // only when it returns true.
        if(composer.shouldExecute(b, i&1))
        {
            Modifier modifier = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), AccessCodeScreens.BackgroundColor, RectangleShapeKt.getRectangleShape());
            // A new MainTabsContent is built on every pass that is not skipped. Its argument list
            // must stay in step with the field list above.
            MainTabsContent mainTabs = new MainTabsContent(isTablet, viewModel, selectedTab, selectedGroup, searchQuery,
                    errorMessage, loading, scope, settings, channelList, filteredList, favorites, enabled, sortOrder,
                    visible, loaded, refreshing, completed, title, subtitle, categoryName, userProfile, playbackState,
                    searchResult, epg, hasAdultFilter, lists, lastUpdate, navController, homeSections, currentItem,
                    policy, sectionFilter, selectedIds, selectedChannel, pageIndex, pageState, scrollPosition,
                    contentError, requestTime, rowCount, liveFlag, categoryFlag, pageCallback, channelName, groupName,
                    streamUrl, adultFlag, groupFlag, streamFlag, painter, placeholderFlag, loadingFlag, emptyFlag,
                    retryFlag, dismissFlag, confirmFlag, cancelFlag, backFlag, expandedFlag, collapsedFlag, pinnedFlag,
                    hiddenFlag, context, sidebarFlag, topBarFlag, columnCount, secondPageCallback, focusFlag, lockFlag,
                    resumeFlag, restartFlag, iconMap, fallbackPolicy,lastFlag
            );
            // The lambda key and the trailing int are passed unchanged on every call. Changing
            // either changes how the composer matches this call from one pass to the next. The
            // second argument is always null here.
            MediaUiUtils.PlayerSurface(modifier, null, ComposableLambdaKt.rememberComposableLambda(-1996482740, true, mainTabs, composer, 54), composer, 3078);
        }
        else
        {
            // Nothing is emitted on a skipped pass, so the composer keeps what it produced before.
            composer.skipToGroupEnd();
        }
        // The lambda always yields the shared unit instance, whichever branch ran.
        return Unit.INSTANCE;
    }
}
