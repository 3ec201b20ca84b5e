/*
 * Builds a LazyRow's content from captured values. invoke picks the list: the item's cast for kind
 * 5, otherwise the distinct, sorted seasons of the episodes. It registers that many items and
 * hands each index to item, which composes one card or chip. Both public constructors fill the
 * same three untyped captures in a fixed order, so firstCapture is a MediaItem for kind 5 and an
 * episode list for any other kind. invoke and item each rebuild the season list, so an index stays
 * meaningful only while the episode list is the same between the two calls.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * A details row's LazyRow content and its items, chosen by kind. Kind 5: the item's cast, one
 * card a person (the control client and the unlock token are the ones that the person's photo
 * would be loaded with; photos are not drawn). Kind 4: one chip a season of the episodes, in
 * season order (last first when descending); a chip hands its season to onSelect, and the
 * selected season's chip is disabled.
 */
public final class ListContentLambda implements Function1 {
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final int kind;
    public final boolean descending;

    public ListContentLambda(MediaItem item, ControlApi api, String token, int kind) {
        // Cast-row form: the item goes to firstCapture, api to secondCapture and token to
        // thirdCapture, with descending always false.
        this(item, api, token, kind, false);
    }

    public ListContentLambda(List episodes, String selected, Function1 onSelect, int kind, boolean descending) {
        // The cast to Object selects the private constructor; without it this call would resolve
        // to this same constructor again.
        this((Object) episodes, selected, onSelect, kind, descending);
    }

    private ListContentLambda(Object firstCapture, Object secondCapture, Object thirdCapture, int kind, boolean descending) {
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.kind = kind;
        this.descending = descending;
    }

    /** The seasons of the episodes, once each, by number. */
    private List seasons() {
        // Seasons are kept once each, in first-seen order, and only then sorted.
        ArrayList seasons = new ArrayList();
        for (Object entry : (List) this.firstCapture) {
            String season = ((MediaItem) entry).season;
            if (!seasons.contains(season)) {
                seasons.add(season);
            }
        }
        // Numeric seasons sort by value, so "10" comes after "2". A season that is not a whole
        // number gets Integer.MAX_VALUE and sorts last ascending, or first when descending.
        // Collections.sort is stable, so such ties keep their first-seen order. Example: "2",
        // "Especial", "1" becomes "1", "2", "Especial", or "Especial", "2", "1" when descending.
        Comparator bySeason = Comparator.comparing(season -> {
            Integer number = StringsKt.toIntOrNull((String) season);
            return number != null ? number : Integer.MAX_VALUE;
        });
        Collections.sort(seasons, this.descending ? bySeason.reversed() : bySeason);
        return seasons;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyListScope rowScope = (LazyListScope) scope;
        // Kind 5 reads the cast list straight from the item; every other kind gets a freshly built
        // season list.
        List listed = this.kind == 5 ? ((MediaItem) this.firstCapture).cast : seasons();
        // The count fixes which indices item will be called with. A null key function makes
        // positions the item keys. The two distinct lambda keys keep the cast and season content
        // apart as separate composable identities.
        rowScope.items(listed.size(), null, new ItemsLookupLambda(this.kind, listed),
                ComposableLambdaKt.composableLambdaInstance(this.kind == 5 ? -1734216915 : 1046396862, true, (Function4) this::item));
        return Unit.INSTANCE;
    }

    /** The item at the index: a cast card (kind 5) or a season chip. */
    private Object item(Object scope, Object index, Object composer, Object changed) {
        int position = (Integer) index;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // When the caller has not said whether the index changed (bits 16 and 32 both clear), the
        // composer is asked, and 32 (changed) or 16 (same) is recorded.
        if ((flags & 48) == 0) {
            flags |= composerScope.changed(position) ? 32 : 16;
        }
        // The body is skipped only when flags & 145 equals 144, that is bits 16 and 128 set and
        // bit 1 clear. Example: flags 144 skip, while 160 (128 plus 32) runs.
        if (composerScope.shouldExecute((flags & 145) != 144, flags & 1)) {
            if (this.kind == 5) {
                composerScope.startReplaceGroup(-1734163590);
                // The index is read against the same cast list that invoke counted, so it is in
                // range while that list is unchanged.
                Actor actor = (Actor) ((MediaItem) this.firstCapture).cast.get(position);
                ColumnKt.Column(Modifier.Companion, (Function2<Composer, Integer, Object>) (content, contentChanged) -> {
                    TextKt.Text(actor.name, null, ColorPalette.headingColor, 0L, null, null, 0L, null, 0L, 0, false, 2, 0, null, content, 0, 24576, 245754);
                    return Unit.INSTANCE;
                }, composerScope, 0);
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1046450187);
                // The list is rebuilt here and must sort the same way as in invoke, or a chip
                // would show a season other than the one at its position.
                String season = (String) seasons().get(position);
                Function1 onSelect = (Function1) this.thirdCapture;
                // The two changed calls are joined with a non-short-circuit |, so both always run
                // and each consumes its slot. The click lambda is rebuilt only when onSelect or
                // the season changes; otherwise the remembered one is reused.
                boolean selectChanged = composerScope.changedInstance(onSelect) | composerScope.changed(season);
                Object select = composerScope.rememberedValue();
                if (selectChanged || select == Composer.Companion.getEmpty()) {
                    select = (Function0) () -> onSelect.invoke(season);
                    composerScope.updateRememberedValue(select);
                }
                // The chip is enabled unless its season equals secondCapture, the selected season;
                // its label is "Temporada " followed by the season text.
                ChipButtons.button(ComposableLambdaKt.rememberComposableLambda(1046503611, true, new TextContent("Temporada " + season), composerScope, 54),
                        (Function0) select, null, null, !season.equals(this.secondCapture), null, null, composerScope, 0, 108);
                composerScope.endReplaceGroup();
            }
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
