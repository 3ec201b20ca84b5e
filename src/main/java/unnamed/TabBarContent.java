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
 * The tab bar (compact and expanded widths; medium widths have the rail): one chip a tab, the
 * selected tab checked, and the first one reached by the settings focus requester. Selecting a chip
 * runs TabSelect.
 */
public final class TabBarContent implements Function2 {
    public final boolean compact;
    public final List tabs;
    public final boolean largeScale;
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

    public TabBarContent(boolean compact, List tabs, boolean largeScale, MutableState selectedTab, MutableState searchQuery, CoroutineScope scope, FocusRequester settings, MutableState t, MutableState u, MutableState v, MutableState w, MutableState x, ControlApi playback, MutableState y, MutableState z, MutableState A, MutableState selectedCategory, MutableState B, MutableState C, MutableState D, MutableState E, MutableState F, MutableState G, MutableState H) {
        this.compact = compact;
        this.tabs = tabs;
        this.largeScale = largeScale;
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
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        if (composerScope.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Medium widths have the rail instead.
            int width = ((Configuration) composerScope.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenWidthDp;
            if (!this.compact && width < 840) {
                composerScope.startReplaceGroup(-1000270081);
            } else {
                composerScope.startReplaceGroup(-1000192404);
                // Compact widths get a tight bar; a large font gets more room between the tabs.
                Nodes.row(composerScope, this.compact ? (this.largeScale ? 10.0F : 6.0F) : 12.0F, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
                for (int index = 0; index < this.tabs.size(); index++) {
                    String tab = (String) this.tabs.get(index);
                    composerScope.startMovableGroup(-1214404867, tab);
                    Modifier modifier = index == 0 ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.settings) : Modifier.Companion;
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
