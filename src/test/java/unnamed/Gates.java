package unnamed;

import org.json.JSONObject;

import servers.ProviderServer;
import servers.StandInServer;

/**
 * The test side of the gates: activates the device on the control-API stand-in and places a
 * permit payload in the app's ContinuityStore, telling the stand-in its etag, as only a test may.
 * The permit carries the provider's settings that the catalogue client reads. The app itself
 * never gets a permit that verifies, and the provider line stays expired until activateLine.
 */
public final class Gates {

    public static final String ETAG = "etag-test";
    public static final String TMDB_KEY = "tmdb-test";
    public static final String NAMESPACE = "line7.";

    private Gates() {
    }

    public static JSONObject open(ControlApi api, StandInServer server) throws Exception {
        // ensureSession must run first, because the device id is read back from the preferences
        // under "id".
        api.ensureSession();
        String deviceId = api.prefs.getString("id", null);
        server.controlApi.activate(deviceId);
        server.controlApi.setKnownEtag(deviceId, ETAG);
        server.tmdb.setApiKey(TMDB_KEY);
        JSONObject permit = new JSONObject().put("v", 2).put("device_id", deviceId).put("scope", api.getWatchScope()).put("etag", ETAG)
                .put("origin", ProviderServer.ORIGIN).put("username", server.provider.username()).put("password", server.provider.password())
                .put("namespace", NAMESPACE).put("tmdb_key", TMDB_KEY);
        // Both fields are written under the store's lock, so code that locks the same object sees
        // the permit and the loaded flag change together.
        synchronized (api.jsonStore) {
            api.jsonStore.cachedPermit = permit;
            api.jsonStore.permitLoaded = true;
        }
        return permit;
    }

    /** Opens the gates and makes the provider line active for 30 days. */
    public static JSONObject openWithActiveLine(ControlApi api, StandInServer server) throws Exception {
        server.provider.activateLine(30);
        return open(api, server);
    }
}
