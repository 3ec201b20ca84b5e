/*
 * Holds every argument of one ControlsSection call, so that the Compose runtime can call the
 * section again when its restart scope is invalidated. invoke receives the composer to use and
 * passes the stored arguments back unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MediaUiUtils.ControlsSection: composes the section again with the same values
 * and defaults mask.
 */
public final class ControlsSectionRestart implements Function2 {
    public final PlaybackSource source;
    public final ControlApi api;
    public final String title;
    /**
     * Held by reference, so the restart composes with the same list object and sees any changes
     * made to it since.
     */
    public final ArrayList siblingItems;
    public final String channelMark;
    public final boolean adultMode;
    public final Function1 onBackPressed;
    public final String initialItemTitle;
    public final Function1 onTitleChange;
    public final Function0 progressState;
    public final Function1 onPaddingChange;
    public final Function0 extraContent;
    public final boolean autoPlay;
    public final Function0 onNextItem;
    public final boolean isStoreCloseBlocked;
    /**
     * ControlsSection has fifteen value parameters, which need more change bits than one int
     * carries, so its flags come in two words. defaults marks which parameters took their default
     * values.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ControlsSectionRestart(PlaybackSource source, ControlApi api, String title, ArrayList siblingItems, String channelMark, boolean adultMode, Function1 onBackPressed, String initialItemTitle, Function1 onTitleChange, Function0 progressState, Function1 onPaddingChange, Function0 extraContent, boolean autoPlay, Function0 onNextItem, boolean isStoreCloseBlocked, int changed, int changed1, int defaults) {
        this.source = source;
        this.api = api;
        this.title = title;
        this.siblingItems = siblingItems;
        this.channelMark = channelMark;
        this.adultMode = adultMode;
        this.onBackPressed = onBackPressed;
        this.initialItemTitle = initialItemTitle;
        this.onTitleChange = onTitleChange;
        this.progressState = progressState;
        this.onPaddingChange = onPaddingChange;
        this.extraContent = extraContent;
        this.autoPlay = autoPlay;
        this.onNextItem = onNextItem;
        this.isStoreCloseBlocked = isStoreCloseBlocked;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The second argument, the restart's own flags, is only unboxed; the stored flags are used
     * instead.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        ((Integer) second).intValue();
        // changed | 1 sets bit 0, so the section runs its body rather than skipping. Both flag
        // words go through updateChangedFlags before reuse, and defaults is passed as it is, so
        // parameters that were defaulted stay defaulted.
        MediaUiUtils.ControlsSection(source, api, title, siblingItems, channelMark, adultMode, onBackPressed, initialItemTitle,
                onTitleChange, progressState, onPaddingChange, extraContent, autoPlay, onNextItem, isStoreCloseBlocked,
                (Composer) first, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
