/*
 * Composable lambda with three arguments whose variant, set at construction, picks what it draws.
 * Variant 0 draws an episode line, "E" plus the episode, then the title, in the accent colour at
 * full alpha. Every other variant hands the item to BADGE.render.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeRenderer implements Function3 {
    public final Object $channel$inlined;
    public final boolean $contribute$inlined;
    public final Object $progress$inlined;
    public final int sidebarView;

    public ComposeRenderer(int variant, Object channel, Object progress, boolean contribute) {
        this.sidebarView = variant;
        this.$channel$inlined = channel;
        this.$progress$inlined = progress;
        this.$contribute$inlined = contribute;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.sidebarView) {
            case 0: {
                Composer composerScope = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                MediaItem mediaItem = (MediaItem) this.$channel$inlined;
                // The body runs unless the changed bits give 16 with the force bit clear. In that
                // case skipToGroupEnd keeps the previous output.
                if (composerScope.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Checkpoint checkpoint = (Checkpoint) this.$progress$inlined;
                    // The prefix appears only when the checkpoint is for this same item and
                    // $contribute$inlined is true. A null checkpoint compares as null, so there is
                    // no prefix.
                    String str = (mediaItem.id.equals(checkpoint != null ? checkpoint.contentId : null) && this.$contribute$inlined) ? "Continuar · " : "";
                    TextKt.Text(str + "E" + mediaItem.episode + " · " + mediaItem.title, null, Color.copy(ColorPalette.accent, 1.0f), 0L, null, null, 0L, null, 0L, 0, false, 2, 0, null, composerScope, 48, 24576, 245756);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerScope = (Composer) composerArg;
                // Here $progress$inlined must be a String, while variant 0 reads it as a
                // Checkpoint, so the constructor arguments must match the variant.
                BadgeComponents.BADGE.render((MediaItem) this.$channel$inlined, null, (String) this.$progress$inlined, this.$contribute$inlined, 0L, composerScope, 196608);
                return Unit.INSTANCE;
            }
        }
    }
}
