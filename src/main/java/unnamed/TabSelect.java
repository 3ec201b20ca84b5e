/*
 * Defines the click action of one tab. invoke switches selectedTab to its tab and resets the page
 * states that the previous tab left behind. remembered builds the action inside composition and
 * keeps it until the tab name or the selectedTab state object changes, so the rail and the bar can
 * reuse it across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Selecting a tab (the rail's and the bar's items): the tab shows its own items, with the search,
 * the filters, the header, the selection and the detail of the page before cleared; on Canais TV the
 * first channel is highlighted.
 */
public final class TabSelect implements Function0 {
    public final String tab;
    public final MutableState selectedTab;
    public final MutableState searchQuery;
    public final MutableState catalogue;
    public final MutableState filters;
    public final MutableState header;
    public final MutableState selectedItem;
    public final MutableState pages;
    public final MutableState highlight;
    public final MutableState detail;

    public TabSelect(String tab, MutableState selectedTab, MutableState searchQuery, MutableState catalogue, MutableState filters, MutableState header,
            MutableState selectedItem, MutableState pages, MutableState highlight, MutableState detail) {
        this.tab = tab;
        this.selectedTab = selectedTab;
        this.searchQuery = searchQuery;
        this.catalogue = catalogue;
        this.filters = filters;
        this.header = header;
        this.selectedItem = selectedItem;
        this.pages = pages;
        this.highlight = highlight;
        this.detail = detail;
    }

    /** The select action of one tab, remembered per tab until the tab or the selection state changes. */
    public static Object remembered(Composer composer, String tab, MutableState selectedTab, MutableState searchQuery, MutableState catalogue,
            MutableState filters, MutableState header, MutableState selectedItem, MutableState pages, MutableState highlight, MutableState detail) {
        // The other states are not keys, so if new state objects are passed with the same tab and
        // selectedTab, the action keeps writing to the old ones. The non-short-circuit | always
        // runs both checks, which keeps the slot order.
        boolean changed = composer.changed(tab) | composer.changed(selectedTab);
        Object action = composer.rememberedValue();
        if (changed || action == Composer.Companion.getEmpty()) {
            action = new TabSelect(tab, selectedTab, searchQuery, catalogue, filters, header, selectedItem, pages, highlight, detail);
            composer.updateRememberedValue(action);
        }
        return action;
    }

    @Override
    public final Object invoke() {
        // The catalogue is read before any write, and pages then gets forCategory's result for the
        // new tab.
        List items = (List) this.catalogue.getValue();
        this.selectedTab.setValue(this.tab);
        // The search text is shared by all pages, so it is emptied on every switch, even when the
        // same tab is picked again.
        this.searchQuery.setValue("");
        this.filters.setValue(CollectionsKt.emptyList());
        this.header.setValue(null);
        this.selectedItem.setValue(null);
        this.detail.setValue(null);
        this.pages.setValue(ChannelCatalog.forCategory(this.tab, items));
        // On other tabs, highlight keeps whatever value it had.
        if (this.tab.equals("Canais TV")) {
            MediaItem first = ChannelCatalog.selectDefault(items);
            // A catalogue with no default channel clears the highlight.
            this.highlight.setValue(first != null ? first.id : null);
        }
        return Unit.INSTANCE;
    }
}
