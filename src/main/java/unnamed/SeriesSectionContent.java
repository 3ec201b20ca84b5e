/*
 * Composes one lazy-list item: a one-line summary comparing the number of filtered items with the
 * full series list. The category and genre are appended when they differ from the catalogue-wide
 * values in CatalogFilters. Both states are read inside the item, so the line recomposes when
 * either filter changes.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The Séries page's header: how many of the series the list shows, with the category and the
 * genre that narrow it (when not "Todas" and "Todos os géneros").
 */
public final class SeriesSectionContent implements Function3 {
    public final List items;
    public final MutableState categoryState;
    public final MutableState genreState;
    public final ArrayList seriesList;

    public SeriesSectionContent(List items, MutableState categoryState, MutableState genreState, ArrayList seriesList) {
        this.items = items;
        this.categoryState = categoryState;
        this.genreState = genreState;
        this.seriesList = seriesList;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        itemScope.getClass();
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            int shown = this.items.size();
            int total = this.seriesList.size();
            StringBuilder line = new StringBuilder();
            // Equal counts give the short form, singular for one: 1 gives "1 série" and 12 gives
            // "12 séries". Unequal counts give "5 de 40 séries", which stays plural even when only
            // one is shown.
            if (shown == total) {
                line.append(shown).append(shown == 1 ? " s\u00e9rie" : " s\u00e9ries");
            } else {
                line.append(shown).append(" de ").append(total).append(" s\u00e9ries");
            }
            String category = (String) this.categoryState.getValue();
            // Each filter in effect adds " · " and its name: category Drama and genre Comédia give
            // "5 de 40 séries · Drama · Comédia".
            if (!CatalogFilters.ALL_CATEGORIES.equals(category)) {
                line.append(" \u00b7 ").append(category);
            }
            String genre = (String) this.genreState.getValue();
            if (!CatalogFilters.ALL_GENRES.equals(genre)) {
                line.append(" \u00b7 ").append(genre);
            }
            TextKt.Text(line.toString(), null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composerScope, 0, 24576,
                    245754);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
