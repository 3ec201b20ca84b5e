/*
 * When run, it starts the system cast settings screen from the stored context and returns Unit, as
 * a Kotlin no-argument function does. invoke does the same whatever kind holds.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1: the "share with the TV" action of the player screen, which opens the system's cast
 * settings. A device without them logs and does nothing.
 */
public final class ContextLambda implements Function0 {
    public final Context context;
    public final int kind;

    public ContextLambda(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // NEW_TASK lets startActivity work from a context that isn't an Activity.
        Intent intent = new Intent("android.settings.CAST_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PlayerScreen", "no cast settings on this device", e);
        }
        return Unit.INSTANCE;
    }
}
