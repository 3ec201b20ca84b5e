package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Draws one details section chosen by kind: 0 genres, 1 date/runtime/count line, 2 synopsis, 3
 * directors, and any other value creators.
 */
public final class DetailsSection implements tq0 {
    public final int kind;
    public final x32 item;
    public final long timestamp;

    public DetailsSection(x32 item, long timestamp, int kind) {
        this.kind = kind;
        this.item = item;
        this.timestamp = timestamp;
    }

    @Override
    public final Object g(Object scope, Object composer, Object changed) {
        // Any kind outside 0–3 falls to the creators section.
        switch (this.kind) {
            case 0: {

                y61 rowScope = (y61) scope;
                lr0 composer2 = (lr0) composer;
                int value = (Integer) changed;
                // Throws NullPointerException when scope is null.
                rowScope.getClass();

                // Content is emitted only when T returns true, otherwise W is called instead. The
                // second argument is false only when bits 0x11 equal exactly 16, that is, bit 0
                // clear and bit 4 set.
                if (composer2.T(value & 1, (value & 0x11) != 16)) {
                    mp0 style = mp0.o;
                    long color = ColorPalette.headingColor;

                    // Headings pass headingColor and style mp0.o where body text passes null, and
                    // the trailing ints differ (1573254/262074 versus 384/262138). Keep each pair
                    // with its call shape when copying.
                    js2.b(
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
                    String text = ds.w0(this.item.genres, " · ", null, null, null, 62);

                    // timestamp fills the same argument position that headings fill with
                    // headingColor.
                    js2.b(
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
                    composer2.W();
                }
                return ay2.a;
            }

            case 1: {
                List list;
                StringBuilder sb;

                y61 rowScope = (y61) scope;
                lr0 composer2 = (lr0) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.T(value & 1, (value & 0x11) != 16)) {
                    // Each part is added only when present, then all parts are joined with " · ".
                    // The order is premiere, runtime, seasons, episodes.
                    List listAddSubList = new ArrayList();

                    String dateStr = this.item.premiereDate;
                    String str;
                    // When wl2.t0 accepts the date, no premiere part is added.
                    if (!wl2.t0(dateStr)) {
                        str = dateStr;
                    } else {
                        str = null;
                    }

                    // Dates in yyyy-MM-dd form are shown as dd/MM/yyyy
                    if (str != null && Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(str).matches()) {
                        // A date matching the pattern splits into three parts. Reversing and
                        // joining them turns 2021-03-15 into 15/03/2021. Dates that do not match
                        // are shown unchanged.
                        Collection listSplit = wl2.y0(str, new char[]{'-'}, 6);

                        // A single part is copied as is. More parts are reversed into day-first
                        // order.
                        if (listSplit.size() <= 1) {
                            list = ds.F0(listSplit);
                        } else {
                            list = ds.G0(listSplit);
                            Collections.reverse(list);
                        }

                        str = ds.w0(list, "/", null, null, null, 62);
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

                        listAddSubList.add(TextConcat.surround(minutes.intValue(), "Duração: ", " min"));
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

                    String joined = ds.w0(listAddSubList, " · ", null, null, null, 62);

                    js2.b(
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
                    composer2.W();
                }

                return ay2.a;
            }

            case 2: {
                y61 rowScope = (y61) scope;
                lr0 composer2 = (lr0) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.T(value & 1, (value & 0x11) != 16)) {
                    mp0 style = mp0.o;
                    js2.b(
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
                    js2.b(
                        this.item.synopsis,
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
                    composer2.W();
                }

                return ay2.a;
            }

            case 3: {
                y61 rowScope = (y61) scope;
                lr0 composer2 = (lr0) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.T(value & 1, (value & 0x11) != 16)) {
                    mp0 style = mp0.o;
                    js2.b(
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
                    String text = ds.w0(this.item.directors, ", ", null, null, null, 62);

                    js2.b(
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
                    composer2.W();
                }

                return ay2.a;
            }

            default: {
                y61 rowScope = (y61) scope;
                lr0 composer2 = (lr0) composer;
                int value = (Integer) changed;
                rowScope.getClass();

                if (composer2.T(value & 1, (value & 0x11) != 16)) {
                    mp0 style = mp0.o;
                    js2.b(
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
                    String text = ds.w0(this.item.creators, ", ", null, null, null, 62);

                    js2.b(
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
                    composer2.W();
                }

                return ay2.a;
            }
        }
    }
}
