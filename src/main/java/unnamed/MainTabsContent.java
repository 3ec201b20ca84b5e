/*
 * Composes the main tab screen inside a BoxWithConstraints scope. It sorts the maximum width into
 * compact, medium or expanded, and from the constraints and configuration it derives padding, an
 * optional sidebar width and a large-font flag. It then draws a header chosen by the selected tab
 * and builds a row. The row holds a navigation rail at medium width only, followed by a weighted
 * Scaffold. The state holders are created by the caller and passed unchanged to TabRailContent,
 * TabBarContent and TabBodyContent, so this screen and its children share the same state objects.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class MainTabsContent implements Function3 {
    /**
     * Gives tablets the fixed 28 padding and turns on the height-derived sidebar width below. The
     * flag is also passed to TabBodyContent.
     */
    public final boolean isTablet;
    public final ControlApi api;
    /**
     * Holds the selected tab label, which is compared against the strings in the tab list. It is
     * read during composition, so changing it recomposes this screen with a different header and
     * background.
     */
    public final MutableState selectedTab;
    public final MutableState selectedHomeItem;
    public final MutableState unlockToken;
    public final MutableState selectedMovie;
    public final MutableState searchQuery;
    public final CoroutineScope scope;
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
     * Handed to TabBodyContent only; this class never reads it.
     */
    public final SnapshotStateMap guide;
    public final boolean noAdult;
    public final List catalogueItems;
    public final AtomicLong openRequestCounter;
    public final AtomicReference openJob;
    public final Label homeSections;
    public final MutableState currentItem;
    public final FocusRequester contentFocus;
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
    public final MutableIntState loads;
    public final MutableState programmeListChannel;
    public final MutableState group;
    public final MutableState streamUrl;
    public final MutableState f0;
    public final MutableState g0;
    public final MutableState h0;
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
    public final MutableState channelSearchVisible;
    public final MutableState topBar;
    /**
     * Passed unchanged to TabBodyContent; no layout decision here depends on it.
     */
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
     * Stores each argument as given, with no checks. The state holders are kept by reference, so
     * the caller, this class and every child given them work on the same objects.
     */
    public MainTabsContent(boolean isTablet, ControlApi api, MutableState selectedTab, MutableState selectedHomeItem,
       MutableState unlockToken, MutableState selectedMovie, MutableState searchQuery, CoroutineScope scope,
       FocusRequester tabsFocus, MutableState catalogue, MutableState continueWatching, MutableState favorites, MutableState firstLoad, MutableState sort,
       MutableState homeReload, MutableState reloading, MutableState refreshing, MutableState filters, MutableState header, MutableState selectedItem, MutableState pages, MutableState highlight,
       MutableState tag, MutableState detail, SnapshotStateMap guide, boolean noAdult, List catalogueItems, AtomicLong openRequestCounter,
       AtomicReference openJob, Label homeSections, MutableState currentItem, FocusRequester contentFocus, LazyListState banner, MutableState selectedIds, MutableState openChannel, MutableState previousTab,
       MutableState sortOrder, MutableState onlyAvailable, MutableState error, AtomicLong latestRequest, MutableState rows, MutableState kind, MutableState genre, MutableIntState loads,
       MutableState programmeListChannel, MutableState group, MutableState streamUrl, MutableState f0, MutableState g0, MutableState h0, State clock,
       MutableState j0, MutableState k0, MutableState l0, MutableState m0, MutableState n0, MutableState o0, MutableState p0,
       MutableState q0, MutableState r0, MutableState s0, MutableState t0, MutableState u0, Context context, MutableState channelSearchVisible,
       MutableState topBar, int columnCount, MutableIntState guideSlot, MutableState A0, MutableState B0, MutableState C0,
       MutableState D0, Map images, FocusRequester backFocus, MutableState errorCode) {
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
        this.f0 = f0;
        this.g0 = g0;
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

    /**
     * Runs as the composable body of the BoxWithConstraints. The first argument is its scope, the
     * second the Composer and the third the changed-flags int. It returns Unit whether it composed
     * or skipped.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Throws NullPointerException straight away if the scope argument is null.
        constraints.getClass();
        // When the low flag bits are unset, the constraints' change state is worked out here. It
        // is 4 when composer.changed reports a change and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraints) ? 4 : 2;
        }
        // The body runs unless the flags match the pattern 18 under mask 19. In that case skipToGroupEnd is
        // called instead and nothing below is composed.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Width classes: below 600, 600 up to 840, and 840 or more
            boolean compact = Dp.compareTo(constraints.getMaxWidth(), 600f) < 0;
            // Exactly one of the three flags is true. For a maximum width of 700, compact is
            // false, medium true and expanded false; 840 itself counts as expanded.
            boolean medium = (Dp.compareTo(constraints.getMaxWidth(), 600f) >= 0) && (Dp.compareTo(constraints.getMaxWidth(), 840f) < 0);
            boolean expanded = Dp.compareTo(constraints.getMaxWidth(), 840f) >= 0;

            // Tablets always get 28 whatever the width. A phone at width 400 gets 16, and one at
            // 700 gets 24.
            float horizontalPadding = isTablet ? 28f : (compact ? 16f : 24f);
            // Taken from 62% of the height, with 360 and 440 as the bounds. For a maximum height of
            // 600 the starting value is 372. Phones get null, so every reader of sidebarWidth must
            // handle null.
            Float sidebarWidth = isTablet ? (Float) RangesKt.coerceIn(
                    constraints.getMaxHeight() * 0.62f,
                    360f, 440f) : null;
            // Set only when the font scale is above 1.25. A value of exactly 1.25
            // does not count.
            boolean largeScale = composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration).fontScale > 1.25f;

            // The same list object goes to the rail, the bar and the body. The labels compared
            // against selectedTab below must match these strings exactly, accents included.
            List tabs = CollectionsKt.listOf("Início", "Canais TV", "Filmes", "Séries");

            // Runs only on the Início tab. Each branch passes its own key to startReplaceGroup, and both branches
            // are followed by the same endReplaceGroup(), so the calls stay paired whichever branch runs.
            if (Intrinsics.areEqual(selectedTab.getValue(), "Início")) {
                composer.startReplaceGroup(1230482321);
                // Reads selectedHomeItem and unlockToken during composition, so a change to either
                // recomposes this header.
                TabHeaders.home((MediaItem) selectedHomeItem.getValue(), api, (String) unlockToken.getValue(), composer, 0);
            } else {
                composer.startReplaceGroup(-509718154);
            }
            composer.endReplaceGroup();

            // One check covers both Filmes and Séries, and the title header shows selectedMovie
            // for either tab.
            if (CollectionsKt.listOf("Filmes", "Séries").contains(selectedTab.getValue())) {
                composer.startReplaceGroup(1230484955);
                TabHeaders.title((MediaItem) selectedMovie.getValue(), api, (String) unlockToken.getValue(), composer, 0);
            } else {
                composer.startReplaceGroup(-509626890);
            }
            composer.endReplaceGroup();

            // The row fills all available space and keeps its content anchored at the top start
            // instead of centring it.
            Modifier startAlignment = SizeKt.wrapContentSize(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Alignment.Companion.getTopStart(), false);
            // Children are placed one after another from the start edge and aligned to the top of
            // the row. This policy is installed on the node opened below.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            long compoundKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit key hash into an int by XOR of its high and low halves. For
            // 0x0000000100000002 the result is 1 ^ 2 = 3.
            int compositeKeyHash = (int) (compoundKey ^ (compoundKey >>> 32));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier(composer, startAlignment);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Opens the row's layout node. On first composition (inserting) a new node is made
            // with the factory, and later passes reuse the existing one. The node stays open until
            // endNode, so the rail and Scaffold composed in between become its children.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();
            // These updaters write the measure policy, composition locals, key hash and modifier
            // onto the node just created or reused. They come after createNode or useNode so that
            // they target that node.
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(compositeKeyHash));
            Updaters.init(composer, ComposeUiNode.Companion.getApplyOnDeferredCompositeKeyHash());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), composer, layoutModifier);

            // The rail is composed only for the medium width class, never for compact or
            // expanded widths.
            if (medium) {
                composer.startReplaceGroup(-259405251);
                // The rail uses the railBackground colour and receives the tab list plus the
                // shared state holders. Picking a tab there therefore acts on the same selectedTab
                // and searchQuery that the bar and body read.
                NavigationRailKt.NavigationRail(null, ColorPalette.railBackground, 0L, null, null,
                        ComposableLambdaKt.rememberComposableLambda(-1784550925, true,
                                new TabRailContent(tabs, selectedTab, searchQuery, this.scope, this.tabsFocus, this.catalogue, this.continueWatching,
                                        this.favorites, this.firstLoad, this.sort, this.api, this.homeReload, this.reloading, this.refreshing,
                                        unlockToken, this.filters, this.header, this.selectedItem, this.pages, this.highlight, this.tag,
                                        this.detail), composer, 54),
                        composer, 196656, 29);
            } else {
                composer.startReplaceGroup(548568818);
            }
            composer.endReplaceGroup();

            // Of the four tabs, only Canais TV gets the guide's background; the other three use the screen's.
            long containerColor = CollectionsKt.listOf("Início", "Filmes", "Séries").contains(selectedTab.getValue())
                    ? ColorPalette.screenBackground : ColorPalette.guideBackground;
            // LayoutWeightElement(1, true) gives the Scaffold all the row width left after the
            // rail, or the full width when no rail is composed. TabBarContent receives the compact
            // and largeScale flags. TabBodyContent receives horizontalPadding, sidebarWidth,
            // compact and expanded along with the shared state.
            ScaffoldKt.Scaffold(new LayoutWeightElement(1.0f, true), null,
                    ComposableLambdaKt.rememberComposableLambda(1526815605, true,
                            new TabBarContent(compact, tabs, largeScale, selectedTab, searchQuery, this.scope, this.tabsFocus,
                                    this.catalogue, this.continueWatching, this.favorites, this.firstLoad, this.sort, this.api, this.homeReload, this.reloading,
                                    this.refreshing, unlockToken, this.filters, this.header, this.selectedItem, this.pages, this.highlight, this.tag,
                                    this.detail), composer, 54),
                    null, null, 0, containerColor, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-338298817, true,
                            new TabBodyContent(horizontalPadding, this.guide, this.noAdult, this.catalogueItems, this.api, compact, sidebarWidth,
                                    selectedTab, this.openRequestCounter, this.scope, this.openJob, isTablet, this.homeSections, searchQuery,
                                    this.tabsFocus, this.catalogue, this.continueWatching, this.favorites, this.firstLoad, this.sort, this.currentItem, this.contentFocus,
                                    this.banner, this.selectedIds, this.openChannel, expanded, tabs, this.homeReload, this.reloading, this.refreshing,
                                    unlockToken, this.filters, this.header, this.selectedItem, this.pages, this.highlight, this.tag,
                                    this.detail, this.previousTab, this.sortOrder, this.onlyAvailable, this.error, this.latestRequest, this.rows, this.kind, this.genre,
                                    this.loads, this.programmeListChannel, this.group, this.streamUrl, this.f0, this.g0, selectedMovie,
                                    selectedHomeItem, this.h0, this.clock, this.j0, this.k0, this.l0, this.m0,
                                    this.n0, this.o0, this.p0, this.q0, this.r0, this.s0, this.t0,
                                    this.u0, this.context, this.channelSearchVisible, this.topBar, this.columnCount, this.guideSlot, this.A0,
                                    this.B0, this.C0, this.D0, this.images, this.backFocus, this.errorCode), composer, 54),
                    composer, 805306752, 442);

            // endNode closes the row, unlike the endReplaceGroup calls that close each conditional
            // branch above.
            composer.endNode();
        } else {
            // When the body is skipped, nothing here is recomposed and the header, rail and
            // Scaffold emitted earlier are kept as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
