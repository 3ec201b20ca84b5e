/*
 * Stores the arguments of one ProgramCard call so the Compose runtime can run that call again
 * later. invoke takes the Composer as its first argument, ignores its second, and replays
 * ProgramCard with the stored values. $listState holds the FocusRequester, $content$delegate and
 * $resizeContent$delegate hold the click and long-click callbacks, and $flags holds the defaults
 * mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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

    public ActionWrapper(MediaItem program, ControlApi viewModel, String badge, boolean highlight, FocusRequester focusRequester, boolean focused, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
        this.$program = program;
        this.$viewModel = viewModel;
        this.$this_ProgramCard = badge;
        this.$highlight = highlight;
        this.$listState = focusRequester;
        this.$focused = focused;
        this.$content$delegate = onClick;
        this.$resizeContent$delegate = onLongClick;
        this.$flags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the low bit, which Compose reads as forcing the restarted call to run rather than
        // skip on unchanged inputs.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubscriptionUtils.ProgramCard(this.$program, this.$viewModel, this.$this_ProgramCard, this.$highlight, this.$listState, this.$focused, this.$content$delegate, this.$resizeContent$delegate, (Composer) composer, changedFlags, this.$flags);
        return Unit.INSTANCE;
    }
}
