/*
 * Builds its value once in the constructor from the owner's context, choosing the type by kind.
 */
package unnamed;

/** One of the app's long-lived objects: kind 0 holds the control client, kind 1 the updater. */
public final class ViewModelHolder {
    public final ViewModelOwner owner;
    public final int kind;
    public final Object value;

    public ViewModelHolder(ViewModelOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        // Any kind other than 0, not just 1, makes an AppUpdater.
        this.value = kind == 0 ? new ControlApi(owner.context) : new AppUpdater(owner.context);
    }
}
