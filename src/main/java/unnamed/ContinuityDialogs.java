package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The continuity dialogs of a play (PlayerActionLambda's texts). A play that went on elsewhere
 * (TransferSyncJob mode 1 sets the transferred flag) says "Continuaste noutro ecrã"; a play that
 * support stopped (its stopped flag) says so; both end with "Está bem", which lowers the flag. A
 * line in use by another screen (line_in_use, with that screen's play id) asks "Já estás a ver
 * noutro ecrã": "Continuar aqui" hands the id to onContinueHere (the play is asked again, replacing
 * that one), "Continuar no outro ecrã" leaves it there. Each dialog clears its state when it closes.
 */
public final class ContinuityDialogs {

    private ContinuityDialogs() {
    }

    public static final void ended(MutableState transferred, MutableState stopped, Composer composer, int changed) {
        composer = composer.startRestartGroup(-893620166);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(transferred) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(stopped) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            boolean moved = Boolean.TRUE.equals(transferred.getValue());
            if (moved || Boolean.TRUE.equals(stopped.getValue())) {
                composer.startReplaceGroup(-893401227);
                MutableState flag = moved ? transferred : stopped;
                Function0 dismiss = () -> {
                    flag.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                Function2 content = (Function2<Composer, Integer, Object>) (c, f) -> {
                    Nodes.column(c, 12.0F, Modifier.Companion);
                    new PlayerActionLambda(moved ? 10 : 8).invoke(c, 0);
                    new PlayerActionLambda(moved ? 11 : 9).invoke(c, 0);
                    button(new DialogButtonLambda(10), dismiss, c);
                    c.endNode();
                    return Unit.INSTANCE;
                };
                AndroidDialog_androidKt.Dialog(dismiss, new DialogProperties(true, false, false),
                        ComposableLambdaKt.rememberComposableLambda(-893113952, true, content, composer, 54), composer, 384, 0);
            } else {
                composer.startReplaceGroup(-892870384);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                ended(transferred, stopped, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void lineInUse(MutableState sessionId, Function1 onContinueHere, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1516024019);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(sessionId) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onContinueHere) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Object other = sessionId.getValue();
            if (other != null) {
                composer.startReplaceGroup(-1515804136);
                Function0 dismiss = () -> {
                    sessionId.setValue(null);
                    return Unit.INSTANCE;
                };
                Function0 here = () -> {
                    sessionId.setValue(null);
                    onContinueHere.invoke(other);
                    return Unit.INSTANCE;
                };
                Function2 content = (Function2<Composer, Integer, Object>) (c, f) -> {
                    Nodes.column(c, 12.0F, Modifier.Companion);
                    new PlayerActionLambda(12).invoke(c, 0);
                    new PlayerActionLambda(13).invoke(c, 0);
                    button(new DialogButtonLambda(14), here, c);
                    button(new DialogButtonLambda(15), dismiss, c);
                    c.endNode();
                    return Unit.INSTANCE;
                };
                AndroidDialog_androidKt.Dialog(dismiss, new DialogProperties(true, false, false),
                        ComposableLambdaKt.rememberComposableLambda(-1515519917, true, content, composer, 54), composer, 384, 0);
            } else {
                composer.startReplaceGroup(-1515272349);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                lineInUse(sessionId, onContinueHere, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    private static void button(DialogButtonLambda label, Function0 onClick, Composer composer) {
        composer.startMovableGroup(-1514772280, label.variant);
        ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(-1514599106, true, label, composer, 54), composer, 805306416, 508);
        composer.endMovableGroup();
    }
}
