/*
 * A composable item body for a lazy list. On each run it rebuilds the genre options from the
 * repository for the selected tab, copies the fixed sort orders, and lays out three rows of a
 * label plus chips in a Column. Each row reads its state for the label and hands the options, that
 * state and the shared search query state to ContentLambda, which draws the chips. The category
 * options arrive ready-made as sections, while the genres follow whatever items the repository
 * holds at that moment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The page's filters, one row of chips each under a line that names the current choice: the
 * category tabs (sections), the genres of the tab's items and the sort orders. Picking a chip sets
 * its state and clears the search query. The wide layout spaces the chips more.
 */
public final class CategoryTabsContent implements Function3 {
    public final ControlApi api;
    public final MutableState categoryState;
    public final MutableState selectedTab;
    public final MutableState searchQuery;
    public final MutableState genreState;
    public final MutableState sortState;
    public final MutableState tabState4;
    public final MutableState tabState5;
    public final MutableState tabState6;
    public final MutableState tabState7;
    public final ArrayList sections;
    public final boolean wideLayout;

    public CategoryTabsContent(ControlApi api, MutableState categoryState, MutableState selectedTab, MutableState searchQuery,
            MutableState genreState, MutableState sortState, MutableState tabState4, MutableState tabState5, MutableState tabState6,
            MutableState tabState7, ArrayList sections, boolean wideLayout) {
        this.api = api;
        this.categoryState = categoryState;
        this.selectedTab = selectedTab;
        this.searchQuery = searchQuery;
        this.genreState = genreState;
        this.sortState = sortState;
        this.tabState4 = tabState4;
        this.tabState5 = tabState5;
        this.tabState6 = tabState6;
        this.tabState7 = tabState7;
        this.sections = sections;
        this.wideLayout = wideLayout;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        itemScope.getClass();
        // The body is skipped only when flags & 17 equals 16 and the composer agrees. That value
        // means bit 4 reports unchanged inputs and bit 0 asks for no forced run; in every other
        // case the Column is composed again.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Genres are recomputed on every run from the items loaded for the current tab, so
            // newly loaded items show up the next time this composes.
            ArrayList genres = CatalogFilters.genres(this.api, (String) this.selectedTab.getValue());
            ArrayList sortOrders = new ArrayList(CatalogFilters.SORT_ORDERS);
            // The wide layout puts 16 between chips and the narrow one puts 8.
            float spacing = this.wideLayout ? 16.0F : 8.0F;
            ColumnKt.Column(Modifier.Companion, (Function2<Composer, Integer, Object>) (content, contentChanged) -> {
                chipRow("Categoria", this.sections, this.categoryState, spacing, content);
                chipRow("G\u00e9nero", genres, this.genreState, spacing, content);
                chipRow("Ordenar", sortOrders, this.sortState, spacing, content);
                return Unit.INSTANCE;
            }, composerScope, 0);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The line "label · choice" and a row with one chip per option. */
    private void chipRow(String label, ArrayList options, MutableState state, float spacing, Composer composer) {
        // For example, with sortState at "Mais recentes" this line reads "Ordenar · Mais
        // recentes".
        TextKt.Text(label + " \u00b7 " + state.getValue(), null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0,
                24576, 245754);
        ContentLambda chips = new ContentLambda(options, state, this.searchQuery, 0);
        // The chips sit in a Layout with a row measure policy, so they run left to right with the
        // given spacing and are centred vertically. RowScopeInstance serves as the row scope for
        // the chip content.
        LayoutKt.Layout((Function2<Composer, Integer, Object>) (row, rowChanged) -> chips.invoke(RowScopeInstance.INSTANCE, row, 0), Modifier.Companion,
                RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), Alignment.Companion.getCenterVertically(), composer, 0), composer, 0);
    }
}
