/*
 * Caches holders by the factory's variant, so each one is built once per owner.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * What the start keeps the app's long-lived objects in: one holder for each of the factory's
 * kinds, made on first use. MainActivity hands the owner on to its next instance when it is made
 * again (a configuration change), so the objects outlive the activity.
 */
public final class ViewModelOwner {
    public final Context context;
    private final HashMap<Integer, ViewModelHolder> holders = new HashMap<>();

    public ViewModelOwner(Context context) {
        // Keeps the application context, so holders built from it do not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so concurrent first calls for one variant still create a single holder and
     * both receive it.
     */
    public synchronized ViewModelHolder get(ViewModelFactory factory) {
        ViewModelHolder holder = holders.get(factory.variant);
        if (holder == null) {
            holder = (ViewModelHolder) factory.invoke(null);
            holders.put(factory.variant, holder);
        }
        return holder;
    }
}
