// Stand-in for the app's control API (the routes that ControlApi calls under its base URL): device
// registration, challenge and signed sessions, the continuity check, line plays, watch reports and
// the parental unlock, with its state in memory. A new device stays pending until a test activates
// it; the stand-in holds no permit-signing key, so the permit that it sends never verifies.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import static servers.StandInServer.json;

public final class ControlApiServer implements HttpHandler {
    /** The app's base URL for this API. */
    public static final URI BASE = URI.create("https://api.vistaplay.example/vistaplay/app-api");
    public static final String HOST = BASE.getHost();
    public static final long TOKEN_SECONDS = 3600;
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** A registered device. */
    private static final class Device {
        final String id;
        final String code;
        final String label;
        final PublicKey key;
        final Set<String> nonces = new HashSet<>();
        boolean active;
        boolean accountInactive;
        boolean revoked;
        String knownEtag;

        Device(String id, String code, String label, PublicKey key) {
            this.id = id;
            this.code = code;
            this.label = label;
            this.key = key;
        }
    }

    /** A failed request: the status and error code of the reply. */
    private static final class Refusal extends Exception {
        final int status;
        final String error;

        Refusal(int status, String error) {
            super(error);
            this.status = status;
            this.error = error;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** Token to [device id, expiry in ms]. */
    private final Map<String, Object[]> sessions = new HashMap<>();
    private final Map<String, String> playStates = new HashMap<>();
    private final List<JSONObject> watchReports = new ArrayList<>();
    private final Set<String> unlockTokens = new HashSet<>();
    private String parentalPin;
    private int registrations;
    private int sessionsIssued;
    private int unauthorized;

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(BASE.getPath() + "/")) {
                throw new Refusal(404, "not_found");
            }
            String body = StandInServer.readBody(exchange);
            reply = route(exchange.getRequestMethod(), path.substring(BASE.getPath().length()),
                    exchange.getRequestURI().getQuery(), body.isEmpty() ? new JSONObject() : new JSONObject(body),
                    exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Refusal refusal) {
            status = refusal.status;
            reply = json("error", refusal.error);
        } catch (JSONException e) {
            status = 400;
            reply = json("error", "bad_request");
        }
        if (status == 401) {
            unauthorized++;
        }
        StandInServer.sendJson(exchange, status, reply);
    }

    private JSONObject route(String method, String path, String query, JSONObject body, String auth)
            throws Refusal, JSONException {
        String[] part = path.substring(1).split("/");
        if (method.equals("POST") && path.equals("/v1/devices")) {
            return register(body.getString("public_key"), body.optString("label"));
        }
        if (method.equals("POST") && part.length == 4 && path.startsWith("/v1/devices/") && part[3].equals("challenge")) {
            return challenge(part[2]);
        }
        if (method.equals("POST") && path.equals("/v1/device-sessions")) {
            return openSession(body.getString("device_id"), body.getString("nonce"), body.getString("signature"));
        }
        Device device = authenticate(auth);
        if (method.equals("GET") && path.equals("/v2/continuity")) {
            return continuity(device, query);
        }
        if (part.length == 4 && path.startsWith("/v3/line/play/")) {
            if (method.equals("GET")) {
                return json("state", playState(part[3]));
            }
            if (method.equals("DELETE")) {
                playStates.put(part[3], "stopped");
                return json("ok", true);
            }
        }
        if (method.equals("POST") && part.length == 4 && path.startsWith("/v3/line/watch/")) {
            return watch(device, part[3], body);
        }
        if (method.equals("POST") && path.equals("/v1/parental/unlock")) {
            if (parentalPin == null || !parentalPin.equals(body.optString("pin"))) {
                throw new Refusal(403, "parental_invalid");
            }
            String token = randomToken();
            unlockTokens.add(token);
            return json("unlock_token", token);
        }
        throw new Refusal(404, "not_found");
    }

    private JSONObject register(String publicKey, String label) throws Refusal {
        PublicKey key;
        try {
            key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal(400, "invalid_public_key");
        }
        String code;
        do {
            StringBuilder letters = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                letters.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
            }
            code = letters.toString();
        } while (deviceIdForCode(code) != null);
        Device device = new Device(UUID.randomUUID().toString(), code, label, key);
        devices.put(device.id, device);
        registrations++;
        return json("device_id", device.id, "code", device.code);
    }

    private JSONObject challenge(String deviceId) throws Refusal {
        String nonce = randomToken();
        device(deviceId).nonces.add(nonce);
        return json("nonce", nonce);
    }

    private JSONObject openSession(String deviceId, String nonce, String signature) throws Refusal {
        Device device = device(deviceId);
        if (!device.nonces.remove(nonce)) {
            throw new Refusal(401, "invalid_nonce");
        }
        boolean valid;
        try {
            Signature check = Signature.getInstance("SHA256withECDSA");
            check.initVerify(device.key);
            check.update((deviceId + ":" + nonce).getBytes(StandardCharsets.UTF_8));
            valid = check.verify(Base64.getDecoder().decode(signature));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            valid = false;
        }
        if (!valid) {
            throw new Refusal(401, "invalid_signature");
        }
        String token = randomToken();
        sessions.put(token, new Object[]{deviceId, System.currentTimeMillis() + TOKEN_SECONDS * 1000});
        sessionsIssued++;
        return json("token", token, "expires_in", TOKEN_SECONDS);
    }

    /** The device behind a live Bearer token, refused when the device may not use the API. */
    private Device authenticate(String auth) throws Refusal {
        Object[] session = auth == null || !auth.startsWith("Bearer ") ? null : sessions.get(auth.substring(7));
        Device device = session == null ? null : devices.get((String) session[0]);
        if (device == null || System.currentTimeMillis() >= (Long) session[1]) {
            throw new Refusal(401, "session_invalid");
        }
        if (device.revoked) {
            throw new Refusal(403, "device_revoked");
        }
        if (!device.active) {
            throw new Refusal(403, "device_pending");
        }
        if (device.accountInactive) {
            throw new Refusal(403, "account_inactive");
        }
        return device;
    }

    /**
     * Answers unchanged for the etag that a test registered. Any other permit would need a
     * signature that only the real service can make, so the one sent carries none and the app
     * refuses it.
     */
    private JSONObject continuity(Device device, String query) {
        String known = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("known=")) {
                known = pair.substring(6);
            }
        }
        if (known != null && known.equals(device.knownEtag)) {
            return json("unchanged", true);
        }
        String payload = json("device_id", device.id).toString();
        return json("payload", Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8)),
                "signature", "");
    }

    private JSONObject watch(Device device, String playId, JSONObject report) throws Refusal, JSONException {
        if (!playState(playId).equals("active")) {
            throw new Refusal(409, "line_in_use");
        }
        watchReports.add(new JSONObject(report.toString()).put("play_id", playId).put("device_id", device.id));
        return json("ok", true);
    }

    private Device device(String deviceId) throws Refusal {
        Device device = devices.get(deviceId);
        if (device == null) {
            throw new Refusal(404, "device_not_found");
        }
        return device;
    }

    private String playState(String playId) {
        String state = playStates.get(playId);
        return state == null ? "active" : state;
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // Calls for tests (not HTTP). An unknown device id throws IllegalArgumentException.

    private Device known(String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null) {
            throw new IllegalArgumentException("no device " + deviceId);
        }
        return device;
    }

    /** Ids of the registered devices, oldest first. */
    public synchronized List<String> deviceIds() {
        return new ArrayList<>(devices.keySet());
    }

    /** The id of the device registered with this pairing code, or null. */
    public synchronized String deviceIdForCode(String code) {
        for (Device device : devices.values()) {
            if (device.code.equals(code)) {
                return device.id;
            }
        }
        return null;
    }

    public synchronized String labelOf(String deviceId) {
        return known(deviceId).label;
    }

    /** Ends the device's pending state (the purchase). */
    public synchronized void activate(String deviceId) {
        known(deviceId).active = true;
    }

    public synchronized void setAccountActive(String deviceId, boolean active) {
        known(deviceId).accountInactive = !active;
    }

    public synchronized void revoke(String deviceId) {
        known(deviceId).revoked = true;
    }

    /** Forgets the device and its sessions: its next challenge gets device_not_found. */
    public synchronized void forget(String deviceId) {
        devices.remove(deviceId);
        sessions.values().removeIf(session -> session[0].equals(deviceId));
    }

    /** Every issued token becomes invalid; the next authenticated call gets 401. */
    public synchronized void expireAllTokens() {
        sessions.clear();
    }

    /** The permit etag that the device holds from the test's own call; it is then answered unchanged. */
    public synchronized void setKnownEtag(String deviceId, String etag) {
        known(deviceId).knownEtag = etag;
    }

    /** Sets a play's state, as GET /v3/line/play/{id} reports it ("active" until set). */
    public synchronized void setPlayState(String playId, String state) {
        playStates.put(playId, state);
    }

    public synchronized String playStateOf(String playId) {
        return playState(playId);
    }

    /** The PIN that the parental unlock accepts; null (the start) accepts none. */
    public synchronized void setParentalPin(String pin) {
        parentalPin = pin;
    }

    public synchronized boolean isUnlockToken(String token) {
        return unlockTokens.contains(token);
    }

    public synchronized int registrations() {
        return registrations;
    }

    public synchronized int sessionsIssued() {
        return sessionsIssued;
    }

    /** How many 401 replies were sent. */
    public synchronized int unauthorizedReplies() {
        return unauthorized;
    }

    /** Accepted watch reports, oldest first: the request body plus play_id and device_id. */
    public synchronized List<JSONObject> watchReports() {
        return new ArrayList<>(watchReports);
    }
}
