/*
 * Runs as lazy-list item content, called with a LazyItemScope, a Composer and change flags. invoke
 * picks the target item and builds one Function2 that emits the buttons. It then places that
 * content either in a Column or in a Layout with a row measure policy, spaced 12 dp apart and
 * centred vertically. Each play button remembers its click lambda in the composer, keyed on
 * onAction, the target and the restart flag, so recompositions reuse the lambda until one of those
 * changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The details screen's play buttons, for the item itself or, for a series, for the next episode.
 * A live channel offers "Ver em direto"; an item stopped part-way (its checkpoint, with progress
 * shown) offers "Continuar" and "Ver de início"; any other item "Ver". A button hands the item and
 * whether to start over to onAction. With a trailer and its action (onTrailer) there is also "Ver
 * trailer". Compact screens stack the buttons.
 */
public final class PlayerSection implements Function3 {
    public final MediaItem item;
    public final Function2 onAction;
    public final Checkpoint checkpoint;
    public final boolean isLive;
    public final MediaItem next;
    public final boolean showProgress;
    public final Function0 onTrailer;
    public final boolean compact;

    public PlayerSection(MediaItem item, Function2 onAction, Checkpoint checkpoint, boolean isLive, MediaItem next, boolean showProgress,
            Function0 onTrailer, boolean compact) {
        this.item = item;
        this.onAction = onAction;
        this.checkpoint = checkpoint;
        this.isLive = isLive;
        this.next = next;
        this.showProgress = showProgress;
        this.onTrailer = onTrailer;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        itemScope.getClass();
        // Masking with 17 keeps the low bit and bit 16. The body is skipped only when the result
        // is 16, meaning the inputs are unchanged and nothing forces a run.
        if (composerScope.shouldExecute((flags & 17) != 16, flags & 1)) {
            // For a series the target is next, which may be null. For example, kind "series" with
            // next null shows no play button, only the trailer button when one applies.
            MediaItem target = this.item.kind.equals("series") ? this.next : this.item;
            Function2 buttons = (Function2<Composer, Integer, Object>) (content, contentChanged) -> {
                Composer row = content;
                // The play buttons and the trailer button sit in separate replace groups, so
                // adding or removing one set does not shift the other's remembered slots.
                row.startReplaceGroup(-1475420153);
                if (target != null) {
                    // Only episodes get a suffix. For example, season 2 episode 5 gives " · T2
                    // E5".
                    String episode = target.kind.equals("episode") ? " \u00b7 T" + target.season + " E" + target.episode : "";
                    // Resuming needs progress display turned on and an unfinished checkpoint for
                    // this exact target. A checkpoint for another episode falls back to the plain
                    // play button.
                    boolean resumable = this.showProgress && this.checkpoint != null && !this.checkpoint.completed
                            && this.checkpoint.contentId.equals(target.id);
                    // Live takes precedence, so a live item never shows "Continuar" even when a
                    // checkpoint exists.
                    if (this.isLive) {
                        playButton("Ver em direto", target, false, row);
                    } else if (resumable) {
                        playButton("Continuar" + episode, target, false, row);
                        playButton("Ver de in\u00edcio" + episode, target, true, row);
                    } else {
                        playButton("Ver" + episode, target, false, row);
                    }
                }
                row.endReplaceGroup();
                row.startReplaceGroup(-1475183230);
                // The trailer button needs both the callback and a non-blank trailerUrl taken from
                // the item itself, not from the target. It calls onTrailer, not onAction.
                if (this.onTrailer != null && !StringsKt.isBlank(this.item.trailerUrl)) {
                    ButtonKt.Button(this.onTrailer, Modifier.Companion, true, null, null, null, null, null, null,
                            new TextContent("Ver trailer"), row, 805306368, 508);
                }
                row.endReplaceGroup();
                return Unit.INSTANCE;
            };
            // Each layout uses a different group key, so switching compact discards the other
            // layout's slots instead of reusing them.
            if (this.compact) {
                composerScope.startReplaceGroup(-1475052129);
                ColumnKt.Column(Modifier.Companion, buttons, composerScope, 0);
            } else {
                composerScope.startReplaceGroup(-1474987554);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(12.0F), Alignment.Companion.getCenterVertically(), composerScope, 0);
                LayoutKt.Layout(buttons, Modifier.Companion, rowPolicy, composerScope, 0);
            }
            composerScope.endReplaceGroup();
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A button with the label that hands the target and the restart flag to onAction. */
    private void playButton(String label, MediaItem target, boolean restart, Composer composer) {
        Function2 action = this.onAction;
        // The non-short-circuit | makes every changed check run and record its slot on each pass.
        // With || a later check could be skipped, and the composer's slots would fall out of line.
        boolean playChanged = composer.changedInstance(action) | composer.changedInstance(target) | composer.changed(restart);
        Object play = composer.rememberedValue();
        // On first composition the Empty sentinel is returned, so the lambda is created then as
        // well.
        if (playChanged || play == Composer.Companion.getEmpty()) {
            // The lambda captures action, target and restart, which is why those three are the
            // keys for rebuilding it.
            play = (Function0) () -> action.invoke(target, restart);
            composer.updateRememberedValue(play);
        }
        ButtonKt.Button((Function0) play, Modifier.Companion, true, null, null, null, null, null, null,
                new TextContent(label), composer, 805306368, 508);
    }
}
