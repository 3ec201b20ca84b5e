package unnamed;

import androidx.compose.runtime.MutableState;
import java.io.IOException;

/** State helpers of the catalogue load: its flags, and the message that a failed load shows. */
public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    public static void setLoadingFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static void setVisibleFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Shows a failed load: errorState gets the message a person reads, fallbackState the error's
     * code (the API's error, or the exception's class) for support.
     */
    public static void mapErrorToMessage(MutableState fallbackState, MutableState errorState, Exception error) {
        String message;
        if (error instanceof ProviderException) {
            ProviderException failure = (ProviderException) error;
            fallbackState.setValue(failure.error);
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
            fallbackState.setValue(error.getClass().getSimpleName());
            message = error instanceof IOException
                    ? "Não conseguimos ligar ao serviço. Confere a ligação à Internet e tenta outra vez."
                    : "Não conseguimos carregar os conteúdos. Tenta outra vez.";
        }
        errorState.setValue(message);
    }
}
