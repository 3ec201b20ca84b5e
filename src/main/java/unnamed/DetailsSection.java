/*
 * Compose item content for a media details list that draws one of five sections, chosen by the
 * kind field. The sections are genres, a summary line of premiere date, runtime, seasons and
 * episodes, synopsis, directors, and creators. Each branch casts the untyped lambda arguments to a
 * LazyItemScope, a Composer and an int of changed bits. It emits text only when the composer
 * reports that the group must run, and otherwise skips to the group end. Headed sections draw a
 * semi-bold heading in ColorPalette.headingColor followed by body text, and all body text is
 * colored by the timestamp field.
 */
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

public final class DetailsSection implements Function3 {
    /**
     * Selects the section: 0 is genres, 1 is the summary line, 2 is synopsis, 3 is directors, and
     * every other value is creators.
     */
    public final int kind;
    /**
     * Source of every displayed value; each branch reads a different group of its fields.
     */
    public final MediaItem item;
    /**
     * Passed in the argument slot where headings pass headingColor, so it sets the body text color
     * in every section.
     */
    public final long timestamp;

    /**
     * Arguments arrive as item, timestamp, kind, in a different order from the field declarations,
     * so callers must match this parameter order.
     */
    public DetailsSection(MediaItem item, long timestamp, int kind) {
        this.kind = kind;
        this.item = item;
        this.timestamp = timestamp;
    }

    /**
     * Arguments are the item scope, the Composer and the boxed changed bits; a wrong type throws
     * ClassCastException, and a null changed value fails when it is unboxed.
     */
    @Override
    public final Object invoke(Object scope, Object rawComposer, Object changed) {
        switch (this.kind) {
            case 0: {

                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer = (Composer) rawComposer;
                int changedFlags = (Integer) changed;
                // getClass is called only as a null check, so a null scope throws
                // NullPointerException before anything is composed.
                rowScope.getClass();

                // Content is emitted only when shouldExecute returns true, otherwise the group is
                // skipped. Its first argument is false only when bits 0x11 equal exactly 16, that
                // is, bit 0 clear and bit 4 set.
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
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
                        composer,
                        1573254,
                        0,
                        262074
                    );

                    // Genres are joined with a spaced middle dot, and the limit of -1 means no
                    // truncation, so the ellipsis argument is never used. For example, Drama and
                    // Crime give "Drama · Crime". An empty list yields an empty string, which is
                    // still drawn under the heading.
                    String text = CollectionsKt.joinToString(this.item.genres, " · ", "", "", -1, "...", null);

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
                        composer,
                        384,
                        0,
                        262138
                    );
                } else {
                    // Skipping leaves the text already composed for this group in place instead of
                    // emitting it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Declared at the top of the branch and reused: orderedParts holds the date
                // pieces, and partBuilder builds both the premiere part and the season part.
                List orderedParts;
                StringBuilder partBuilder;

                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer = (Composer) rawComposer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();

                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    // Pieces are added in a fixed order (premiere, runtime, seasons, episodes),
                    // each only when its value is present or positive.
                    List parts = new ArrayList();

                    String dateStr = this.item.releaseDate;
                    String premiereDate;
                    // A blank date adds no premiere part.
                    if (!StringsKt.isBlank(dateStr)) {
                        premiereDate = dateStr;
                    } else {
                        premiereDate = null;
                    }

                    // Dates in yyyy-MM-dd form are shown as dd/MM/yyyy
                    if (premiereDate != null && Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(premiereDate).matches()) {
                        // Input that matches the pattern always splits into three pieces, so the
                        // reversing path runs. A value of the form YYYY-MM-DD becomes [YYYY, MM,
                        // DD], which is reversed to [DD, MM, YYYY] and joined with slashes.
                        Collection dateParts = StringsKt.split(premiereDate, new char[]{'-'}, false, 0);

                        if (dateParts.size() <= 1) {
                            orderedParts = CollectionsKt.toList(dateParts);
                        } else {
                            orderedParts = CollectionsKt.toMutableList(dateParts);
                            Collections.reverse(orderedParts);
                        }

                        premiereDate = CollectionsKt.joinToString(orderedParts, "/", "", "", -1, "...", null);
                    }

                    // A non-blank date that does not match the pattern, such as a bare year, is
                    // shown unchanged after the "Estreia: " prefix.
                    if (premiereDate != null) {
                        partBuilder = new StringBuilder();
                        partBuilder.append("Estreia: ");
                        partBuilder.append(premiereDate);

                        parts.add(partBuilder.toString());
                    }

                    int runtimeMinutes = this.item.runtimeMinutes;
                    // A zero or negative runtime adds nothing; a runtime of 95 adds "Duração: 95
                    // min".
                    if (runtimeMinutes > 0) {
                        Integer minutes = Integer.valueOf(runtimeMinutes);

                        parts.add("Duração: " + minutes.intValue() + " min");
                    }

                    int seasonCount = this.item.seasonCount;
                    // The singular noun is used only for exactly 1, so 1 gives "1 temporada" and 2
                    // gives "2 temporadas"; zero or negative counts add nothing.
                    if (seasonCount > 0) {
                        Integer seasons = Integer.valueOf(seasonCount);

                        partBuilder = new StringBuilder();
                        partBuilder.append(seasons.intValue());
                        partBuilder.append(" ");
                        partBuilder.append(seasons.intValue() == 1 ? "temporada" : "temporadas");

                        parts.add(partBuilder.toString());
                    }

                    int episodeCount = this.item.episodeCount;
                    // Uses the same rule as seasons: 1 gives "1 episódio", 12 gives "12
                    // episódios", and zero or less adds nothing.
                    if (episodeCount > 0) {
                        Integer episodes = Integer.valueOf(episodeCount);
                        StringBuilder episodeBuilder = new StringBuilder();
                        episodeBuilder.append(episodes.intValue());
                        episodeBuilder.append(" ");
                        episodeBuilder.append(episodes.intValue() == 1 ? "episódio" : "episódios");

                        parts.add(episodeBuilder.toString());
                    }

                    // For example, runtime 95 and 2 seasons with no date join to "Duração: 95 min
                    // · 2 temporadas". When no part qualifies, the string is empty and an empty
                    // Text is still emitted.
                    String joined = CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null);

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
                        composer,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 2: {
                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer = (Composer) rawComposer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();

                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    // Follows the same heading-then-body shape as the genres branch, using the
                    // Sinopse heading.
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
                        composer,
                        1573254,
                        0,
                        262074
                    );

                    // The plot is drawn exactly as stored, with no trimming or fallback for empty
                    // text.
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
                        composer,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 3: {
                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer = (Composer) rawComposer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();

                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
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
                        composer,
                        1573254,
                        0,
                        262074
                    );

                    // Directors are joined with a comma and space rather than the middle dot used
                    // for genres, so [A, B] gives "A, B".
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
                        composer,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Catches every kind outside 0 to 3, so an unexpected value still renders the creators
            // section.
            default: {
                LazyItemScope rowScope = (LazyItemScope) scope;
                Composer composer = (Composer) rawComposer;
                int changedFlags = (Integer) changed;
                rowScope.getClass();

                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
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
                        composer,
                        1573254,
                        0,
                        262074
                    );

                    // Creators use the same comma separator as directors; an empty list draws an
                    // empty line under the heading.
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
                        composer,
                        384,
                        0,
                        262138
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
