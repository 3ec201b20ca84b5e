package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Composable body that fills the screen with a styled background and hosts the main tabs inside a
 * player surface. It holds the captured values and passes every one of them on unchanged, reading
 * none itself.
 */
public final class ComposeContentLambda implements ComposeLambda
{
    public final boolean isTablet;

    public final ApiClient viewModel;

    public final ComposeState selectedTab;

    public final ComposeState selectedGroup;

    public final ComposeState searchQuery;

    public final ComposeState errorMessage;

    public final ComposeState loading;

    public final LaunchScope scope;

    public final Focus settings;

    public final ComposeState channelList;

    public final ComposeState filteredList;

    public final ComposeState favorites;

    public final ComposeState enabled;

    public final ComposeState sortOrder;

    public final ComposeState visible;

    public final ComposeState loaded;

    public final ComposeState refreshing;

    public final ComposeState completed;

    public final ComposeState title;

    public final ComposeState subtitle;

    public final ComposeState categoryName;

    public final ComposeState userProfile;

    public final ComposeState playbackState;

    public final ComposeState searchResult;

    public final DialogHostState epg;

    public final boolean hasAdultFilter;

    public final List lists;

    public final AtomicLong lastUpdate;

    public final LayoutMeasurer navController;

    public final Label homeSections;

    public final ComposeState currentItem;

    public final ActionHandler policy;

    public final PagerController sectionFilter;

    public final ComposeState selectedIds;

    public final ComposeState selectedChannel;

    public final ComposeState pageIndex;

    public final ComposeState pageState;

    public final ComposeState scrollPosition;

    public final ComposeState contentError;

    public final AtomicLong requestTime;

    public final ComposeState rowCount;

    public final ComposeState liveFlag;

    public final ComposeState categoryFlag;

    public final ScreenNavigator pageCallback;

    public final ComposeState channelName;

    public final ComposeState groupName;

    public final ComposeState streamUrl;

    public final ComposeState adultFlag;

    public final ComposeState groupFlag;

    public final ComposeState streamFlag;

    public final Artwork painter;

    public final ComposeState placeholderFlag;

    public final ComposeState loadingFlag;

    public final ComposeState emptyFlag;

    public final ComposeState retryFlag;

    public final ComposeState dismissFlag;

    public final ComposeState confirmFlag;

    public final ComposeState cancelFlag;

    public final ComposeState backFlag;

    public final ComposeState expandedFlag;

    public final ComposeState collapsedFlag;

    public final ComposeState pinnedFlag;

    public final ComposeState hiddenFlag;

    public final Context context;

    public final ComposeState sidebarFlag;

    public final ComposeState topBarFlag;

    public final int columnCount;

    public final ScreenNavigator secondPageCallback;

    public final ComposeState focusFlag;

    public final ComposeState lockFlag;

    public final ComposeState resumeFlag;

    public final ComposeState restartFlag;

    public final Map iconMap;

    public final ActionHandler fallbackPolicy;

    public final ComposeState lastFlag;

    /**
     * Each argument is stored as it is given. MainTabsContent takes the same values by position in
     * the same order, so two swapped ComposeState parameters still compile but connect the wrong
     * state.
     */
    public ComposeContentLambda(boolean isTablet, ApiClient viewModel, ComposeState selectedTab, ComposeState selectedGroup, ComposeState searchQuery, ComposeState errorMessage, ComposeState loading, LaunchScope scope, Focus settings, ComposeState channelList, ComposeState filteredList, ComposeState favorites, ComposeState enabled, ComposeState sortOrder, ComposeState visible, ComposeState loaded, ComposeState refreshing, ComposeState completed, ComposeState title, ComposeState subtitle, ComposeState categoryName, ComposeState userProfile, ComposeState playbackState, ComposeState searchResult, DialogHostState epg, boolean hasAdultFilter, List lists, AtomicLong lastUpdate, LayoutMeasurer navController, Label homeSections, ComposeState currentItem, ActionHandler policy, PagerController sectionFilter, ComposeState selectedIds, ComposeState selectedChannel, ComposeState pageIndex, ComposeState pageState, ComposeState scrollPosition, ComposeState contentError, AtomicLong requestTime, ComposeState rowCount, ComposeState liveFlag, ComposeState categoryFlag, ScreenNavigator pageCallback, ComposeState channelName, ComposeState groupName, ComposeState streamUrl, ComposeState adultFlag, ComposeState groupFlag, ComposeState streamFlag, Artwork painter, ComposeState placeholderFlag, ComposeState loadingFlag, ComposeState emptyFlag, ComposeState retryFlag, ComposeState dismissFlag, ComposeState confirmFlag, ComposeState cancelFlag, ComposeState backFlag, ComposeState expandedFlag, ComposeState collapsedFlag, ComposeState pinnedFlag, ComposeState hiddenFlag, Context context, ComposeState sidebarFlag, ComposeState topBarFlag, int columnCount, ScreenNavigator secondPageCallback, ComposeState focusFlag, ComposeState lockFlag, ComposeState resumeFlag, ComposeState restartFlag, Map iconMap, ActionHandler fallbackPolicy, ComposeState lastFlag)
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
        ComposerScope composer = (ComposerScope)obj;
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
        if(composer.shouldCompose(i&1, b))
        {
            ModifierChain modifier = CoreHelpers.styledModifier(SizeModifiers.FILL_MAX, AccessCodeScreens.BackgroundColor, ShapeTokens.DEFAULT);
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
            MediaUiUtils.PlayerSurface(modifier, null, CoreHelpers.composableLambda(-1996482740, mainTabs, composer), composer, 3078);
        }
        else
        {
            // Nothing is emitted on a skipped pass, so the composer keeps what it produced before.
            composer.skipGroup();
        }
        // The lambda always yields the shared unit instance, whichever branch ran.
        return UnitValue.INSTANCE;
    }
}
