/*
 * A single static composable. grid resolves its defaulted arguments from the defaults mask, then
 * filters the items through CatalogFilters.matches, reverses and trims them, and cuts them into
 * rows. It composes a Column holding the empty message and one Layout row per chunk. The restart
 * block it registers replays the call with the caller's original arguments, so defaults are
 * resolved again on every restart.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The grid of film or series cards on the Filmes and Séries tabs.
 */
public final class MediaGrid {

    private MediaGrid() {
    }

    /**
     * Lays the items whose title holds the query out in rows of cards (six a row on tablets, three
     * when compact, else four), reversed when asked and at most limit of them (0 for all). A card
     * shows the badge line when showBadges is set; a click hands its item to onClick and the MENU
     * key to onLongClick, when given. The first card carries the focus requester. With no items
     * left, the grid says so only when showEmpty is set. Bits 5 to 14 of defaults stand for the
     * defaults of spacing (12 dp), reverse, compact, showBadges (true), limit, modifier, showEmpty,
     * focusRequester and onLongClick.
     */
    public static final void grid(List items, ControlApi api, String query, boolean isTablet, String tab, double spacing, boolean reverse,
            boolean compact, boolean showBadges, long limit, Modifier modifier, boolean showEmpty, FocusRequester focusRequester,
            Function1 onClick, Function1 onLongClick, Composer composer, int changed, int changed1, int defaults) {
        Composer composerScope = composer.startRestartGroup(1676213150);
        // A set default bit replaces the argument. Example: defaults 32 | 512 with spacing 8 and
        // limit 10 give a 12 dp gap and no limit.
        double gap = (defaults & 32) != 0 ? 12.0d : spacing;
        boolean reversed = (defaults & 64) == 0 && reverse;
        boolean compactGrid = (defaults & 128) == 0 && compact;
        boolean badges = (defaults & 256) != 0 || showBadges;
        long most = (defaults & 512) != 0 ? 0L : limit;
        // A null modifier is treated the same as the default.
        Modifier gridModifier = (defaults & 1024) != 0 || modifier == null ? Modifier.Companion : modifier;
        boolean empty = (defaults & 2048) == 0 && showEmpty;
        FocusRequester firstFocus = (defaults & 4096) != 0 ? null : focusRequester;
        Function1 longClick = (defaults & 16384) != 0 ? null : onLongClick;
        // The grid reads its list on every pass, so it is never skipped.
        if (composerScope.shouldExecute(true, changed & 1)) {
            // Filtering keeps the given order and runs before reversing, so with reverse and a
            // limit the kept cards are the last matches. Example: 5 matches, reversed, limit 2
            // keeps the fifth and fourth.
            ArrayList shown = new ArrayList();
            for (Object entry : items) {
                if (CatalogFilters.matches((MediaItem) entry, query)) {
                    shown.add(entry);
                }
            }
            if (reversed) {
                Collections.reverse(shown);
            }
            // A limit of 0 or below keeps every match. The int cast is reached only when most is
            // below the list size, so it fits in an int. Example: 10 matches with limit 4 keep the
            // first 4.
            List kept = most > 0L && shown.size() > most ? shown.subList(0, (int) most) : shown;
            // Example: 10 cards make rows of 4, 4 and 2 on a phone that is not compact, 6 and 4 on
            // a tablet, and 3, 3, 3 and 1 when compact.
            int columns = isTablet ? 6 : (compactGrid ? 3 : 4);
            List rows = CollectionsKt.chunked(kept, columns);
            ColumnKt.Column(gridModifier, (Function2<Composer, Integer, Object>) (content, contentChanged) -> {
                // The replace group wraps the conditional message, so the rows after it keep their
                // slot positions whether or not the message appears.
                content.startReplaceGroup(-1003410150);
                if (kept.isEmpty() && empty) {
                    // Any tab other than "Séries" is described as "filmes".
                    String what = "S\u00e9ries".equals(tab) ? "s\u00e9ries" : "filmes";
                    TextKt.Text("Sem " + what + " para mostrar.", null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            content, 0, 0, 262138);
                }
                content.endReplaceGroup();
                for (int row = 0; row < rows.size(); row++) {
                    List cards = (List) rows.get(row);
                    boolean firstRow = row == 0;
                    // Each row lays its cards out with rowMeasurePolicy, spaced by the resolved
                    // gap and aligned to the top.
                    LayoutKt.Layout((Function2<Composer, Integer, Object>) (rowContent, rowChanged) -> {
                        for (int column = 0; column < cards.size(); column++) {
                            MediaItem item = (MediaItem) cards.get(column);
                            // A movable group keyed by item id lets a card keep its state when the
                            // filter or reversal moves it to another place in the row.
                            rowContent.startMovableGroup(-1428830361, item.id);
                            Function0 click = () -> onClick.invoke(item);
                            Function0 hold = longClick != null ? () -> longClick.invoke(item) : null;
                            // Every card is given firstFocus. The flag after it is true only for
                            // the first card of the first row, and only when a requester was
                            // given.
                            SubscriptionUtils.ProgramCard(item, api, badges ? CatalogFilters.badge(item) : null, false, firstFocus,
                                    firstRow && column == 0 && firstFocus != null, click, hold, rowContent, 0, 0);
                            rowContent.endMovableGroup();
                        }
                        return Unit.INSTANCE;
                    }, Modifier.Companion, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy((float) gap), Alignment.Companion.getTop(), content, 0),
                            content, 0);
                }
                return Unit.INSTANCE;
            }, composerScope, 0);
        } else {
            composerScope.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it. Otherwise
        // the restart block reruns grid with changed | 1, which forces the body.
        ScopeUpdateScope scope = composerScope.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                grid(items, api, query, isTablet, tab, spacing, reverse, compact, showBadges, limit, modifier, showEmpty, focusRequester, onClick,
                        onLongClick, nextComposer, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
