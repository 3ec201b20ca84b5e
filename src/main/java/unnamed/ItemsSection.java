/*
 * Composable item content for a lazy list of episodes. For each index it looks up the episode,
 * builds a remembered play callback and draws a full-width button. The button's label is a
 * separate remembered composable lambda, which gets the episode, the checkpoint and showProgress
 * so it can mark the episode to resume.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * One episode row of a series' details: a button with the episode's label (ComposeRenderer kind 0,
 * "Continuar · " first for the episode of the checkpoint when progress is shown), which hands the
 * episode to onAction to play from where it stopped.
 */
public final class ItemsSection implements Function4 {
    public final List episodes;
    public final Function2 onAction;
    public final Checkpoint checkpoint;
    public final boolean showProgress;

    public ItemsSection(List episodes, Function2 onAction, Checkpoint checkpoint, boolean showProgress) {
        this.episodes = episodes;
        this.onAction = onAction;
        this.checkpoint = checkpoint;
        this.showProgress = showProgress;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int position = (Integer) index;
        Composer composerScope = (Composer) composer;
        int flags = (Integer) changed;
        // Bits 16 and 32 describe the index. If the caller set neither, the composer compares the
        // index with the one it stored: it sets 32 when the index differs and 16 when it is the
        // same.
        if ((flags & 48) == 0) {
            flags |= composerScope.changed(position) ? 32 : 16;
        }
        // Skipping needs bits 16 and 128 set with bit 0 clear. A caller that passes 128 with an
        // unchanged index gives 144, so the composer may skip. Flags of 0 become 16, and 16 never
        // skips.
        if (composerScope.shouldExecute((flags & 145) != 144, flags & 1)) {
            MediaItem episode = (MediaItem) this.episodes.get(position);
            Function2 action = this.onAction;
            // The callback is rebuilt only when the action or the episode instance changes;
            // otherwise the button keeps the same callback instance across recompositions.
            boolean playChanged = composerScope.changedInstance(action) | composerScope.changedInstance(episode);
            Object play = composerScope.rememberedValue();
            if (playChanged || play == Composer.Companion.getEmpty()) {
                // Every play passes false as the action's second argument.
                play = (Function0) () -> action.invoke(episode, false);
                composerScope.updateRememberedValue(play);
            }
            ButtonKt.Button((Function0) play, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), true, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-623514203, true, new ComposeRenderer(0, episode, this.checkpoint, this.showProgress),
                            composerScope, 54),
                    composerScope, 805306416, 508);
        } else {
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
