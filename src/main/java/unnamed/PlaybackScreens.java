/*
 * Draws the playback layer that sits above the root while a PlaybackEntry has a source. The player
 * composable reads the entry's MutableStates, builds the sibling list the controls move through,
 * and wires item choice, closing, stopping and ending back to the entry's methods. A launched
 * effect keyed on whether a source exists hands a CancelJobContinuation the entry's request,
 * loading, job and shown states. dialogs then shows at most one of four entry prompts, chosen by a
 * fixed priority, and each button clears the state that raised it.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The playback screens over the root: the player of the source that the playback entry opened
 * (MediaUiUtils.ControlsSection), which cancels an open still running when it goes
 * (CancelJobContinuation), and the entry's dialogs: the line in use by another screen, a
 * play taken over by another screen or stopped by support, and the message of a play that did not
 * open or ended.
 */
public final class PlaybackScreens {

    /** What opening an item from a list does (Início's cards): the root's choice, nothing by default. */
    public static final ProvidableCompositionLocal LocalOpenItem = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private PlaybackScreens() {
    }

    /** Whether the player covers the screen: a source plays. */
    public static boolean covers(PlaybackEntry entry) {
        // A null source means no player, whatever the other entry states hold.
        return entry.source.getValue() != null;
    }

    /**
     * The player of the entry's source: a channel plays among the live channels of the catalogue
     * (the remote's channel keys move through its group), an episode among the series' episodes.
     * Choosing another item opens it through the entry; leaving closes the player; a play that ends
     * or that the control API stops goes through the transfer check.
     */
    public static void player(PlaybackEntry entry, ControlApi api, Composer composer, int changed) {
        Composer composerScope = composer.startRestartGroup(-1744152907);
        // True is passed as the changed-parameters flag, so unchanged arguments alone never skip
        // this body.
        if (composerScope.shouldExecute(true, changed & 1)) {
            PlaybackSource source = (PlaybackSource) entry.source.getValue();
            // Leaving the player cancels an open still running (a channel switch), so it does not bring the player back.
            boolean shown = source != null;
            // shown is passed both into the continuation and as the effect argument, so flipping
            // between a source and none runs the effect again.
            MediaUiUtils.launchedEffect(new CancelJobContinuation(shown, entry.latestRequest, api, entry.loading, entry.job, entry.shown, null), composerScope,
                    shown);
            if (source != null) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between player and no player does not reuse the other branch's slots.
                composerScope.startReplaceGroup(-1744108512);
                ArrayList siblings = siblings(entry, source.item);
                // These are the same four conditions dialogs checks, so blocked is true exactly
                // while one of those dialogs is shown.
                boolean blocked = entry.lineInUse.getValue() != null || isTrue(entry.transferred) || isTrue(entry.stopped) || entry.message.getValue() != null;
                Function1 onItem = item -> {
                    // Only the item is passed, with the other play arguments fixed at null and
                    // false, the same as opening it fresh.
                    entry.play((MediaItem) item, null, false, null);
                    return Unit.INSTANCE;
                };
                Function0 onClose = () -> {
                    entry.close();
                    return Unit.INSTANCE;
                };
                Function1 onStopped = message -> {
                    // A null stop message falls back to the end text. For example, a stop with no
                    // message checks the transfer with "A reprodução terminou.".
                    entry.checkTransfer(source, message != null ? (String) message : "A reprodução terminou.");
                    return Unit.INSTANCE;
                };
                Function0 onEnded = () -> {
                    entry.checkTransfer(source, "A reprodução terminou.");
                    return Unit.INSTANCE;
                };
                // The defaults bits 0x40 and 0x80 leave the back handler and the initial group to ControlsSection.
                MediaUiUtils.ControlsSection(source, api, "", siblings, null, false, null, null, onItem, onClose, onStopped, onEnded, true, null, blocked,
                        composerScope, 0, 0, 0xc0);
                // Recorded as a side effect, so shown becomes true only after this composition is
                // applied, not while it is still running.
                composerScope.recordSideEffect(() -> {
                    entry.shown.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                });
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(-1743351585);
                composerScope.endReplaceGroup();
            }
            // Runs in both branches, so a pending message still appears after the player has
            // closed.
            dialogs(entry, composerScope);
        } else {
            composerScope.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerScope.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                // Recomposition re-enters with bit 1 set in changed, forcing the body instead of
                // skipping.
                player(entry, api, nextComposer, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /** The channels of the catalogue for a channel, the series' episodes for an episode, else none. */
    static ArrayList siblings(PlaybackEntry entry, MediaItem item) {
        ArrayList siblings = new ArrayList();
        // For a channel, the siblings are every live item of the catalogue in order, the current
        // one included. For example, a catalogue of [live A, movie B, live C] gives [A, C].
        if (item.kind.equals("live")) {
            for (Object each : (List) entry.catalogue.getValue()) {
                if (((MediaItem) each).kind.equals("live")) {
                    siblings.add(each);
                }
            }
        } else if (item.kind.equals("episode")) {
            // For an episode, the whole episode list is copied. Any other kind returns an empty
            // list.
            siblings.addAll((List) entry.episodes.getValue());
        }
        return siblings;
    }

    private static boolean isTrue(MutableState state) {
        // Both null and FALSE count as not set.
        return Boolean.TRUE.equals(state.getValue());
    }

    /** The entry's dialogs, one at a time. */
    static void dialogs(PlaybackEntry entry, Composer composer) {
        // The branch order sets the priority. For example, with both transferred and a message
        // pending, only the transfer dialog shows, and the message appears once that dialog is
        // confirmed.
        if (entry.lineInUse.getValue() != null) {
            composer.startReplaceGroup(-1742944737);
            dialog(new PlayerActionLambda(12), new PlayerActionLambda(13), null, "Continuar aqui", () -> {
                // The confirm button retries on this screen. The dismiss button below only clears
                // the state and plays nothing.
                entry.retryHere();
                return Unit.INSTANCE;
            }, "Continuar no outro ecrã", () -> {
                // Clearing lineInUse also drops the player's blocked flag on the next composition.
                entry.lineInUse.setValue(null);
                return Unit.INSTANCE;
            }, composer);
            composer.endReplaceGroup();
        } else if (isTrue(entry.transferred)) {
            composer.startReplaceGroup(-1742538210);
            dialog(new PlayerActionLambda(10), new PlayerActionLambda(11), null, "Está bem", () -> {
                // Resetting the flag closes this dialog and lets the next pending one through on
                // the next composition.
                entry.transferred.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, null, null, composer);
            composer.endReplaceGroup();
        } else if (isTrue(entry.stopped)) {
            composer.startReplaceGroup(-1742259969);
            dialog(new PlayerActionLambda(8), new PlayerActionLambda(9), null, "Está bem", () -> {
                entry.stopped.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, null, null, composer);
            composer.endReplaceGroup();
        } else if (entry.message.getValue() != null) {
            composer.startReplaceGroup(-1741965604);
            // This is the only dialog that uses a plain message instead of the shared title and
            // text composables.
            dialog(null, null, (String) entry.message.getValue(), "Está bem", () -> {
                entry.message.setValue(null);
                return Unit.INSTANCE;
            }, null, null, composer);
            composer.endReplaceGroup();
        } else {
            // The empty group keeps the composition structure the same when no dialog is due.
            composer.startReplaceGroup(-1741711076);
            composer.endReplaceGroup();
        }
    }

    /** A dialog: its title and text (shared player texts, or one message), then one or two buttons. */
    private static void dialog(Function2 title, Function2 text, String message, String confirm, Function0 onConfirm, String dismiss, Function0 onDismiss,
            Composer composer) {
        // A one-button dialog treats dismissal (back or outside) the same as confirming, so its
        // state is always cleared either way.
        Function0 onDismissRequest = onDismiss != null ? onDismiss : onConfirm;
        AndroidDialog_androidKt.Dialog(onDismissRequest, null, (content, flags) -> {
            Composer column = content;
            Nodes.column(column, 8.0F, Modifier.Companion);
            // The title and the text are given together or not at all, so a non-null title means
            // text is non-null too.
            if (title != null) {
                title.invoke(column, 0);
                text.invoke(column, 0);
            } else {
                TextKt.Text(message, null, ColorPalette.tint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, column, 0, 0, 262138);
            }
            ButtonKt.Button(onConfirm, null, true, null, null, null, null, null, null, new RowText(confirm), column, 0, 508);
            if (dismiss != null) {
                // Shown only with a dismiss label. onDismiss is assumed to be non-null whenever
                // dismiss is.
                ButtonKt.Button(onDismiss, null, true, null, null, null, null, null, null, new RowText(dismiss), column, 0, 508);
            }
            column.endNode();
            return Unit.INSTANCE;
        }, composer, 0, 2);
    }
}
