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
    public final ArrayList sections;
    public final List items;
    public final MutableState categoryState;
    public final MutableState seriesState;
    public final MutableState seriesExtraState;
    public final ArrayList seriesList;
    public final MutableState queryState;
    public final List relatedItems;
    public final ControlApi viewModel;
    public final boolean resultsEnabled;
    public final AtomicLong clickTimestamp;
    public final CoroutineScope scope;
    public final FocusManager navController;
    public final MutableState sharedState1;
    public final MutableState sharedState2;
    public final MutableState sharedState3;
    public final MutableState sharedState4;
    public final MutableState sharedState5;
    public final MutableState sharedState6;
    public final MutableState sharedState7;
    public final MutableState sharedState8;
    public final MutableState sharedState9;
    public final MutableState sharedState10;
    public final MutableState sharedState11;
    public final MutableState sharedState12;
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
    public final boolean wideLayout;
    public final MutableState tabState1;
    public final MutableState tabState2;
    public final MutableState tabState3;
    public final MutableState tabState4;
    public final MutableState tabState5;
    public final MutableState tabState6;
    public final MutableState tabState7;
    public final FocusRequester listFocus;
    public final MutableState listState1;
    public final MutableState listState2;

    public CategoryPageContent(ArrayList sections, List items, MutableState categoryState, MutableState seriesState,
            MutableState seriesExtraState, ArrayList seriesList, MutableState queryState, List relatedItems,
            ControlApi viewModel, boolean resultsEnabled, AtomicLong clickTimestamp, CoroutineScope scope,
            FocusManager navController, MutableState sharedState1, MutableState sharedState2, MutableState sharedState3, MutableState sharedState4,
            MutableState sharedState5, MutableState sharedState6, MutableState sharedState7, MutableState sharedState8, MutableState sharedState9,
            MutableState sharedState10, MutableState sharedState11, MutableState sharedState12, MutableState sharedState13, MutableState sharedState14,
            MutableState sharedState15, MutableState sharedState16, MutableState sharedState17, MutableState sharedState18, MutableState sharedState19,
            MutableState sharedState20, MutableState sharedState21, MutableState sharedState22, MutableState sharedState23, boolean wideLayout,
            MutableState tabState1, MutableState tabState2, MutableState tabState3, MutableState tabState4, MutableState tabState5, MutableState tabState6,
            MutableState tabState7, FocusRequester listFocus, MutableState listState1, MutableState listState2) {
        this.sections = sections;
        this.items = items;
        this.categoryState = categoryState;
        this.seriesState = seriesState;
        this.seriesExtraState = seriesExtraState;
        this.seriesList = seriesList;
        this.queryState = queryState;
        this.relatedItems = relatedItems;
        this.viewModel = viewModel;
        this.resultsEnabled = resultsEnabled;
        this.clickTimestamp = clickTimestamp;
        this.scope = scope;
        this.navController = navController;
        this.sharedState1 = sharedState1;
        this.sharedState2 = sharedState2;
        this.sharedState3 = sharedState3;
        this.sharedState4 = sharedState4;
        this.sharedState5 = sharedState5;
        this.sharedState6 = sharedState6;
        this.sharedState7 = sharedState7;
        this.sharedState8 = sharedState8;
        this.sharedState9 = sharedState9;
        this.sharedState10 = sharedState10;
        this.sharedState11 = sharedState11;
        this.sharedState12 = sharedState12;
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
        this.tabState1 = tabState1;
        this.tabState2 = tabState2;
        this.tabState3 = tabState3;
        this.tabState4 = tabState4;
        this.tabState5 = tabState5;
        this.tabState6 = tabState6;
        this.tabState7 = tabState7;
        this.listFocus = listFocus;
        this.listState1 = listState1;
        this.listState2 = listState2;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope listScope = (LazyListScope) o;
        // The series header is only added for the series category
        if (Intrinsics.areEqual((String) categoryState.getValue(), "S\u00e9ries")) {
            // Each block has its own content type number, from 16 to 20. Keep these distinct when
            // adding a block.
            ItemContentType contentType = new ItemContentType(16);
            SeriesSectionContent seriesContent = new SeriesSectionContent(items, seriesState, seriesExtraState,
                    seriesList);
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(-1981259201, true, seriesContent));
        }
        // The results block needs both conditions: the category is "Filmes" or "Séries", and
        // the query is blank. The names must match exactly, accents included.
        boolean listedCategory = CollectionsKt.listOf(new String[]{"Filmes", "S\u00e9ries"})
                .contains((String) categoryState.getValue());
        if (listedCategory && StringsKt.isBlank((String) queryState.getValue())) {
            ItemContentType contentType = new ItemContentType(17);
            SeriesListContent resultsContent = new SeriesListContent(items, relatedItems, viewModel,
                    resultsEnabled, categoryState, clickTimestamp, scope, navController, sharedState1, sharedState2,
                    sharedState3, sharedState4, sharedState5, sharedState6, sharedState7, sharedState8, sharedState9,
                    sharedState10, sharedState11, sharedState12, sharedState13, sharedState14, sharedState15,
                    sharedState16, sharedState17, sharedState18, sharedState19, sharedState20, sharedState21,
                    sharedState22, sharedState23);
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(346284086, true, resultsContent));
        }
        // Tabs appear only with two or more sections. With zero or one section the block is
        // skipped.
        if (sections.size() > 1) {
            ItemContentType contentType = new ItemContentType(18);
            CategoryTabsContent tabsContent = new CategoryTabsContent(viewModel, tabState1, categoryState,
                    sharedState1, tabState2, tabState3, tabState4, tabState5, tabState6, tabState7, sections,
                    wideLayout);
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(-196572681, true, tabsContent));
        }
        // The message appears only when there are no items and sharedState7 is false. The same state is
        // also handed to the results and item rows.
        if (items.isEmpty() && !(Boolean) sharedState7.getValue()) {
            ItemContentType contentType = new ItemContentType(19);
            EmptyListMessage filterChips = new EmptyListMessage(categoryState, 3);
            listScope.item(null, contentType, ComposableLambdaKt.composableLambdaInstance(-739429448, true, filterChips));
        }
        ItemContentType contentType = new ItemContentType(20);
        // The item count is read once here. The lambdas hold the list itself, not a copy of this
        // number.
        int count = items.size();
        ItemsIndexedLambda indexedLambda = new ItemsIndexedLambda(1, contentType, items);
        ItemsLookupLambda lookupLambda = new ItemsLookupLambda(2, items);
        // ProgramListItems takes the shared states in its own order (14 and 10 come before 2).
        // Match its constructor, not the numbering.
        ProgramListItems programListItems = new ProgramListItems(items, viewModel, wideLayout, listFocus, scope,
                categoryState, clickTimestamp, navController, sharedState1, listState1, listState2, sharedState14,
                sharedState10, sharedState2, sharedState3, sharedState4, sharedState5, sharedState6, sharedState7,
                sharedState8, sharedState9, sharedState11, sharedState12, sharedState13, sharedState15,
                sharedState16, sharedState17, sharedState18, sharedState19, sharedState20, sharedState21,
                sharedState22, sharedState23);
        listScope.items(count, lookupLambda, indexedLambda,
                ComposableLambdaKt.composableLambdaInstance(-1117249557, true, programListItems));
        return Unit.INSTANCE;
    }
}
