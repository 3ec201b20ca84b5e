/*
 * Lays out one NavigationRailItem for each tab name in tabs, inside the rail's column scope. Each
 * item is marked selected when its name equals selectedTab, shows an icon picked by position and
 * the tab name as its label, and on click runs the TabSelect action that select remembers for that
 * tab. Only the states that TabSelect writes are passed on. The first item carries the tabsFocus
 * requester, so focus can be moved onto the rail.
 */
package unnamed;

import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The navigation rail's items (medium widths): one item a tab, the selected tab marked, and the
 * first one reached by the tabsFocus requester. Selecting an item runs TabSelect.
 */
public final class TabRailContent implements Function3 {
    public final List tabs;
    public final MutableState selectedTab;
    public final MutableState searchQuery;
    public final CoroutineScope scope;
    public final FocusRequester tabsFocus;
    public final MutableState catalogue;
    public final MutableState continueWatching;
    public final MutableState favorites;
    public final MutableState firstLoad;
    public final MutableState sort;
    public final ControlApi api;
    public final MutableState homeReload;
    public final MutableState reloading;
    public final MutableState refreshing;
    public final MutableState unlockToken;
    public final MutableState filters;
    public final MutableState header;
    public final MutableState selectedItem;
    public final MutableState pages;
    public final MutableState highlight;
    public final MutableState tag;
    public final MutableState detail;

    public TabRailContent(List tabs, MutableState selectedTab, MutableState searchQuery, CoroutineScope scope, FocusRequester tabsFocus, MutableState catalogue, MutableState continueWatching, MutableState favorites, MutableState firstLoad, MutableState sort, ControlApi api, MutableState homeReload, MutableState reloading, MutableState refreshing, MutableState unlockToken, MutableState filters, MutableState header, MutableState selectedItem, MutableState pages, MutableState highlight, MutableState tag, MutableState detail) {
        this.tabs = tabs;
        this.selectedTab = selectedTab;
        this.searchQuery = searchQuery;
        this.scope = scope;
        this.tabsFocus = tabsFocus;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
        this.favorites = favorites;
        this.firstLoad = firstLoad;
        this.sort = sort;
        this.api = api;
        this.homeReload = homeReload;
        this.reloading = reloading;
        this.refreshing = refreshing;
        this.unlockToken = unlockToken;
        this.filters = filters;
        this.header = header;
        this.selectedItem = selectedItem;
        this.pages = pages;
        this.highlight = highlight;
        this.tag = tag;
        this.detail = detail;
    }

    /** The select action of one tab, remembered per tab. */
    final Object select(Composer composer, String tab) {
        return TabSelect.remembered(composer, tab, this.selectedTab, this.searchQuery, this.catalogue, this.filters, this.header, this.selectedItem, this.pages, this.highlight, this.detail);
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // The items are composed unless the masked flags equal 16 and the composer permits
        // skipping; bit 1 forces them.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The icon is chosen by position modulo four, so a fifth tab reuses the first icon. An
            // empty tabs list draws no items.
            String[] icons = {"\u2302", "\u25b6", "\u25a3", "\u25a4"};
            for (int index = 0; index < this.tabs.size(); index++) {
                String tab = (String) this.tabs.get(index);
                // Keyed by the tab name, so if the list is reordered, each tab keeps its own
                // remembered select action and labels.
                composerScope.startMovableGroup(-1532806551, tab);
                // Only index 0 takes the requester, so requesting tabsFocus lands on the first
                // tab.
                Modifier modifier = index == 0 ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.tabsFocus) : Modifier.Companion;
                // Selection is decided by equals with the current value, so a null selectedTab
                // marks no item.
                NavigationRailKt.NavigationRailItem(tab.equals(this.selectedTab.getValue()), (Function0) select(composerScope, tab),
                        ComposableLambdaKt.rememberComposableLambda(-1183620093, true, new TextContent(icons[index % icons.length]), composerScope, 54), modifier, true,
                        ComposableLambdaKt.rememberComposableLambda(-870245818, true, new TextContent(tab), composerScope, 54), true, null, null, composerScope, 0, 384);
                composerScope.endMovableGroup();
            }
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
