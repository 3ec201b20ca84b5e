/*
 * A Compose disposable-effect body. invoke runs when the effect enters and sets
 * FLAG_KEEP_SCREEN_ON on the captured window. It then returns the onDispose result, whose callback
 * clears the flag and sets loading to true.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The player screen's window effect (kind 1): keeps the screen on while the player shows in the
 * window. When the effect ends, for another window or because the screen goes, the flag is cleared
 * and the video counts as loading again, since a new window brings a new surface. A null window
 * (content not in a dialog) only resets the loading state.
 */
public final class WindowEffect implements Function1 {
    public final Window window;
    public final MutableState loading;
    public final int kind;

    public WindowEffect(Window window, MutableState loading, int kind) {
        this.window = window;
        this.loading = loading;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        DisposableEffectScope effectScope = (DisposableEffectScope) scope;
        Window window = this.window;
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Window and state are read into locals, so the dispose callback acts on the same window
        // the flag was added to.
        MutableState loading = this.loading;
        return effectScope.onDispose(() -> {
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            loading.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        });
    }
}
