/*
 * Keeps three remembered states (the typed PIN, the refusal message and a busy flag) plus a layout
 * scope for the check. Typing is filtered to digits. "Continuar" is enabled only at exactly four
 * digits while no check runs, and it launches ParentalCheck with the pin, error and busy states
 * and onUnlocked. prompt follows the restartable composable pattern: it derives dirty flags from
 * its three parameters, composes or skips, and registers itself to run again with the same
 * arguments.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The parental PIN prompt of protected (adult) content: the 4-digit PIN field, the refusal's
 * message and "Continuar", which checks the PIN (ParentalCheck), or "Agora não". The caller places
 * it (in a dialog, or in the details screen in place of an adult item's sections).
 */
public final class ParentalPinPrompt {

    private ParentalPinPrompt() {
    }

    /** onUnlocked gets the right PIN; onCancel runs on "Agora não". */
    public static final void prompt(ControlApi api, Function1 onUnlocked, Function0 onCancel, Composer composer, int changed) {
        composer = composer.startRestartGroup(-2062196531);
        int dirty = changed;
        // Each parameter owns two bits of changed. When neither bit is set, changedInstance
        // decides whether the parameter is marked changed (4, 32, 256) or the same (2, 16, 128).
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(api) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onUnlocked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 256 : 128;
        }
        // 147 masks the three "same" bits plus bit 0. A result of 146 (2 + 16 + 128) means all
        // three parameters are unchanged and nothing forces a run, so the body may be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // These remember calls must run in the same order on every composition, because state
            // reads its remembered slot by position.
            MutableState pin = state(composer, "");
            MutableState error = state(composer, null);
            MutableState busy = state(composer, Boolean.FALSE);
            CoroutineScope scope = MediaUiUtils.createLayoutScope(composer);
            Nodes.column(composer, 12.0F, Modifier.Companion);
            TextKt.Text("Conte\u00fado protegido", null, ColorPalette.tint, TextUnitKt.getSp(22), null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262098);
            TextKt.Text("Introduz o PIN parental de 4 algarismos.", null, ColorPalette.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262138);
            // Rejected input leaves pin untouched, so "12a4" or a five-digit paste is dropped
            // whole rather than trimmed.
            Function1 onValueChange = value -> {
                String typed = (String) value;
                // Only digits, at most four.
                if (typed.length() <= 4 && typed.chars().allMatch(Character::isDigit)) {
                    pin.setValue(typed);
                }
                return Unit.INSTANCE;
            };
            OutlinedTextFieldKt.OutlinedTextField((String) pin.getValue(), onValueChange, null, !(Boolean) busy.getValue(), false, null, new TextContent("PIN parental"),
                    null, null, null, null, null, null, error.getValue() != null, null, null, null, true, 1, 1, null, null, null, composer, 0, 0, 0, 0);
            // A replace group wraps the optional message so that the slots after it keep their
            // positions whether or not the message is shown.
            composer.startReplaceGroup(-2061239093);
            if (error.getValue() != null) {
                TextKt.Text((String) error.getValue(), null, ColorPalette.headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            }
            composer.endReplaceGroup();
            Nodes.row(composer, 12.0F, Modifier.Companion);
            Function0 check = () -> {
                // A second tap while a check is still running launches nothing, so at most one
                // ParentalCheck per prompt runs at a time.
                if (!(Boolean) busy.getValue()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) new ParentalCheck(api, pin, error, busy, onUnlocked));
                }
                return Unit.INSTANCE;
            };
            // Enabled only with four digits and no check running; for example, "123" keeps the
            // button off.
            ButtonKt.Button(check, Modifier.Companion, ((String) pin.getValue()).length() == 4 && !(Boolean) busy.getValue(), null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-2060708404, true, new DialogButtonLambda(7), composer, 54), composer, 805306416, 504);
            ButtonKt.OutlinedButton(onCancel, Modifier.Companion, true, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-2060513939, true, new DialogButtonLambda(6), composer, 54), composer, 805306416, 508);
            // The first endNode closes the row from Nodes.row, and the second closes the column
            // from Nodes.column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can invalidate it. Otherwise the
        // lambda calls prompt again with bit 0 set, which forces that call to execute.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                prompt(api, onUnlocked, onCancel, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Remembers a snapshot state at the current slot. The first composition finds the Empty
     * sentinel, creates the state with structural equality and stores it; later compositions get
     * the stored state back, so its value survives recomposition.
     */
    static MutableState state(Composer composer, Object initial) {
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(value);
        }
        return (MutableState) value;
    }
}
