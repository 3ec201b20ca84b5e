/*
 * A lazy-list item lambda that emits the header's text lines from values fixed when it is built.
 * Only the progress line sits inside a keyed group, because it may be absent.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The details screen's header: the title, the line of year, rating and category ("Em direto" for a
 * live channel), and, when progress is shown (showProgress) and the item has a checkpoint, where
 * watching stopped. The poster painter is handed on by the caller; the stand-in UI draws no
 * pictures, so the header leaves it out.
 */
public final class DetailsHeaderSection implements Function3 {
    public final boolean isLive;
    public final Painter icon;
    public final MediaItem item;
    /**
     * A colour in the packed long form Compose uses for Color values; it is used for every line
     * except the title.
     */
    public final long textColor;
    public final boolean showProgress;
    public final Checkpoint checkpoint;
    /**
     * The time shown in the progress line; the checkpoint only decides whether that line appears.
     */
    public final long positionMillis;

    public DetailsHeaderSection(boolean isLive, Painter icon, MediaItem item, long textColor, boolean showProgress, Checkpoint checkpoint,
            long positionMillis) {
        this.isLive = isLive;
        this.icon = icon;
        this.item = item;
        this.textColor = textColor;
        this.showProgress = showProgress;
        this.checkpoint = checkpoint;
        this.positionMillis = positionMillis;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Throws at once on a null scope; the scope is not read otherwise.
        itemScope.getClass();
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            TextKt.Text(this.item.title, null, ColorPalette.headingColor, 0L, null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null,
                    composerScope, 0, 0, 262106);
            // Blank parts are left out and the rest are joined with a middle dot. Example: live, a
            // blank year, rating "12" and category "Notícias" give "Em direto · 12 · Notícias";
            // with nothing to show, the line is an empty text.
            ArrayList parts = new ArrayList();
            if (this.isLive) {
                parts.add("Em direto");
            }
            if (!StringsKt.isBlank(this.item.year)) {
                parts.add(this.item.year);
            }
            if (!StringsKt.isBlank(this.item.rating)) {
                parts.add(this.item.rating);
            }
            if (!StringsKt.isBlank(this.item.category)) {
                parts.add(this.item.category);
            }
            // A limit of -1 means no truncation, so the "..." marker never appears.
            TextKt.Text(CollectionsKt.joinToString(parts, " \u00b7 ", "", "", -1, "...", null), null, this.textColor, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerScope, 0, 0, 262138);
            composerScope.startReplaceGroup(-1609462651);
            // A completed checkpoint hides the line. Example: 754000 ms shows "Paraste em 12:34".
            if (this.showProgress && this.checkpoint != null && !this.checkpoint.completed) {
                TextKt.Text("Paraste em " + CoreHelpers.formatTime(this.positionMillis), null, this.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composerScope, 0, 0, 262138);
            }
            composerScope.endReplaceGroup();
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
