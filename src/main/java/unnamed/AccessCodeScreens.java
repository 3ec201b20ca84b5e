package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screens in front of the catalogue: the activation screen (the device code to give the
 * reseller, the check's message and a retry), and the screen of a catalogue load that failed.
 */
public abstract class AccessCodeScreens {
    /** The app's dark background, behind every screen. */
    public static final long BackgroundColor = ColorKt.Color(0xFF0B0F17L);

    /**
     * The activation screen: the device code (a dash until the device has one), the message that
     * the last check set, and "Verificar agora", which checks again (disabled while a check runs).
     */
    public static final void activationScreen(String code, String message, boolean busy, Function0 onRetry, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1561937062);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(code) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(busy) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            screenStart(composer);
            TextKt.Text("Ativa este equipamento", null, ColorPalette.tint, TextUnitKt.getSp(26), null, FontWeight.Companion.getBold(), 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262002);
            TextKt.Text("Dá este código ao teu revendedor:", null, ColorPalette.secondaryText, TextUnitKt.getSp(16), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262010);
            TextKt.Text(code == null || code.isEmpty() ? "—" : code, null, ColorPalette.tint, TextUnitKt.getSp(44), null, FontWeight.Companion.getBold(), 0L, new TextAlign(3), 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262002);
            if (message != null) {
                composer.startReplaceGroup(-1379223812);
                TextKt.Text(message, null, ColorPalette.secondaryText, TextUnitKt.getSp(15), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 262010);
            } else {
                composer.startReplaceGroup(-1379075127);
            }
            composer.endReplaceGroup();
            if (busy) {
                composer.startReplaceGroup(-1378994202);
                ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(Modifier.Companion, 26.0F), LoadingScreens.ACCENT_COLOR, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
            } else {
                composer.startReplaceGroup(-1378842311);
            }
            composer.endReplaceGroup();
            ButtonKt.Button(onRetry, PaddingKt.padding(Modifier.Companion, 0.0F, 10.0F, 0.0F, 0.0F), !busy, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1640853218, true, new RowText("Verificar agora"), composer, 54), composer, 805306368, 504);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                activationScreen(code, message, busy, onRetry, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** A catalogue load that failed before the first screen: its message and "Tentar outra vez". */
    public static final void loadFailedScreen(String message, Function0 onRetry, Composer composer, int changed) {
        composer = composer.startRestartGroup(1043710733);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(message) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            screenStart(composer);
            TextKt.Text("Não foi possível abrir os conteúdos", null, ColorPalette.tint, TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), 0L, new TextAlign(3), 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262002);
            TextKt.Text(message, null, ColorPalette.secondaryText, TextUnitKt.getSp(16), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 262010);
            ButtonKt.Button(onRetry, PaddingKt.padding(Modifier.Companion, 0.0F, 10.0F, 0.0F, 0.0F), true, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1872066021, true, new RowText("Tentar outra vez"), composer, 54), composer, 805306368, 508);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, force) -> {
                loadFailedScreen(message, onRetry, next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** The full-screen column on the dark background that both screens fill; ended by the caller. */
    private static void screenStart(Composer composer) {
        Modifier modifier = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), BackgroundColor, RectangleShapeKt.getRectangleShape()), 28.0F);
        Nodes.column(composer, 18.0F, modifier);
    }
}
