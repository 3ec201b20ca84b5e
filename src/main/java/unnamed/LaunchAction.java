/*
 * A click callback that starts an activity from whatever context it was given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 24: opens the app that the intent launches; nothing happens when the app is absent.
 */
public final class LaunchAction implements Function0<Unit> {

    public final int kind;
    public final Intent intent;
    public final Context context;

    public LaunchAction(int kind, Intent intent, Context context) {
        this.kind = kind;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public Unit invoke() {
        if (intent != null) {
            // The intent is copied, so the stored intent never gains the flag. NEW_TASK is needed
            // whenever context is not an activity.
            context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
