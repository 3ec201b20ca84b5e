/*
 * Keeps one MediaUiUtils.PlayerSurface call's modifier, alignment, content and change word. invoke
 * reruns the call with the given Composer, ignores the Integer argument and sets the low bit of
 * the stored flags so the surface's body runs. kind is fixed per instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MediaUiUtils.PlayerSurface (kind 2): composes the surface again with the same
 * modifier, alignment and content.
 */
public final class PlayerSurfaceBlock implements Function2 {
    public final Modifier modifier;
    public final Alignment alignment;
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public PlayerSurfaceBlock(Modifier modifier, Alignment alignment, ComposableLambda content, int changed, int kind) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((Integer) second).intValue();
        MediaUiUtils.PlayerSurface(modifier, alignment, content, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
