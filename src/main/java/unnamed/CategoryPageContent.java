package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds the rows of the category list in a fixed order: series header, results block, tabs,
 * filter chips, then one row per item. The order of the ll0.y calls is the order of the rows.
 */
public final class CategoryPageContent implements eq0 {
    public final ArrayList sections;
    public final List items;
    public final am1 categoryState;
    public final am1 seriesState;
    public final am1 seriesExtraState;
    public final ArrayList seriesList;
    public final am1 queryState;
    public final List relatedItems;
    public final PlaybackViewModel viewModel;
    public final boolean resultsEnabled;
    public final AtomicLong clickTimestamp;
    public final f50 scope;
    public final nm1 navController;
    public final am1 sharedState1;
    public final am1 sharedState2;
    public final am1 sharedState3;
    public final am1 sharedState4;
    public final am1 sharedState5;
    public final am1 sharedState6;
    public final am1 sharedState7;
    public final am1 sharedState8;
    public final am1 sharedState9;
    public final am1 sharedState10;
    public final am1 sharedState11;
    public final am1 sharedState12;
    public final am1 sharedState13;
    public final am1 sharedState14;
    public final am1 sharedState15;
    public final am1 sharedState16;
    public final am1 sharedState17;
    public final am1 sharedState18;
    public final am1 sharedState19;
    public final am1 sharedState20;
    public final am1 sharedState21;
    public final am1 sharedState22;
    public final am1 sharedState23;
    public final boolean wideLayout;
    public final am1 tabState1;
    public final am1 tabState2;
    public final am1 tabState3;
    public final am1 tabState4;
    public final am1 tabState5;
    public final am1 tabState6;
    public final am1 tabState7;
    public final yn0 listFocus;
    public final am1 listState1;
    public final am1 listState2;

    public CategoryPageContent(ArrayList sections, List items, am1 categoryState, am1 seriesState,
            am1 seriesExtraState, ArrayList seriesList, am1 queryState, List relatedItems,
            PlaybackViewModel viewModel, boolean resultsEnabled, AtomicLong clickTimestamp, f50 scope,
            nm1 navController, am1 sharedState1, am1 sharedState2, am1 sharedState3, am1 sharedState4,
            am1 sharedState5, am1 sharedState6, am1 sharedState7, am1 sharedState8, am1 sharedState9,
            am1 sharedState10, am1 sharedState11, am1 sharedState12, am1 sharedState13, am1 sharedState14,
            am1 sharedState15, am1 sharedState16, am1 sharedState17, am1 sharedState18, am1 sharedState19,
            am1 sharedState20, am1 sharedState21, am1 sharedState22, am1 sharedState23, boolean wideLayout,
            am1 tabState1, am1 tabState2, am1 tabState3, am1 tabState4, am1 tabState5, am1 tabState6,
            am1 tabState7, yn0 listFocus, am1 listState1, am1 listState2) {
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
    public final Object a(Object o) {
        b61 listScope = (b61) o;
        // The series header is only added for the series category
        if (g21.i((String) categoryState.getValue(), "S\u00e9ries")) {
            // Each block has its own content type number, from 16 to 20. Keep these distinct when
            // adding a block.
            ItemContentType contentType = new ItemContentType(16);
            SeriesSectionContent seriesContent = new SeriesSectionContent(items, seriesState, seriesExtraState,
                    seriesList);
            ll0.y(listScope, contentType, new ov(-1981259201, true, seriesContent));
        }
        // The results block needs both conditions: the category is "Filmes" or "Séries", and
        // wl2.t0 holds for the query. The names must match exactly, accents included.
        boolean listedCategory = f21.O(new String[]{"Filmes", "S\u00e9ries"})
                .contains((String) categoryState.getValue());
        if (listedCategory && wl2.t0((String) queryState.getValue())) {
            ItemContentType contentType = new ItemContentType(17);
            CategoryResultsContent resultsContent = new CategoryResultsContent(items, relatedItems, viewModel,
                    resultsEnabled, categoryState, clickTimestamp, scope, navController, sharedState1, sharedState2,
                    sharedState3, sharedState4, sharedState5, sharedState6, sharedState7, sharedState8, sharedState9,
                    sharedState10, sharedState11, sharedState12, sharedState13, sharedState14, sharedState15,
                    sharedState16, sharedState17, sharedState18, sharedState19, sharedState20, sharedState21,
                    sharedState22, sharedState23);
            ll0.y(listScope, contentType, new ov(346284086, true, resultsContent));
        }
        // Tabs appear only with two or more sections. With zero or one section the block is
        // skipped.
        if (sections.size() > 1) {
            ItemContentType contentType = new ItemContentType(18);
            CategoryTabsContent tabsContent = new CategoryTabsContent(viewModel, tabState1, categoryState,
                    sharedState1, tabState2, tabState3, tabState4, tabState5, tabState6, tabState7, sections,
                    wideLayout);
            ll0.y(listScope, contentType, new ov(-196572681, true, tabsContent));
        }
        // Chips appear only when there are no items and sharedState7 is false. The same state is
        // also handed to the results and item rows.
        if (items.isEmpty() && !(Boolean) sharedState7.getValue()) {
            ItemContentType contentType = new ItemContentType(19);
            FilterChips filterChips = new FilterChips(categoryState, 3);
            ll0.y(listScope, contentType, new ov(-739429448, true, filterChips));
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
        listScope.g.a(count, new y51(indexedLambda, b61.i, lookupLambda,
                new ov(-1117249557, true, programListItems)));
        return ay2.a;
    }
}
