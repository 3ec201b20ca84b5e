/*
 * Callback that performs a stored app launch when invoked with a ResourceScope. It passes the
 * captured context, resolve info, boxed flag and label to AppLauncher.launch, together with a
 * TimeoutOption built from the stored timeout. It then closes the scope and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppLaunchTask implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean flag;
    public final String label;
    public final long timeout;

    public AppLaunchTask(Context context, ResolveInfo resolveInfo, boolean flag, String label, long timeout) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.flag = flag;
        this.label = label;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a ResourceScope; any other type throws ClassCastException before
        // anything is launched.
        ResourceScope scope = (ResourceScope) p1;

        AppLauncher launcher = AppLauncher.INSTANCE;
        Context ctx = this.context;
        ResolveInfo info = this.resolveInfo;
        Boolean flag = Boolean.valueOf(this.flag);
        String label = this.label;
        TimeoutOption option = new TimeoutOption(this.timeout);

        launcher.launch(ctx, info, flag, label, option);

        // The scope is closed only after launch returns normally; if launch throws, this line is
        // not reached.
        scope.close();
        return Unit.INSTANCE;
    }
}
