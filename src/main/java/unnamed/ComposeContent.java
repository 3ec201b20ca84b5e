/*
 * Builds the home screen's lazy list. invoke adds items to the given LazyListScope in a fixed
 * order: header, scale, an optional section shown only while $homeReload holds true, detail,
 * state, extended, grid, the favourites row and a trailing state section. The object only carries
 * captured values. Apart from reading $homeReload, it hands a subset of its fields to each
 * section's constructor. Many sections receive the same MutableState, AtomicLong, AtomicReference
 * and CoroutineScope instances, so they read and write shared holders, not separate ones.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every field is final and set once by the constructor, so the sections built by each invoke call
 * receive the same holder instances.
 */
public final class ComposeContent implements Function1 {
    /**
     * $isTablet, $catalogueItems and $clock reach only the header section. $expanded also goes to
     * the scale and extended sections.
     */
    public final boolean $isTablet;
    public final List $catalogueItems;
    public final ControlApi $api;
    public final boolean $expanded;
    public final LazyListState $banner;
    public final MutableState $selectedTab;
    /**
     * $openRequestCounter, $scope and $openJob are passed as the same instances to the header,
     * detail, both state, extended and grid sections, so those sections share one counter, one
     * scope and one job reference.
     */
    public final AtomicLong $openRequestCounter;
    public final CoroutineScope $scope;
    public final AtomicReference $openJob;
    public final MutableState $catalogue;
    public final MutableState $continueWatching;
    public final State $clock;
    /**
     * $favorites reaches the header and the favourites row.
     */
    public final MutableState $favorites;
    public final MutableState $selectedHomeItem;
    public final MutableState $selectedMovie;
    public final MutableState $currentItem;
    public final MutableState $firstLoad;
    public final MutableState $sort;
    public final MutableState $slotC;
    public final MutableState $reloading;
    public final MutableState $refreshing;
    public final MutableState $filters;
    public final MutableState $header;
    public final MutableState $selectedItem;
    public final MutableState $pages;
    public final MutableState $highlight;
    public final MutableState $tag;
    public final MutableState $detail;
    public final MutableState $selectedIds;
    public final MutableState $openChannel;
    public final MutableState $previousTab;
    public final MutableState $sortOrder;
    public final MutableState $onlyAvailable;
    /**
     * $rows ends the argument lists of the header, detail and both state sections, but sits
     * mid-list in the extended and grid sections.
     */
    public final MutableState $rows;
    /**
     * $horizontalPadding is passed to every section except the header.
     */
    public final float $horizontalPadding;
    /**
     * $compact goes only to the scale and detail sections.
     */
    public final boolean $compact;
    public final MutableState $searchQuery;
    /**
     * $homeReload is the only field this class reads itself, and it is never passed on to any
     * section.
     */
    public final MutableState $homeReload;
    /**
     * $homeSections goes only to the detail, first state and extended sections.
     */
    public final Label $homeSections;
    /**
     * $error, $tabsFocus, $kind, $genre, $programmeListChannel, $group and $streamUrl reach only
     * the extended section.
     */
    public final MutableState $error;
    public final FocusRequester $tabsFocus;
    public final MutableState $kind;
    public final MutableState $genre;
    public final MutableState $programmeListChannel;
    public final MutableState $group;
    public final MutableState $streamUrl;
    /**
     * $extra5 through $extra11 reach only the extended section, while $extra12 also goes to the
     * trailing state section.
     */
    public final MutableState $extra5;
    public final MutableState $extra6;
    public final MutableState $extra7;
    public final MutableState $extra8;
    public final MutableState $extra9;
    public final MutableState $extra10;
    public final MutableState $extra11;
    public final MutableState $extra12;

    /**
     * Each argument is stored unchanged. Callers must pass them in exactly this order, because
     * many neighbouring parameters share the type MutableState and a swap would still compile.
     */
    public ComposeContent(final boolean $isTablet, final List $catalogueItems, final ControlApi $api, final boolean $expanded, final LazyListState $banner, final MutableState $selectedTab, final AtomicLong $openRequestCounter, final CoroutineScope $scope, final AtomicReference $openJob, final MutableState $catalogue, final MutableState $continueWatching, final State $clock, final MutableState $favorites, final MutableState $selectedHomeItem, final MutableState $selectedMovie, final MutableState $currentItem, final MutableState $firstLoad, final MutableState $sort, final MutableState $slotC, final MutableState $reloading, final MutableState $refreshing, final MutableState $filters, final MutableState $header, final MutableState $selectedItem, final MutableState $pages, final MutableState $highlight, final MutableState $tag, final MutableState $detail, final MutableState $selectedIds, final MutableState $openChannel, final MutableState $previousTab, final MutableState $sortOrder, final MutableState $onlyAvailable, final MutableState $rows, final float $horizontalPadding, final boolean $compact, final MutableState $searchQuery, final MutableState $homeReload, final Label $homeSections, final MutableState $error, final FocusRequester $tabsFocus, final MutableState $kind, final MutableState $genre, final MutableState $programmeListChannel, final MutableState $group, final MutableState $streamUrl, final MutableState $extra5, final MutableState $extra6, final MutableState $extra7, final MutableState $extra8, final MutableState $extra9, final MutableState $extra10, final MutableState $extra11, final MutableState $extra12) {
        this.$isTablet = $isTablet;
        this.$catalogueItems = $catalogueItems;
        this.$api = $api;
        this.$expanded = $expanded;
        this.$banner = $banner;
        this.$selectedTab = $selectedTab;
        this.$openRequestCounter = $openRequestCounter;
        this.$scope = $scope;
        this.$openJob = $openJob;
        this.$catalogue = $catalogue;
        this.$continueWatching = $continueWatching;
        this.$clock = $clock;
        this.$favorites = $favorites;
        this.$selectedHomeItem = $selectedHomeItem;
        this.$selectedMovie = $selectedMovie;
        this.$currentItem = $currentItem;
        this.$firstLoad = $firstLoad;
        this.$sort = $sort;
        this.$slotC = $slotC;
        this.$reloading = $reloading;
        this.$refreshing = $refreshing;
        this.$filters = $filters;
        this.$header = $header;
        this.$selectedItem = $selectedItem;
        this.$pages = $pages;
        this.$highlight = $highlight;
        this.$tag = $tag;
        this.$detail = $detail;
        this.$selectedIds = $selectedIds;
        this.$openChannel = $openChannel;
        this.$previousTab = $previousTab;
        this.$sortOrder = $sortOrder;
        this.$onlyAvailable = $onlyAvailable;
        this.$rows = $rows;
        this.$horizontalPadding = $horizontalPadding;
        this.$compact = $compact;
        this.$searchQuery = $searchQuery;
        this.$homeReload = $homeReload;
        this.$homeSections = $homeSections;
        this.$error = $error;
        this.$tabsFocus = $tabsFocus;
        this.$kind = $kind;
        this.$genre = $genre;
        this.$programmeListChannel = $programmeListChannel;
        this.$group = $group;
        this.$streamUrl = $streamUrl;
        this.$extra5 = $extra5;
        this.$extra6 = $extra6;
        this.$extra7 = $extra7;
        this.$extra8 = $extra8;
        this.$extra9 = $extra9;
        this.$extra10 = $extra10;
        this.$extra11 = $extra11;
        this.$extra12 = $extra12;
    }

    /**
     * Sections are added in call order, which is the order they appear in the list. Unit is
     * returned because Function1 must return a value.
     */
    @Override
    public final Object invoke(final Object o) {
        // An argument that is not a LazyListScope fails here with ClassCastException.
        final LazyListScope composeScope = (LazyListScope) o;
        // A null scope fails here with NullPointerException, before any item is added.
        composeScope.getClass();

        // The header receives everything up to $rows. Each section's composable lambda carries its
        // own distinct integer, so reusing one across sections would give two sections the same value.
        final HomeHeaderSection header = new HomeHeaderSection($isTablet, $catalogueItems, $api, $expanded, $banner, $selectedTab, $openRequestCounter, $scope, $openJob, $catalogue, $continueWatching, $clock, $favorites, $selectedHomeItem, $selectedMovie, $currentItem, $firstLoad, $sort, $slotC, $reloading, $refreshing, $filters, $header, $selectedItem, $pages, $highlight, $tag, $detail, $selectedIds, $openChannel, $previousTab, $sortOrder, $onlyAvailable, $rows);
        // With null for both key and content type, the list identifies each item only by its
        // position.
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1405766239, true, header));

        // The scale section gets layout values and $searchQuery only, none of the shared selection
        // states.
        final ScaleSection scaleSection = new ScaleSection($horizontalPadding, $compact, $expanded, $searchQuery);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-75119862, true, scaleSection));

        // $homeReload must hold a non-null Boolean, otherwise unboxing throws. When it holds
        // false, nothing is emitted between the scale and detail sections.
        if ((Boolean) $homeReload.getValue()) {
            final OptionalSection optionalSection = new OptionalSection(0, $horizontalPadding);
            // Because positions act as keys, toggling $homeReload shifts every later item by one.
            // With it true the list has nine items, with it false eight.
            composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(2044106342, true, optionalSection));
        }

        // DetailSection takes $homeSections and $compact ahead of the shared state values, and its
        // argument order differs from the field order, for example $selectedHomeItem before
        // $continueWatching.
        final DetailSection detailSection = new DetailSection($homeSections, $compact, $api, $horizontalPadding, $selectedTab, $openRequestCounter, $scope, $openJob, $catalogue, $selectedHomeItem, $continueWatching, $selectedMovie, $currentItem, $firstLoad, $sort, $slotC, $reloading, $refreshing, $filters, $header, $selectedItem, $pages, $highlight, $tag, $detail, $selectedIds, $openChannel, $previousTab, $sortOrder, $onlyAvailable, $rows);
        // The first state section takes the same arguments as the detail section, in the same
        // order, minus $compact.
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1296363369, true, detailSection));

        final StateSection stateSection = new StateSection($homeSections, $api, $horizontalPadding, $selectedTab, $openRequestCounter, $scope, $openJob, $catalogue, $selectedHomeItem, $continueWatching, $selectedMovie, $currentItem, $firstLoad, $sort, $slotC, $reloading, $refreshing, $filters, $header, $selectedItem, $pages, $highlight, $tag, $detail, $selectedIds, $openChannel, $previousTab, $sortOrder, $onlyAvailable, $rows);
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1627120696, true, stateSection));

        // This argument order follows the ExtendedSection constructor, not the field order. $api,
        // $openRequestCounter and $openJob come after $streamUrl, and $onlyAvailable sits between
        // $extra5 and $extra6, so keep positions aligned when editing either side.
        final ExtendedSection extendedSection = new ExtendedSection($homeSections, $expanded, $horizontalPadding, $selectedTab, $error, $scope, $tabsFocus, $kind, $genre, $programmeListChannel, $group, $streamUrl, $api, $openRequestCounter, $openJob, $extra5, $onlyAvailable, $extra6, $catalogue, $extra7, $extra8, $extra9, $extra10, $extra11, $extra12, $rows, $selectedHomeItem, $continueWatching, $selectedMovie, $currentItem, $firstLoad, $sort, $slotC, $reloading, $refreshing, $filters, $header, $selectedItem, $pages);
        // Unlike the detail, state and grid sections, ExtendedSection gets no $highlight, $tag,
        // $detail, $selectedIds, $openChannel, $previousTab or $sortOrder.
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-255637465, true, extendedSection));

        // $rows is passed ahead of $catalogue here, unlike in the other sections.
        final StateGridSection gridSection = new StateGridSection($api, $horizontalPadding, $selectedTab, $openRequestCounter, $scope, $openJob, $rows, $catalogue, $selectedHomeItem, $continueWatching, $selectedMovie, $currentItem, $firstLoad, $sort, $slotC, $reloading, $refreshing, $filters, $header, $selectedItem, $pages, $highlight, $tag, $detail, $selectedIds, $openChannel, $previousTab, $sortOrder, $onlyAvailable);
        // Unlike the detail and first state sections, the grid gets no $homeSections, and its list
        // ends at $onlyAvailable instead of $rows.
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1115845766, true, gridSection));

        // The favourites row: the favourite items ($favorites) of the catalogue ($catalogue).
        final Favorites.Row favoritesRow = new Favorites.Row($catalogue, $favorites, $selectedHomeItem, $horizontalPadding);
        // The favourites row takes only four values, so it sees neither $api nor any of the
        // loading or sorting states.
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1470362118, true, favoritesRow));

        // This uses a different StateSection constructor from the earlier one. It takes no
        // $homeSections, and it adds $onlyAvailable and $extra12 ahead of the shared states.
        final StateSection trailingSection = new StateSection($api, $horizontalPadding, $selectedTab, $openRequestCounter, $scope, $openJob, $onlyAvailable, $extra12, $catalogue, $selectedHomeItem, $continueWatching, $selectedMovie, $currentItem, $firstLoad, $sort, $slotC, $reloading, $refreshing, $filters, $header, $selectedItem, $pages, $highlight, $tag, $detail, $selectedIds, $openChannel, $previousTab, $sortOrder, $rows);
        // Added last, the trailing section follows the favourites row, so the extended, grid and
        // favourites items sit between the two StateSection items.
        composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(-1807638299, true, trailingSection));

        return Unit.INSTANCE;
    }
}
