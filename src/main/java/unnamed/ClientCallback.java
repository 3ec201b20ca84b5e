/*
 * get switches on kind on every call. Kind 0 reads the "id" entry of api.prefs, with an empty
 * default. Kind 1 asks for the watch scope. Kind 2, or any other unmatched value, gets serverTime.
 */
package unnamed;

/**
 * What ContinuityStore asks the control client for: kind 0 the device id, 1 the watch scope that
 * permits and cached values are bound to, 2 the server clock.
 */
public final class ClientCallback {

    public final ControlApi api;
    public final int kind;

    public ClientCallback(ControlApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    public final Object get() {
        switch (kind) {
            case 0:
                return api.prefs.getString("id", "");
            case 1:
                return api.getWatchScope();
            default:
                return api.serverTime();
        }
    }
}
