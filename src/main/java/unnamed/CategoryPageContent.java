/*
 * Turns the current UI state into lazy list rows. invoke reads selectedTab, searchQuery,
 * catalogueLoading and the sizes of sections and items, and uses them to decide which optional
 * single rows go before the per-item block. Every other field is only passed on to the content
 * lambdas of the rows. The state values are read while invoke runs, so each call reflects the
 * state at that moment.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the rows of the category list in a fixed order: series header, results block, tabs,
 * empty-list message, then one row per item. The order of the item calls is the order of the rows.
 */
public final class CategoryPageContent implements Function1 {
    /**
     * Only its size is read here: the tabs row needs more than one entry, and the list itself goes
     * to CategoryTabsContent.
     */
    public final ArrayList sections;
    /**
     * Decides how many item rows there are and whether the empty message appears; the same list is
     * also given to the series and results rows.
     */
    public final List items;
    /**
     * Read as a String and compared to exact tab names; it is also handed on to the results, tabs,
     * message and item rows.
     */
    public final MutableState selectedTab;
    public final MutableState seriesHeaderCategory;
    public final MutableState seriesHeaderGenre;
    public final ArrayList seriesList;
    /**
     * Only its blankness is read here, and it gates the results block.
     */
    public final MutableState searchQuery;
    public final List nonSeriesResults;
    public final ControlApi api;
    public final boolean resultsTabletGrid;
    /**
     * Handed unchanged to the results and item rows; this class never reads or changes it.
     */
    public final AtomicLong openRequestCounter;
    public final CoroutineScope scope;
    public final FocusManager focusManager;
    public final MutableState sharedSearchQuery;
    public final MutableState detailItem;
    public final MutableState episodes;
    public final MutableState checkpoint;
    public final MutableState season;
    public final MutableState detailsLoading;
    /**
     * Read here for the empty message and also passed to the results and item rows.
     */
    public final MutableState catalogueLoading;
    public final MutableState detailsError;
    public final MutableState errorCode;
    public final MutableState catalogue;
    public final MutableState continueWatching;
    public final MutableState unlockToken;
    public final MutableState sharedState13;
    public final MutableState sharedState14;
    public final MutableState sharedState15;
    public final MutableState sharedState16;
    public final MutableState sharedState17;
    public final MutableState sharedState18;
    public final MutableState sharedState19;
    public final MutableState sharedState20;
    public final MutableState sharedState21;
    public final MutableState sharedState22;
    public final MutableState sharedState23;
    /**
     * Passed to both the tabs row and the item rows.
     */
    public final boolean wideLayout;
    public final MutableState categoryFilter;
    public final MutableState genreFilter;
    public final MutableState sortOrder;
    public final MutableState tabState4;
    public final MutableState tabState5;
    public final MutableState tabState6;
    public final MutableState tabState7;
    public final FocusRequester listFocus;
    public final MutableState focusedId;
    public final MutableState progressIds;

    /**
     * Keeps each argument as given; none is read until invoke runs.
     */
    public CategoryPageContent(ArrayList sections, List items, MutableState selectedTab, MutableState seriesHeaderCategory,
            MutableState seriesHeaderGenre, ArrayList seriesList, MutableState searchQuery, List nonSeriesResults,
            ControlApi api, boolean resultsTabletGrid, AtomicLong openRequestCounter, CoroutineScope scope,
            FocusManager focusManager, MutableState sharedSearchQuery, MutableState detailItem, MutableState episodes, MutableState checkpoint,
            MutableState season, MutableState detailsLoading, MutableState catalogueLoading, MutableState detailsError, MutableState errorCode,
            MutableState catalogue, MutableState continueWatching, MutableState unlockToken, MutableState sharedState13, MutableState sharedState14,
            MutableState sharedState15, MutableState sharedState16, MutableState sharedState17, MutableState sharedState18, MutableState sharedState19,
            MutableState sharedState20, MutableState sharedState21, MutableState sharedState22, MutableState sharedState23, boolean wideLayout,
            MutableState categoryFilter, MutableState genreFilter, MutableState sortOrder, MutableState tabState4, MutableState tabState5, MutableState tabState6,
            MutableState tabState7, FocusRequester listFocus, MutableState focusedId, MutableState progressIds) {
        this.sections = sections;
        this.items = items;
        this.selectedTab = selectedTab;
        this.seriesHeaderCategory = seriesHeaderCategory;
        this.seriesHeaderGenre = seriesHeaderGenre;
        this.seriesList = seriesList;
        this.searchQuery = searchQuery;
        this.nonSeriesResults = nonSeriesResults;
        this.api = api;
        this.resultsTabletGrid = resultsTabletGrid;
        this.openRequestCounter = openRequestCounter;
        this.scope = scope;
        this.focusManager = focusManager;
        this.sharedSearchQuery = sharedSearchQuery;
        this.detailItem = detailItem;
        this.episodes = episodes;
        this.checkpoint = checkpoint;
        this.season = season;
        this.detailsLoading = detailsLoading;
        this.catalogueLoading = catalogueLoading;
        this.detailsError = detailsError;
        this.errorCode = errorCode;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
        this.unlockToken = unlockToken;
        this.sharedState13 = sharedState13;
        this.sharedState14 = sharedState14;
        this.sharedState15 = sharedState15;
        this.sharedState16 = sharedState16;
        this.sharedState17 = sharedState17;
        this.sharedState18 = sharedState18;
        this.sharedState19 = sharedState19;
        this.sharedState20 = sharedState20;
        this.sharedState21 = sharedState21;
        this.sharedState22 = sharedState22;
        this.sharedState23 = sharedState23;
        this.wideLayout = wideLayout;
        this.categoryFilter = categoryFilter;
        this.genreFilter = genreFilter;
        this.sortOrder = sortOrder;
        this.tabState4 = tabState4;
        this.tabState5 = tabState5;
        this.tabState6 = tabState6;
        this.tabState7 = tabState7;
        this.listFocus = listFocus;
        this.focusedId = focusedId;
        this.progressIds = progressIds;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a LazyListScope; anything else throws ClassCastException here.
        LazyListScope listScope = (LazyListScope) o;
        // The series header is only added for the Séries tab
        if (Intrinsics.areEqual((String) selectedTab.getValue(), "S\u00e9ries")) {
            // Each row kind has its own content type, 16 to 20, so the list reuses a row's
            // composition only for a row of the same kind.
            ItemContentType contentType = new ItemContentType(16);
            SeriesSectionContent seriesContent = new SeriesSectionContent(items, seriesHeaderCategory, seriesHeaderGenre,
                    seriesList);
            // A null key lets the list key this row by its position. The integer is the lambda's
            // fixed composition key and must stay the same between builds.
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(-1981259201, true, seriesContent));
        }
        // The results block needs both conditions: the selected tab is "Filmes" or "Séries", and
        // the query is blank. The names must match exactly, accents included.
        boolean listedCategory = CollectionsKt.listOf(new String[]{"Filmes", "S\u00e9ries"})
                .contains((String) selectedTab.getValue());
        // isBlank treats empty and whitespace-only text alike: a query of two spaces still shows
        // the block, while any visible character hides it.
        if (listedCategory && StringsKt.isBlank((String) searchQuery.getValue())) {
            ItemContentType contentType = new ItemContentType(17);
            // SeriesListContent receives the shared states from sharedSearchQuery through
            // sharedState23 in field order.
            SeriesListContent resultsContent = new SeriesListContent(items, nonSeriesResults, api,
                    resultsTabletGrid, selectedTab, openRequestCounter, scope, focusManager, sharedSearchQuery, detailItem,
                    episodes, checkpoint, season, detailsLoading, catalogueLoading, detailsError, errorCode,
                    catalogue, continueWatching, unlockToken, sharedState13, sharedState14, sharedState15,
                    sharedState16, sharedState17, sharedState18, sharedState19, sharedState20, sharedState21,
                    sharedState22, sharedState23);
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(346284086, true, resultsContent));
        }
        // With zero or one section no tabs row is added at all.
        if (sections.size() > 1) {
            ItemContentType contentType = new ItemContentType(18);
            CategoryTabsContent tabsContent = new CategoryTabsContent(api, categoryFilter, selectedTab,
                    sharedSearchQuery, genreFilter, sortOrder, tabState4, tabState5, tabState6, tabState7, sections,
                    wideLayout);
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(-196572681, true, tabsContent));
        }
        // The message appears only when there are no items and catalogueLoading is false. The same state is
        // also handed to the results and item rows.
        if (items.isEmpty() && !(Boolean) catalogueLoading.getValue()) {
            ItemContentType contentType = new ItemContentType(19);
            EmptyListMessage filterChips = new EmptyListMessage(selectedTab, 3);
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(-739429448, true, filterChips));
        }
        ItemContentType contentType = new ItemContentType(20);
        // count is taken once, so the block has exactly as many rows as items held at this call.
        int count = items.size();
        // It carries content type 20 and is passed below as the per-index content type function.
        ItemsIndexedLambda indexedLambda = new ItemsIndexedLambda(1, contentType, items);
        // Passed below as the per-index key function.
        ItemsLookupLambda lookupLambda = new ItemsLookupLambda(2, items);
        // ProgramListItems takes the shared states in its own order (sharedState14 and catalogue come
        // before detailItem). Match its constructor, not the field order.
        ProgramListItems programListItems = new ProgramListItems(items, api, wideLayout, listFocus, scope,
                selectedTab, openRequestCounter, focusManager, sharedSearchQuery, focusedId, progressIds, sharedState14,
                catalogue, detailItem, episodes, checkpoint, season, detailsLoading, catalogueLoading,
                detailsError, errorCode, continueWatching, unlockToken, sharedState13, sharedState15,
                sharedState16, sharedState17, sharedState18, sharedState19, sharedState20, sharedState21,
                sharedState22, sharedState23);
        // The block is added last, so item rows always follow the optional rows. Example: on the
        // Séries tab with a blank query, three sections and five items, the list gets 1 + 1 + 1 +
        // 0 + 5 = 8 rows; on Filmes with query x, one section, no items and no loading, only the
        // message row remains.
        listScope.items(count, lookupLambda, indexedLambda,
                ComposableLambdaKt.composableLambdaInstance(-1117249557, true, programListItems));
        return Unit.INSTANCE;
    }
}
