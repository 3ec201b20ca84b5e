package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ProgramCard with the arguments captured at construction, taking the composer from the
 * first call argument.
 */
public final class ActionWrapper implements Function2 {
    public final Function0 $content$delegate;
    public final int $flags;
    public final boolean $focused;
    public final boolean $highlight;
    public final FocusRequester $listState;
    public final MediaItem $program;
    public final Function0 $resizeContent$delegate;
    public final String $this_ProgramCard;
    public final ControlApi $viewModel;

    public ActionWrapper(MediaItem mediaItem, ControlApi systemComponent, String str, boolean z, FocusRequester actionHandler, boolean z2, Function0 composableContent, Function0 composableContent2, int i, int i2) {
        this.$program = mediaItem;
        this.$viewModel = systemComponent;
        this.$this_ProgramCard = str;
        this.$highlight = z;
        this.$listState = actionHandler;
        this.$focused = z2;
        this.$content$delegate = composableContent;
        this.$resizeContent$delegate = composableContent2;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // The flags are recomputed on every call from the constant 1; the second call argument is
        // not used.
        int iResolveFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubscriptionUtils.ProgramCard(this.$program, this.$viewModel, this.$this_ProgramCard, this.$highlight, this.$listState, this.$focused, this.$content$delegate, this.$resizeContent$delegate, (Composer) p, iResolveFlags, this.$flags);
        return Unit.INSTANCE;
    }
}
