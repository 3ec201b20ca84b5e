/*
 * Static helpers shared by the catalogue screens. There is a composable card that wires clicks,
 * focus and the MENU key, and small functions that loading coroutines call to turn an exception
 * into readable text plus a code, to reset the playing source, or to set flags. Each error helper
 * writes two states, a message for the screen and a code kept for support, and a non-provider
 * exception takes a fixed path instead of being rethrown. The class has only static members, and
 * its private constructor prevents instances.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.io.IOException;

/**
 * The catalogue screens' shared pieces: the item card, and the error and state steps of the
 * loading coroutines.
 */
public final class SubscriptionUtils {

    private SubscriptionUtils() {
    }

    /**
     * The card of one film or series: a button showing the title and the badge line (the line that
     * continues watching when highlighted). A focused card carries the focus requester. onClick runs
     * on a click; onLongClick, when given, on the remote's MENU key, which otherwise toggles the
     * item's favourite.
     */
    public static final void ProgramCard(MediaItem program, ControlApi viewModel, String badge, boolean highlight, FocusRequester focusRequester,
            boolean focused, Function0 onClick, Function0 onLongClick, Composer composer, int changed, int defaults) {
        // A restart group lets the card be recomposed on its own, using the block registered at
        // the end.
        Composer composerScope = composer.startRestartGroup(-1152066331);
        // For each argument whose slot in changed is 0, dirty records whether it differs from last
        // time. The higher bit of the slot (4, 32, 256 and so on) means changed, and the lower bit
        // (2, 16, 128 and so on) means the same.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composerScope.changedInstance(program) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerScope.changedInstance(viewModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerScope.changed(badge) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerScope.changed(highlight) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerScope.changedInstance(focusRequester) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerScope.changed(focused) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerScope.changedInstance(onClick) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerScope.changedInstance(onLongClick) ? 8388608 : 4194304;
        }
        // 4793490 is the sum of every argument's "same" bit
        // (2+16+128+1024+8192+65536+524288+4194304), and the mask adds bit 0. The card is skipped
        // only when every argument is known to be unchanged and bit 0 is clear.
        if (composerScope.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            Modifier modifier = Modifier.Companion;
            // Only the focused card attaches the requester, so requesting focus lands on that
            // card. A null requester leaves every card without one.
            if (focused && focusRequester != null) {
                modifier = FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
            }
            if (onLongClick != null) {
                // Both the down and the up events of MENU are consumed, but the action runs only
                // on the up, so one press calls onLongClick exactly once. Other keys return false
                // and pass on.
                modifier = KeyInputModifierKt.onKeyEvent(modifier, event -> {
                    if (event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        onLongClick.invoke();
                    }
                    return true;
                });
            } else {
                // Without its own action, MENU toggles the item's favourite.
                modifier = Favorites.onMenuKey(modifier, (Function1) composerScope.consume(Favorites.LocalToggle), program);
            }
            // The button's content lambda is remembered under a fixed key, and ComposeRenderer
            // receives the item, badge and highlight. onClick goes straight to the button.
            ButtonKt.Button(onClick, modifier, true, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1893540287, true, new ComposeRenderer(1, program, badge, highlight), composerScope, 54),
                    composerScope, 805306368, 508);
        } else {
            composerScope.skipToGroupEnd();
        }
        // A null scope means no recompose block is needed. Otherwise, ActionWrapper keeps the same
        // arguments and the original changed and defaults flags so it can run the card again.
        ScopeUpdateScope scope = composerScope.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionWrapper(program, viewModel, badge, highlight, focusRequester, focused, onClick, onLongClick, changed, defaults));
        }
    }

    /**
     * Shows a failed load: message takes the text that a person reads, detail the error's code (the
     * ProviderException's error, else null).
     */
    public static void reportError(MutableState detail, MutableState message, Exception e) {
        // Any other exception, an IOException for instance, leaves detail null and gets the
        // general message.
        ProviderException error = e instanceof ProviderException ? (ProviderException) e : null;
        detail.setValue(error != null ? error.error : null);
        // Only the line_expired code gets its own text here. Every other code, device_pending
        // included, gets the general message.
        message.setValue(error != null && "line_expired".equals(error.error)
                ? "A tua linha expirou. Fala com o teu revendedor para a renovar."
                : "N\u00e3o conseguimos carregar este conte\u00fado agora. Tenta outra vez.");
    }

    /**
     * After a source's play ended elsewhere: counts a new request, so that a load still running for
     * the old one is dropped, and clears the source with its entry and title.
     */
    public static void syncState(AtomicLong counter, MutableState currentItem, MutableState entryState, MutableState titleState, MutableState sourceState) {
        counter.incrementAndGet();
        sourceState.setValue(null);
        entryState.setValue(null);
        // The title becomes an empty string rather than null, so readers of the title state see
        // text either way.
        titleState.setValue("");
    }


    /**
     * Writes the boolean as it is given, and composables reading this state recompose on a change,
     * as with the two setters below.
     */
    public static void setLoadingFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static void setVisibleFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static void setLiveFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Shows a failed load: errorState gets the message a person reads, fallbackState the error's
     * code (the API's error, or the exception's class) for support.
     */
    public static void mapErrorToMessage(MutableState fallbackState, MutableState errorState, Exception error) {
        String message;
        // The provider's code goes to fallbackState before the switch. It must be non-null,
        // because a switch on a null string throws NullPointerException.
        if (error instanceof ProviderException) {
            ProviderException failure = (ProviderException) error;
            fallbackState.setValue(failure.error);
            // A code not listed here gets the general message, and the three access codes share
            // one text.
            switch (failure.error) {
                case "device_pending":
                    message = "Este equipamento ainda está à espera de ativação.";
                    break;
                case "device_revoked":
                case "account_inactive":
                case "session_invalid":
                    message = "Não conseguimos confirmar o acesso deste equipamento. Fala com o teu revendedor.";
                    break;
                case "line_expired":
                    message = "A tua subscrição terminou. Fala com o teu revendedor para a renovar.";
                    break;
                case "source_unavailable":
                    message = "O fornecedor de conteúdos não está a responder. Tenta outra vez daqui a pouco.";
                    break;
                default:
                    message = "Não conseguimos carregar os conteúdos. Tenta outra vez.";
                    break;
            }
        } else {
            // For any other exception, the simple class name becomes the code. An
            // UnknownHostException, being an IOException, gets the connection message, while an
            // IllegalStateException gets the general one.
            fallbackState.setValue(error.getClass().getSimpleName());
            message = error instanceof IOException
                    ? "Não conseguimos ligar ao serviço. Confere a ligação à Internet e tenta outra vez."
                    : "Não conseguimos carregar os conteúdos. Tenta outra vez.";
        }
        errorState.setValue(message);
    }
}
