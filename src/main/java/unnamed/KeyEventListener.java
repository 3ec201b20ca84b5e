/*
 * Passes each key event from an Android view to a Kotlin function kept in a Compose State, reading
 * the State on every key so the newest function runs; that function's Boolean result is returned
 * to the view as whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class KeyEventListener implements View.OnKeyListener {
    public final int variant;
    public final State stateHolder;

    public KeyEventListener(State stateHolder, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Function1 handler;
        // Every variant value takes the same path: read the handler, then null-check the event.
        switch (this.variant) {
            case 0:
                handler = (Function1) this.stateHolder.getValue();
                keyEvent.getClass();
                break;
            default:
                handler = (Function1) this.stateHolder.getValue();
                keyEvent.getClass();
                break;
        }
        return ((Boolean) handler.invoke(keyEvent)).booleanValue();
    }
}
