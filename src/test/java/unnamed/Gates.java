package unnamed;

import org.json.JSONObject;

import servers.StandInServer;

/**
 * The test side of the gates: activates the device on the control-API stand-in and places a
 * permit payload in the app's ContinuityStore, telling the stand-in its etag, as only a test may.
 * The app itself never gets a permit that verifies.
 */
public final class Gates {

    public static final String ETAG = "etag-test";

    private Gates() {
    }

    public static JSONObject open(ControlApi api, StandInServer server) throws Exception {
        api.ensureSession();
        String deviceId = api.prefs.getString("id", null);
        server.controlApi.activate(deviceId);
        server.controlApi.setKnownEtag(deviceId, ETAG);
        JSONObject permit = new JSONObject().put("v", 2).put("device_id", deviceId).put("scope", api.getWatchScope()).put("etag", ETAG);
        synchronized (api.jsonStore) {
            api.jsonStore.cachedPermit = permit;
            api.jsonStore.permitLoaded = true;
        }
        return permit;
    }
}
