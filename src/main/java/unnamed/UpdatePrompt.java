/*
 * Composes the update dialog from remembered states that a check effect and two actions share. The
 * effect fills update and checked, and the dialog appears only while both allow it. The install
 * and permission actions switch the same states to move between the offer and the permission
 * request. Every state is remembered in a fixed order, so the slot reads must keep that order on
 * every composition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The update prompt (MainActivity's content, beside the root). Each time the app comes to the
 * front it checks for a newer release (UpdateInstallController) and offers it: "Atualiza a tua
 * app", OK or "Agora não". OK prepares the build and opens the system installer
 * (DeviceFlowCoroutine.installUpdate); while the app may not install packages, the prompt asks
 * for that permission first ("Permite as atualizações…", "Continuar" opens the setting).
 */
public abstract class UpdatePrompt {

    public static final void updatePrompt(AppUpdater updater, InstallResult installer, MutableState resumed, Composer composer, int changed) {
        // The restart group lets this call recompose on its own; its end supplies the scope that
        // calls the method again below.
        composer = composer.startRestartGroup(-2061460213);
        int dirty = changed;
        // Each parameter owns bits in changed. When the caller left them at 0, changedInstance or
        // changed decides: 4 (or 32, 256) means changed and 2 (or 16, 128) means unchanged.
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(updater) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(installer) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(resumed) ? 256 : 128;
        }
        // Mask 147 covers the force bit and the low bits of the three parameters. 146 means all
        // three are unchanged with no force; that is the only case that skips, and it keeps the
        // last output.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Composer scopeComposer = composer;
            // Made once and kept across recompositions; the install action launches its work in
            // it.
            CoroutineScope scope = (CoroutineScope) AppRoot.remember(composer, () -> MediaUiUtils.createLayoutScope(scopeComposer));
            // The check's states, in the order that UpdateInstallController takes them.
            MutableState started = state(composer, Boolean.FALSE);
            MutableState ready = state(composer, Boolean.FALSE);
            MutableState awaiting = state(composer, Boolean.FALSE);
            MutableState update = state(composer, null);
            MutableState checked = state(composer, Boolean.FALSE);
            // One FocusRequester for the confirm button, which is also held in the focus state
            // handed to the controller.
            FocusRequester confirmFocus = (FocusRequester) AppRoot.remember(composer, FocusRequester::new);
            MutableState focus = state(composer, confirmFocus);
            MutableState enabled = state(composer, Boolean.TRUE);
            MutableState message = state(composer, null);
            // The install's states.
            MutableIntState progress = (MutableIntState) AppRoot.remember(composer, () -> SnapshotIntStateKt.mutableIntStateOf(0));
            MutableState canLaunch = state(composer, Boolean.TRUE);
            MutableState busy = state(composer, Boolean.FALSE);

            // The check runs whenever the app comes to the front; leaving it drops an offer not yet taken.
            boolean autoCheck = (Boolean) resumed.getValue();
            // Reading resumed here subscribes this composition. When the value changes, a new
            // controller is built with the new flag, while the states it writes stay the same.
            boolean changedCheck = composer.changed(autoCheck);
            Object check = composer.rememberedValue();
            // A new effect object is built only on the first composition or when autoCheck
            // changes; otherwise the remembered one is reused.
            if (changedCheck || check == Composer.Companion.getEmpty()) {
                check = new UpdateCheckEffect(new UpdateInstallController(autoCheck, false, updater, started, ready, awaiting, update, checked, focus, enabled, message));
                composer.updateRememberedValue(check);
            }
            MediaUiUtils.launchedEffect((Function2) check, composer, autoCheck);

            PreparedUpdate prepared = (PreparedUpdate) update.getValue();
            // The dialog shows only while checked is true and an update is offered; dismiss clears
            // checked alone, which is enough to hide it.
            if ((Boolean) checked.getValue() && prepared != null) {
                // Separate replace groups: when the dialog closes, its remembered actions and
                // lambdas are dropped, and they are built anew the next time it opens.
                composer.startReplaceGroup(-1794516931);
                // The actions capture the states themselves, not their values, so one instance
                // stays valid for as long as the dialog is shown.
                Function0 install = (Function0) AppRoot.remember(composer, () -> new UpdateInstallAction(scope, updater, installer, update, progress, canLaunch, ready, message, busy));
                Function0 permission = (Function0) AppRoot.remember(composer, () -> new UpdatePermissionAction(context, installer, ready));
                Function0 dismiss = (Function0) AppRoot.remember(composer, () -> (Function0) () -> {
                    checked.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                });
                // When ready is true, the dialog becomes the permission request:
                // PlayerActionLambda kinds 3 and 4 supply title and text, and the confirm slot
                // runs the permission action under "Continuar". When it is false, the dialog shows
                // kind 2, the offer slot, and "OK" running the install.
                boolean askPermission = (Boolean) ready.getValue();
                ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(-1466071544, true, new PlayerActionLambda(askPermission ? 3 : 2), composer, 54);
                ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(1254862057, true,
                        askPermission ? new PlayerActionLambda(4) : new Slot(0, prepared, message, busy, progress, null, null, null), composer, 54);
                ComposableLambda confirm = ComposableLambdaKt.rememberComposableLambda(-329170774, true,
                        new Slot(1, prepared, message, busy, progress, askPermission ? permission : install, confirmFocus, askPermission ? "Continuar" : "OK"), composer, 54);
                ComposableLambda later = ComposableLambdaKt.rememberComposableLambda(2081762603, true,
                        new Slot(2, prepared, message, busy, progress, dismiss, null, "Agora não"), composer, 54);
                // dismiss is also the dialog's dismiss request, so leaving the dialog any other
                // way acts like "Agora não".
                AndroidAlertDialog_androidKt.AlertDialog(dismiss, confirm, null, later, null, title, text, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 0, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1793979010);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When this scope alone recomposes, the call runs again with the same arguments and the
        // force bit (changed | 1) set.
        if (scope != null) {
            scope.updateScope((next, force) -> {
                updatePrompt(updater, installer, resumed, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Remembers a MutableState with structural equality, so writing an equal value does not cause
     * a recomposition; initial is used only on the first composition.
     */
    private static MutableState state(Composer composer, Object initial) {
        return (MutableState) AppRoot.remember(composer, () -> SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** The prompt's slots: 0 the offer (or the install's message) and the download's progress, 1 the confirm button, 2 "Agora não". */
    static final class Slot implements Function2 {
        /**
         * kind picks the slot. onClick, focus and label serve only the button slots and are null
         * for slot 0.
         */
        final int kind;
        final PreparedUpdate prepared;
        final MutableState message;
        final MutableState busy;
        final MutableIntState progress;
        final Function0 onClick;
        final FocusRequester focus;
        final String label;

        Slot(int kind, PreparedUpdate prepared, MutableState message, MutableState busy, MutableIntState progress, Function0 onClick, FocusRequester focus, String label) {
            this.kind = kind;
            this.prepared = prepared;
            this.message = message;
            this.busy = busy;
            this.progress = progress;
            this.onClick = onClick;
            this.focus = focus;
            this.label = label;
        }

        @Override
        public final Object invoke(Object first, Object second) {
            Composer composer = (Composer) first;
            int changed = ((Integer) second).intValue();
            // Skips only when the flags' low two bits read 2; otherwise it draws.
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // busy is read before the switch, so every slot recomposes when it changes; the
            // confirm button is disabled while it is true.
            boolean downloading = (Boolean) this.busy.getValue();
            switch (this.kind) {
                case 0:
                    String shown = (String) this.message.getValue();
                    // A message from the install replaces the offer. With none, a release named
                    // 2.1 reads "Está disponível a versão 2.1.".
                    TextKt.Text(shown != null ? shown : "Está disponível a versão " + this.prepared.name + ".", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    if (downloading) {
                        // Each branch has its own group key, so the progress line's slot comes and
                        // goes with busy. At 42 it reads "A transferir a atualização… 42%".
                        composer.startReplaceGroup(1467520981);
                        TextKt.Text("A transferir a atualização… " + this.progress.getIntValue() + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.startReplaceGroup(1467703926);
                    }
                    composer.endReplaceGroup();
                    break;
                case 1:
                    // Attaches confirmFocus, the requester also placed in the focus state. The
                    // button is enabled only while no download runs.
                    ButtonKt.Button(this.onClick, FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.focus), !downloading, null, null, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1107052170, true, new RowText(this.label), composer, 54), composer, 805306368, 504);
                    break;
                default:
                    // The later button stays enabled even during a download.
                    ButtonKt.Button(this.onClick, null, true, null, null, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1107052170, true, new RowText(this.label), composer, 54), composer, 805306368, 510);
                    break;
            }
            return Unit.INSTANCE;
        }
    }
}
