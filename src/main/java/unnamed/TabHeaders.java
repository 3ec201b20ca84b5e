/*
 * Draws a full-size backdrop node for a media item once its image has loaded, through two
 * restartable entry points that share one private body. backdrop remembers a state holding the
 * last loaded (url, bitmap) pair and starts an image load keyed on the url and the unlock token.
 * It shows the node only when the loaded pair matches the current url.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsKeys;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The backdrops behind the main tabs: on Início the selected channel's (or title's) image, on
 * Filmes and Séries the selected film's. The image (its backdrop, else its poster) is fetched
 * through the control client's image cache with the unlock token; the node names what it shows.
 */
public abstract class TabHeaders {

    /**
     * A restartable entry point with its own group key. On recomposition the scope calls it again
     * with the same arguments and bit 1 set in the changed flags, which forces it to run.
     */
    public static final void home(MediaItem item, ControlApi api, String unlockToken, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1727418300);
        backdrop(item, api, unlockToken, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                home(item, api, unlockToken, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Has the same body as home under a different group key, so the two call sites keep separate
     * remembered slots.
     */
    public static final void title(MediaItem item, ControlApi api, String unlockToken, Composer composer, int changed) {
        composer = composer.startRestartGroup(1185233612);
        backdrop(item, api, unlockToken, composer);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                title(item, api, unlockToken, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static void backdrop(MediaItem item, ControlApi api, String unlockToken, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            slot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(slot);
        }
        MutableState image = (MutableState) slot;
        // A blank backdropUrl falls back to imageUrl. A null item gives an empty url and never
        // shows a node.
        String url = item == null ? "" : (StringsKt.isBlank(item.backdropUrl) ? item.imageUrl : item.backdropUrl);
        // Keyed on the url and the token, so changing either restarts the load; a null token is
        // sent as an empty string.
        MediaUiUtils.keyedLaunchedEffect(url, unlockToken, new ImageLoadEffect(api, url, unlockToken == null ? "" : unlockToken, 960, 540, image), composer);
        Pair loaded = (Pair) image.getValue();
        // Matching the loaded url keeps the previous item's bitmap off screen while the new one
        // loads. For example, after moving from item A to B, the pair still names A's url until
        // B's load writes its own.
        if (item != null && loaded != null && url.equals(loaded.getFirst()) && loaded.getSecond() != null) {
            composer.startReplaceGroup(-1291468950);
            Bitmap bitmap = (Bitmap) loaded.getSecond();
            Modifier modifier = SemanticsConfigurationKt.semantics(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    new Pair[]{new Pair(SemanticsKeys.CONTENT_DESCRIPTION, "Fundo: " + item.title + " (" + bitmap.getWidth() + "\u00d7" + bitmap.getHeight() + ")")});
            Nodes.box(composer, modifier);
            composer.endNode();
        } else {
            // The empty branch still opens a replace group, so both paths end with the same
            // endReplaceGroup below.
            composer.startReplaceGroup(-1291205557);
        }
        composer.endReplaceGroup();
    }
}
