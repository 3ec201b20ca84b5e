/*
 * Composable content of the tab bar, called with the composer and the change flags. It decides
 * from the width whether to draw, then lays out the tabs in one row, each in a group keyed by its
 * name. Each chip gets a remembered select action built by TabSelect from the shared states, and
 * it is checked when the tab equals selectedTab. The states are the screen's own instances, so a
 * selection made here shows wherever they are read.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The tab bar (compact and expanded widths; medium widths have the rail): one chip a tab, the
 * selected tab checked, and the first one reached by the tabsFocus requester. Selecting a chip runs
 * TabSelect.
 */
public final class TabBarContent implements Function2 {
    public final boolean compact;
    /**
     * Tab names in display order; each name is the chip's text, its group key and the value
     * compared with selectedTab.
     */
    public final List tabs;
    /**
     * Widens the spacing only in the compact bar.
     */
    public final boolean largeScale;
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

    public TabBarContent(boolean compact, List tabs, boolean largeScale, MutableState selectedTab, MutableState searchQuery, CoroutineScope scope, FocusRequester tabsFocus, MutableState catalogue, MutableState continueWatching, MutableState favorites, MutableState firstLoad, MutableState sort, ControlApi api, MutableState homeReload, MutableState reloading, MutableState refreshing, MutableState unlockToken, MutableState filters, MutableState header, MutableState selectedItem, MutableState pages, MutableState highlight, MutableState tag, MutableState detail) {
        this.compact = compact;
        this.tabs = tabs;
        this.largeScale = largeScale;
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
        // The action is remembered per tab inside TabSelect. It comes back untyped, and the caller
        // casts it to Function0.
        return TabSelect.remembered(composer, tab, this.selectedTab, this.searchQuery, this.catalogue, this.filters, this.header, this.selectedItem, this.pages, this.highlight, this.detail);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Skipped only when flags & 3 equals 2: flags of 2 skip, while 3 or 0 draw.
        if (composerScope.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Medium widths have the rail instead.
            int width = composerScope.consume(AndroidCompositionLocals_androidKt.LocalConfiguration).screenWidthDp;
            // A compact bar draws at any width. A non-compact one draws only from 840 up, so a
            // width of 839 draws nothing and 840 draws the bar.
            if (!this.compact && width < 840) {
                // The empty group keeps a start paired with the endReplaceGroup below in both
                // outcomes.
                composerScope.startReplaceGroup(-1000270081);
            } else {
                composerScope.startReplaceGroup(-1000192404);
                // Compact widths get a tight bar; a large font gets more room between the tabs.
                Nodes.row(composerScope, this.compact ? (this.largeScale ? 10.0F : 6.0F) : 12.0F, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
                for (int index = 0; index < this.tabs.size(); index++) {
                    String tab = (String) this.tabs.get(index);
                    // Because each group is keyed by the tab's name, a chip's remembered select
                    // action stays with its tab if the list changes order.
                    composerScope.startMovableGroup(-1214404867, tab);
                    // Only index 0 gets the requester, so with an empty list no chip carries
                    // tabsFocus.
                    Modifier modifier = index == 0 ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.tabsFocus) : Modifier.Companion;
                    // A chip is checked when its name equals the selected tab, so a null selection
                    // checks none. Chips are always enabled here.
                    UrlUtils.ToggleChip(tab, tab.equals(this.selectedTab.getValue()), true, modifier, (Function0) select(composerScope, tab), composerScope, 0, 0);
                    composerScope.endMovableGroup();
                }
                composerScope.endNode();
            }
            composerScope.endReplaceGroup();
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
