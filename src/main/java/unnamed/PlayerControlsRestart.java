/*
 * Keeps every argument of one MediaUiUtils.PlayerControls call so that Compose can run that call
 * again when its scope is invalidated. Compose invokes the object with a Composer and an Integer.
 * invoke replays the sixteen stored values unchanged, and passes the two stored change words
 * through RecomposeScopeImplKt.updateChangedFlags before handing them on.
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
 * Restart lambda of MediaUiUtils.PlayerControls: composes the player again with the same values.
 */
public final class PlayerControlsRestart implements Function2 {
    public final PlaybackSource source;
    public final ControlApi api;
    public final String title;
    public final ArrayList siblingItems;
    public final String channelMark;
    public final boolean adultMode;
    public final Function1 onBackPressed;
    public final String initialItemTitle;
    public final Function1 onTitleChange;
    public final Function1 onResolveSubtitle;
    public final Function0 progressState;
    public final Function1 onPaddingChange;
    public final Function0 extraContent;
    public final boolean autoPlay;
    public final Function0 onNextItem;
    public final boolean isStoreCloseBlocked;
    /**
     * changed and changed1 are the two change-flag words of the first call. The parameters' flags
     * are split across both words, and both are replayed on every restart.
     */
    public final int changed;
    public final int changed1;

    public PlayerControlsRestart(PlaybackSource source, ControlApi api, String title, ArrayList siblingItems, String channelMark, boolean adultMode, Function1 onBackPressed, String initialItemTitle, Function1 onTitleChange, Function1 onResolveSubtitle, Function0 progressState, Function1 onPaddingChange, Function0 extraContent, boolean autoPlay, Function0 onNextItem, boolean isStoreCloseBlocked, int changed, int changed1) {
        this.source = source;
        this.api = api;
        this.title = title;
        this.siblingItems = siblingItems;
        this.channelMark = channelMark;
        this.adultMode = adultMode;
        this.onBackPressed = onBackPressed;
        this.initialItemTitle = initialItemTitle;
        this.onTitleChange = onTitleChange;
        this.onResolveSubtitle = onResolveSubtitle;
        this.progressState = progressState;
        this.onPaddingChange = onPaddingChange;
        this.extraContent = extraContent;
        this.autoPlay = autoPlay;
        this.onNextItem = onNextItem;
        this.isStoreCloseBlocked = isStoreCloseBlocked;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((Integer) second).intValue();
        // Only the first flag word gets its low bit set, and shouldExecute reads that bit as a
        // request to run the body even if no parameter changed. changed1 is passed on without it.
        MediaUiUtils.PlayerControls(source, api, title, siblingItems, channelMark, adultMode, onBackPressed, initialItemTitle,
                onTitleChange, onResolveSubtitle, progressState, onPaddingChange, extraContent, autoPlay, onNextItem,
                isStoreCloseBlocked, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
