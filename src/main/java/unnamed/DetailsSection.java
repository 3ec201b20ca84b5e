package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Draws one details section chosen by kind: 0 genres, 1 date/runtime/count line, 2 synopsis, 3
 * directors, and any other value creators.
 */
public final class DetailsSection implements Function3 {
    public final int kind;
    public final MediaItem item;
    public final long timestamp;

    public DetailsSection(MediaItem item, long timestamp, int kind) {
        this.kind = kind;
        this.item = item;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Any kind outside 0–3 falls to the creators section.
        switch (this.kind) {
            case 0: {

                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer2 = (Composer) composer;
                int value = (Integer) changed;
                // Throws NullPointerException when scope is null.
                rowScope.getClass();

                // Content is emitted only when shouldExecute returns true, otherwise the group is
                // skipped. Its first argument is false only when bits 0x11 equal exactly 16, that
                // is, bit 0 clear and bit 4 set.
                if (composer2.shouldExecute((value & 0x11) != 16, value & 1)) {
                    FontWeight style = FontWeight.Companion.getSemiBold();
                    long color = ColorPalette.headingColor;

                    // Headings pass headingColor and the semi-bold weight where body text passes
                    // null, and the trailing ints differ (1573254/262074 versus 384/262138). Keep each pair
                    // with its call shape when copying.
                    TextKt.Text(
                        "G\u00e9neros",
                        null,
                        color,
                        0L,
                        null,
                        style,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        1573254,
                        0,
                        262074
                    );

                    // Genres are joined with a middle dot between spaces.
                    String text = CollectionsKt.joinToString(this.item.genres, " · ", "", "", -1, "...", null);

                    // timestamp fills the same argument position that headings fill with
                    // headingColor.
                    TextKt.Text(
                        text,
                        null,
                        this.timestamp,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                List list;
                StringBuilder sb;

                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer2 = (Composer) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.shouldExecute((value & 0x11) != 16, value & 1)) {
                    // Each part is added only when present, then all parts are joined with " · ".
                    // The order is premiere, runtime, seasons, episodes.
                    List listAddSubList = new ArrayList();

                    String dateStr = this.item.releaseDate;
                    String str;
                    // A blank date adds no premiere part.
                    if (!StringsKt.isBlank(dateStr)) {
                        str = dateStr;
                    } else {
                        str = null;
                    }

                    // Dates in yyyy-MM-dd form are shown as dd/MM/yyyy
                    if (str != null && Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(str).matches()) {
                        // A date matching the pattern splits into three parts. Reversing and
                        // joining them turns 2021-03-15 into 15/03/2021. Dates that do not match
                        // are shown unchanged.
                        Collection listSplit = StringsKt.split(str, new char[]{'-'}, false, 0);

                        // A single part is copied as is. More parts are reversed into day-first
                        // order.
                        if (listSplit.size() <= 1) {
                            list = CollectionsKt.toList(listSplit);
                        } else {
                            list = CollectionsKt.toMutableList(listSplit);
                            Collections.reverse(list);
                        }

                        str = CollectionsKt.joinToString(list, "/", "", "", -1, "...", null);
                    }

                    if (str != null) {
                        sb = new StringBuilder();
                        sb.append("Estreia: ");
                        sb.append(str);

                        listAddSubList.add(sb.toString());
                    }

                    int w = this.item.runtimeMinutes;
                    // Zero or negative runtime is left out.
                    if (w > 0) {
                        Integer minutes = Integer.valueOf(w);

                        listAddSubList.add("Duração: " + minutes.intValue() + " min");
                    }

                    int b = this.item.seasonCount;
                    // Counts of zero or less are left out. Only exactly 1 takes the singular, so 2
                    // gives "2 temporadas".
                    if (b > 0) {
                        Integer seasons = Integer.valueOf(b);

                        sb = new StringBuilder();
                        sb.append(seasons.intValue());
                        sb.append(" ");
                        sb.append(seasons.intValue() == 1 ? "temporada" : "temporadas");

                        listAddSubList.add(sb.toString());
                    }

                    int c = this.item.episodeCount;
                    // Same rule as seasons: 1 gives "1 episódio" and 3 gives "3 episódios".
                    if (c > 0) {
                        Integer episodes = Integer.valueOf(c);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(episodes.intValue());
                        sb2.append(" ");
                        sb2.append(episodes.intValue() == 1 ? "episódio" : "episódios");

                        listAddSubList.add(sb2.toString());
                    }

                    String joined = CollectionsKt.joinToString(listAddSubList, " · ", "", "", -1, "...", null);

                    TextKt.Text(
                        joined,
                        null,
                        this.timestamp,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 2: {
                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer2 = (Composer) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.shouldExecute((value & 0x11) != 16, value & 1)) {
                    FontWeight style = FontWeight.Companion.getSemiBold();
                    TextKt.Text(
                        "Sinopse",
                        null,
                        ColorPalette.headingColor,
                        0L,
                        null,
                        style,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        1573254,
                        0,
                        262074
                    );

                    // Synopsis text is drawn as stored, with no joining or formatting.
                    TextKt.Text(
                        this.item.plot,
                        null,
                        this.timestamp,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 3: {
                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer2 = (Composer) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.shouldExecute((value & 0x11) != 16, value & 1)) {
                    FontWeight style = FontWeight.Companion.getSemiBold();
                    TextKt.Text(
                        "Realização",
                        null,
                        ColorPalette.headingColor,
                        0L,
                        null,
                        style,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        1573254,
                        0,
                        262074
                    );

                    // Directors are joined with a comma and space, unlike the dot separator used
                    // for genres.
                    String text = CollectionsKt.joinToString(this.item.directors, ", ", "", "", -1, "...", null);

                    TextKt.Text(
                        text,
                        null,
                        this.timestamp,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default: {
                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer2 = (Composer) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.shouldExecute((value & 0x11) != 16, value & 1)) {
                    FontWeight style = FontWeight.Companion.getSemiBold();
                    TextKt.Text(
                        "Criação",
                        null,
                        ColorPalette.headingColor,
                        0L,
                        null,
                        style,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        1573254,
                        0,
                        262074
                    );

                    // Creators use the same comma separator as directors.
                    String text = CollectionsKt.joinToString(this.item.creators, ", ", "", "", -1, "...", null);

                    TextKt.Text(
                        text,
                        null,
                        this.timestamp,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
