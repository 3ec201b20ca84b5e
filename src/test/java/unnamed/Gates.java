package unnamed;

import org.json.JSONObject;

import servers.ProviderServer;
import servers.StandInServer;

/**
 * The test side of the gates: activates the device on the control-API stand-in and places a
 * permit payload in the app's ContinuityStore, telling the stand-in its etag, as only a test may.
 * The permit carries the provider's settings (origin, credentials, namespace, TMDb key), and the
 * provider's line is made active by its own admin call. The app itself never gets a permit that
 * verifies.
 */
public final class Gates {

    public static final String ETAG = "etag-test";
    public static final String TMDB_KEY = "tmdb-test-key";

    private Gates() {
    }

    public static JSONObject open(ControlApi api, StandInServer server) throws Exception {
        api.ensureSession();
        String deviceId = api.prefs.getString("id", null);
        server.controlApi.activate(deviceId);
        server.controlApi.setKnownEtag(deviceId, ETAG);
        JSONObject permit = new JSONObject().put("v", 2).put("device_id", deviceId).put("scope", api.getWatchScope()).put("etag", ETAG)
                .put("origin", ProviderServer.ORIGIN).put("username", server.provider.username()).put("password", server.provider.password())
                .put("namespace", server.provider.username() + ".").put("tmdb_key", TMDB_KEY);
        server.provider.activateLine(30);
        server.tmdb.setApiKey(TMDB_KEY);
        synchronized (api.jsonStore) {
            api.jsonStore.cachedPermit = permit;
            api.jsonStore.permitLoaded = true;
        }
        return permit;
    }
}
