/*
 * One composable row body that can be built in two ways. Given home sections, it shows their
 * series; given none, it derives the recently added titles from the catalogue state. Whether
 * $homeSections is null fixes the branch at construction, and each branch sits in its own replace
 * group so the two never share remembered content. Like the other home rows, it receives the item
 * scope, the composer and the change flags, and it draws through HomeRows.row with the shared
 * selected-item state and padding.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Início's row of featured series (the home sections' series), or, made without the sections, the
 * row of the titles added last to the catalogue.
 */
public final class StateSection implements Function3 {
    /**
     * Non-null only when built through the first constructor. Its series list is shown as it
     * stands.
     */
    public final Label $homeSections;
    public final ControlApi $api;
    public final float $horizontalPadding;
    public final MutableState $selectedTab;
    public final AtomicLong $openRequestCounter;
    public final CoroutineScope $scope;
    public final AtomicReference $openJob;
    /**
     * Read during composition in the recently added branch, so a new catalogue list recomposes the
     * row and recomputes the recent titles.
     */
    public final MutableState $catalogue;
    public final MutableState $selectedHomeItem;
    public final MutableState $continueWatching;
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
    public final MutableState $rows;
    /**
     * Set only by the second constructor; the first constructor leaves it null.
     */
    public final MutableState $extra12;

    /**
     * Builds the featured-series form, with $extra12 left null.
     */
    public StateSection(Label $homeSections, ControlApi $api, float $horizontalPadding, MutableState $selectedTab, AtomicLong $openRequestCounter, CoroutineScope $scope, AtomicReference $openJob, MutableState $catalogue, MutableState $selectedHomeItem, MutableState $continueWatching, MutableState $selectedMovie, MutableState $currentItem, MutableState $firstLoad, MutableState $sort, MutableState $slotC, MutableState $reloading, MutableState $refreshing, MutableState $filters, MutableState $header, MutableState $selectedItem, MutableState $pages, MutableState $highlight, MutableState $tag, MutableState $detail, MutableState $selectedIds, MutableState $openChannel, MutableState $previousTab, MutableState $sortOrder, MutableState $onlyAvailable, MutableState $rows) {
        this.$homeSections = $homeSections;
        this.$api = $api;
        this.$horizontalPadding = $horizontalPadding;
        this.$selectedTab = $selectedTab;
        this.$openRequestCounter = $openRequestCounter;
        this.$scope = $scope;
        this.$openJob = $openJob;
        this.$catalogue = $catalogue;
        this.$selectedHomeItem = $selectedHomeItem;
        this.$continueWatching = $continueWatching;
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
        this.$extra12 = null;
    }
    /**
     * Builds the recently added form, with $homeSections null. Its argument order differs from the
     * first constructor: $onlyAvailable and $extra12 come right after $openJob, and $rows comes
     * last, so positional callers must follow this list.
     */
    public StateSection(ControlApi $api, float $horizontalPadding, MutableState $selectedTab, AtomicLong $openRequestCounter, CoroutineScope $scope, AtomicReference $openJob, MutableState $onlyAvailable, MutableState $extra12, MutableState $catalogue, MutableState $selectedHomeItem, MutableState $continueWatching, MutableState $selectedMovie, MutableState $currentItem, MutableState $firstLoad, MutableState $sort, MutableState $slotC, MutableState $reloading, MutableState $refreshing, MutableState $filters, MutableState $header, MutableState $selectedItem, MutableState $pages, MutableState $highlight, MutableState $tag, MutableState $detail, MutableState $selectedIds, MutableState $openChannel, MutableState $previousTab, MutableState $sortOrder, MutableState $rows) {
        this.$homeSections = null;
        this.$api = $api;
        this.$horizontalPadding = $horizontalPadding;
        this.$selectedTab = $selectedTab;
        this.$openRequestCounter = $openRequestCounter;
        this.$scope = $scope;
        this.$openJob = $openJob;
        this.$catalogue = $catalogue;
        this.$selectedHomeItem = $selectedHomeItem;
        this.$continueWatching = $continueWatching;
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
        this.$extra12 = $extra12;
    }

    @Override
    public final Object invoke(Object itemScope, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        int flags = (Integer) changed;
        // Same skip rule as the other rows: masked flags of exactly 16 skip and anything else
        // draws. Flags of 17 draw, for example, because bit 0 forces execution.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            if (this.$homeSections != null) {
                // Each branch has its own group key, so a row of the other form in this place
                // replaces the content instead of reusing its slots.
                composer.startReplaceGroup(1153071466);
                HomeRows.row("S\u00e9ries em destaque", this.$homeSections.series, this.$selectedHomeItem, this.$horizontalPadding, composer);
            } else {
                composer.startReplaceGroup(1153229271);
                // recentlyAdded runs on every draw of this branch with the current catalogue
                // value, which must be a List for the cast.
                HomeRows.row("Adicionados recentemente", HomeText.recentlyAdded((List) this.$catalogue.getValue()), this.$selectedHomeItem, this.$horizontalPadding, composer);
            }
            // Closes whichever group was opened above, so each branch must open exactly one.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
