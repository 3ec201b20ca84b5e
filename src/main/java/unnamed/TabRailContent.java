package unnamed;

import android.content.res.Configuration;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The navigation rail's items (medium widths): one item a tab, the selected tab marked, and the
 * first one reached by the settings focus requester. Selecting an item runs TabSelect.
 */
public final class TabRailContent implements Function3 {
    public final List tabs;
    public final MutableState selectedTab;
    public final MutableState searchQuery;
    public final CoroutineScope scope;
    public final FocusRequester settings;
    public final MutableState t;
    public final MutableState u;
    public final MutableState v;
    public final MutableState w;
    public final MutableState x;
    public final ControlApi playback;
    public final MutableState y;
    public final MutableState z;
    public final MutableState A;
    public final MutableState selectedCategory;
    public final MutableState B;
    public final MutableState C;
    public final MutableState D;
    public final MutableState E;
    public final MutableState F;
    public final MutableState G;
    public final MutableState H;

    public TabRailContent(List tabs, MutableState selectedTab, MutableState searchQuery, CoroutineScope scope, FocusRequester settings, MutableState t, MutableState u, MutableState v, MutableState w, MutableState x, ControlApi playback, MutableState y, MutableState z, MutableState A, MutableState selectedCategory, MutableState B, MutableState C, MutableState D, MutableState E, MutableState F, MutableState G, MutableState H) {
        this.tabs = tabs;
        this.selectedTab = selectedTab;
        this.searchQuery = searchQuery;
        this.scope = scope;
        this.settings = settings;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.playback = playback;
        this.y = y;
        this.z = z;
        this.A = A;
        this.selectedCategory = selectedCategory;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
    }

    /** The select action of one tab, remembered per tab. */
    final Object select(Composer composer, String tab) {
        return TabSelect.remembered(composer, tab, this.selectedTab, this.searchQuery, this.t, this.B, this.C, this.D, this.E, this.F, this.H);
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            String[] icons = {"\u2302", "\u25b6", "\u25a3", "\u25a4"};
            for (int index = 0; index < this.tabs.size(); index++) {
                String tab = (String) this.tabs.get(index);
                composerScope.startMovableGroup(-1532806551, tab);
                Modifier modifier = index == 0 ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.settings) : Modifier.Companion;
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
