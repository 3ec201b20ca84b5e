/*
 * Composable content for the play/pause button, run with a composer and changed flags. isPlaying
 * is read from the player directly rather than from snapshot state, so the icon updates only when
 * something else recomposes this lambda. The content description switches along with the icon:
 * "Pausar" while playing and "Reproduzir" otherwise.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 11: the play/pause button's icon, a pause sign while the player plays and a play sign
 * otherwise, read from the player at each composition.
 */
public final class PlayIconLambda implements Function2 {
    public final int kind;
    public final ExoPlayer player;

    public PlayIconLambda(int kind, ExoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // (flags & 3) != 2 composes unless bit 1 reports nothing changed and bit 0 is clear; flags
        // 2 may skip, while 0 or 3 composes.
        if (composerScope.shouldExecute((flags & 3) != 2, flags & 1)) {
            boolean playing = this.player.isPlaying();
            IconKt.Icon(playing ? IconCache.pauseIcon() : IconCache.playIcon(), playing ? "Pausar" : "Reproduzir", null, ColorPalette.tint, composerScope, 3072, 4);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
