/*
 * Composable helpers and a time formatter for the player screen. The composables follow the
 * Compose calling convention: each receives the composer and a changed bit mask, and the controls
 * composable also works out per-parameter changes so it can skip, and registers itself to be run
 * again by the runtime.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers of the player screen, reached through ComposeUtilsBase.
 */
public abstract class CoreHelpers {

    /**
     * Formats a playback time in milliseconds as m:ss, or h:mm:ss from one hour up. A negative
     * time counts as zero.
     */
    public static String formatTime(long millis) {
        // Integer division drops the milliseconds, so 999 shows as 0:00, and so does -500.
        // Example: 3725000 gives 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05"; 65000
        // shows as "1:05".
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds / 60L) % 60L;
        long rest = seconds % 60L;
        if (hours > 0) {
            // Locale.ROOT keeps ASCII digits whatever the device language.
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, rest);
    }

    /**
     * Composes content with a back handler in front of it: back presses go to onBack, except while
     * blocked (a dialog over the screen then takes them).
     */
    public static void withBackHandler(boolean blocked, Function0 onBack, Function2 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1510466126);
        // The handler is enabled only while not blocked, so a blocked press falls through to
        // whatever else handles back.
        BackHandlerKt.BackHandler(!blocked, onBack, composer, 0, 0);
        // Moves the caller's bits for content, its third parameter (bits 7 to 9), down to bits 1
        // to 3, and drops bit 0, before handing them on.
        content.invoke(composer, changed >> 6 & 0xe);
        composer.endReplaceGroup();
    }

    /**
     * The player screen's playback controls. After each composition it reports to the screen
     * whether the player (as listener shows it) is paused and whether it is buffering, through
     * onPausedChange and onBufferingChange; it offers a button that hides the controls
     * (onToggle).
     */
    public static void playbackControls(PlaybackListener listener, Function1 onPausedChange, Function1 onBufferingChange, Function0 onToggle, Composer composer,
            int changed) {
        Composer composerScope = composer.startRestartGroup(-1207414291);
        int dirty = changed;
        // For each parameter whose caller bits are zero (not known), changedInstance sets that
        // slot to 4 if the value differs from the last composition, or to 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty |= composerScope.changedInstance(listener) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerScope.changedInstance(onPausedChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerScope.changedInstance(onBufferingChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerScope.changedInstance(onToggle) ? 2048 : 1024;
        }
        // The body is skipped only when dirty masked with 1171 equals 1170, meaning all four slots
        // say "same" (2, 16, 128, 1024) and bit 0 is clear. Example: a new listener gives 4 in
        // place of 2, so the masked value is 1168 and the body runs.
        if (composerScope.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // Reading the state here makes the group recompose when the player's display state
            // changes. Any state other than PAUSED or BUFFERING reports both as false.
            DisplayState state = (DisplayState) listener.state.getValue();
            boolean paused = state == DisplayState.PAUSED;
            boolean buffering = state == DisplayState.BUFFERING;
            boolean reportChanged = composerScope.changed(paused) | composerScope.changed(buffering) | composerScope.changedInstance(onPausedChange)
                    | composerScope.changedInstance(onBufferingChange);
            // The report lambda is remembered and rebuilt only when a flag or a callback changes.
            // SideEffect still runs it after every successful composition of this group, so the
            // callbacks can hear the same values more than once.
            Object report = composerScope.rememberedValue();
            if (reportChanged || report == Composer.Companion.getEmpty()) {
                report = (Function0) () -> {
                    onPausedChange.invoke(paused);
                    onBufferingChange.invoke(buffering);
                    return Unit.INSTANCE;
                };
                composerScope.updateRememberedValue(report);
            }
            EffectsKt.SideEffect((Function0) report, composerScope, 0);
            // dirty >> 9 & 14 moves onToggle's bits (10 to 12) into the slot of IconButton's first
            // parameter.
            IconButtonKt.IconButton(onToggle, null, true, null, null, new TextContent("Esconder controlos"), composerScope, dirty >> 9 & 14 | 196608, 30);
        } else {
            composerScope.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerScope.endRestartGroup();
        // This is null when the runtime keeps no restart scope for this group. Otherwise, the
        // restart composes again with the original flags plus bit 0, which forces a run.
        if (scope != null) {
            scope.updateScope((restartComposer, ignored) -> {
                playbackControls(listener, onPausedChange, onBufferingChange, onToggle, restartComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
