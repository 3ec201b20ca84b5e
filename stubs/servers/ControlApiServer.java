// Stand-in for the app's control API (the routes that ControlApi calls under its base URL): device
// registration, challenge and signed sessions, the continuity check and sync, line plays, watch
// reports, line state, the parental unlock and images, with its state in memory. A new device stays
// pending until a test activates it; the stand-in holds no permit-signing key, so the permit that it
// sends never verifies.
package servers;

import com.sun.net.httpserver.Headers;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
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

    /** A play of one content on the line. */
    private static final class Play {
        final String id = UUID.randomUUID().toString();
        final String deviceId;
        final JSONObject request;
        final long startedAt = System.currentTimeMillis();
        /** active, transferred, support_stopped, revoked or stopped. */
        String state = "active";
        /** False while the source is not released to this play yet; polls still report "active". */
        boolean ready;
        /** Polls answered not ready before the play becomes ready (one when it took over another play). */
        int waits;

        Play(String deviceId, JSONObject request) {
            this.deviceId = deviceId;
            this.request = request;
        }

        JSONObject describe() throws JSONException {
            return json("id", id, "device_id", deviceId, "content_id", request.optString("id"),
                    "kind", request.optString("kind"), "title", request.optString("title"),
                    "state", state, "ready", ready, "started_at", startedAt);
        }
    }

    /** A failed request: the status and error code of the reply, and further fields for it. */
    private static final class Refusal extends Exception {
        final int status;
        final String error;
        final JSONObject reply;

        Refusal(int status, String error) {
            this(status, error, new JSONObject());
        }

        Refusal(int status, String error, JSONObject extra) {
            super(error);
            this.status = status;
            this.error = error;
            reply = extra;
            try {
                reply.put("error", error);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** Token to [device id, expiry in ms]. */
    private final Map<String, Object[]> sessions = new HashMap<>();
    private final Map<String, Play> plays = new LinkedHashMap<>();
    /**
     * The account's progress per content id, as the sync and watch reports leave it: content_id,
     * parent_id, position_ms, duration_ms, completed, updated_at, version, and received_at (server ms).
     */
    private final Map<String, JSONObject> progress = new LinkedHashMap<>();
    private final Set<String> favorites = new LinkedHashSet<>();
    private final List<JSONObject> watchReports = new ArrayList<>();
    private final List<JSONObject> lineStates = new ArrayList<>();
    private final List<JSONObject> syncRequests = new ArrayList<>();
    private int maxConnections = 1;
    private boolean holdPlays;
    private final Set<String> unlockTokens = new HashSet<>();
    private String parentalPin;
    private int registrations;
    private int sessionsIssued;
    private int unauthorized;
    private boolean down;

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        int status = 200;
        try {
            if (down) {
                throw new Refusal(503, "service_unavailable");
            }
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(BASE.getPath() + "/")) {
                throw new Refusal(404, "not_found");
            }
            String body = StandInServer.readBody(exchange);
            String route = path.substring(BASE.getPath().length());
            if (exchange.getRequestMethod().equals("GET") && route.startsWith("/v1/images/")) {
                image(exchange, route);
                return;
            }
            reply = route(exchange.getRequestMethod(), route,
                    exchange.getRequestURI().getQuery(), body.isEmpty() ? new JSONObject() : new JSONObject(body),
                    exchange.getRequestHeaders());
        } catch (Refusal refusal) {
            status = refusal.status;
            reply = refusal.reply;
        } catch (JSONException e) {
            status = 400;
            reply = json("error", "bad_request");
        }
        if (status == 401) {
            unauthorized++;
        }
        StandInServer.sendJson(exchange, status, reply);
    }

    private JSONObject route(String method, String path, String query, JSONObject body, Headers headers)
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
        Device device = authenticate(headers.getFirst("Authorization"));
        if (method.equals("GET") && path.equals("/v2/continuity")) {
            return continuity(device, query);
        }
        if (method.equals("POST") && path.equals("/v2/continuity/sync")) {
            return sync(device, body);
        }
        if (method.equals("POST") && path.equals("/v3/line/state")) {
            return lineState(device, body);
        }
        if (method.equals("POST") && path.equals("/v3/line/play")) {
            return startPlay(device, body, headers.getFirst("X-Parental-Unlock"));
        }
        if (part.length == 4 && path.startsWith("/v3/line/play/")) {
            Play play = play(part[3]);
            if (method.equals("GET")) {
                return poll(device, play);
            }
            if (method.equals("DELETE")) {
                if (play.state.equals("active")) {
                    play.state = "stopped";
                }
                return json("ok", true, "state", play.state);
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

    /**
     * A play's report of its position. The play must still be active; the content's progress keeps
     * the report with the highest version, and a lower one is answered ok but left out.
     */
    private JSONObject watch(Device device, String playId, JSONObject report) throws Refusal, JSONException {
        Play play = play(playId);
        if (!play.state.equals("active")) {
            throw new Refusal(409, "line_in_use", json("state", play.state));
        }
        watchReports.add(new JSONObject(report.toString()).put("play_id", playId).put("device_id", device.id));
        String contentId = play.request.optString("id");
        JSONObject saved = progress.get(contentId);
        long version = report.optLong("version");
        // A live channel has no progress to resume: its reports keep the play going and nothing more.
        if (play.request.optString("kind").equals("live")) {
            return json("ok", true, "version", version);
        }
        if (saved == null || version > saved.optLong("version")) {
            long now = System.currentTimeMillis();
            progress.put(contentId, json("content_id", contentId, "parent_id", play.request.optString("parent_id"),
                    "position_ms", report.optLong("position_ms"), "duration_ms", report.optLong("duration_ms"),
                    "completed", report.optBoolean("completed"), "updated_at", now, "version", version,
                    "received_at", now));
        }
        return json("ok", true, "version", progress.get(contentId).optLong("version"));
    }

    /**
     * Starts a play. The line carries max_connections plays at once (as the app last reported it);
     * the device's own earlier plays stop, and a play of another device ends as "transferred" when
     * replace_session_id names it. Otherwise a full line is refused with line_in_use and its
     * sessions. An adult content needs a parental unlock token. The new play is active but not
     * ready: polls make it ready (see poll).
     */
    private JSONObject startPlay(Device device, JSONObject body, String unlock) throws Refusal, JSONException {
        String contentId = body.getString("id");
        if (body.optBoolean("adult") && (unlock == null || !unlockTokens.contains(unlock))) {
            throw new Refusal(403, "parental_unlock_required");
        }
        Play replaced = plays.get(body.optString("replace_session_id"));
        JSONArray sessions = new JSONArray();
        for (Play play : plays.values()) {
            if (play.state.equals("active") && !play.deviceId.equals(device.id) && play != replaced) {
                sessions.put(json("id", play.id, "device_label", labelOrId(play.deviceId),
                        "title", play.request.optString("title"), "kind", play.request.optString("kind"),
                        "started_at", play.startedAt));
            }
        }
        if (sessions.length() >= maxConnections) {
            throw new Refusal(409, "line_in_use", json("sessions", sessions));
        }
        boolean tookOver = replaced != null && replaced.state.equals("active") && !replaced.deviceId.equals(device.id);
        for (Play play : plays.values()) {
            if (play.deviceId.equals(device.id) && play.state.equals("active")) {
                play.state = "stopped";
            }
        }
        if (tookOver) {
            replaced.state = "transferred";
        }
        Play play = new Play(device.id, new JSONObject(body.toString()));
        play.waits = tookOver ? 1 : 0;
        plays.put(play.id, play);
        JSONObject saved = progress.get(contentId);
        return json("id", play.id, "state", play.state, "ready", false,
                "position_ms", saved == null ? 0L : saved.optLong("position_ms"),
                "duration_ms", saved == null ? 0L : saved.optLong("duration_ms"),
                "version", saved == null ? 0L : saved.optLong("version"),
                "progress_updated_at", saved == null ? 0L : saved.optLong("updated_at"),
                "completed", saved != null && saved.optBoolean("completed"));
    }

    /**
     * A play's state. The owner's polls of an active play make it ready: at once, or after one more
     * poll when it took over another device's play (that device's time to let go), unless a test
     * holds new plays.
     */
    private JSONObject poll(Device device, Play play) throws JSONException {
        if (play.deviceId.equals(device.id) && play.state.equals("active") && !play.ready && !holdPlays) {
            if (play.waits > 0) {
                play.waits--;
            } else {
                play.ready = true;
            }
        }
        return json("id", play.id, "state", play.state, "ready", play.ready);
    }

    /**
     * The app's line report (status, expiry, connections, categories). Answers the progress that
     * changed since its since_ms cursor, the favourites, and the new cursor.
     */
    private JSONObject lineState(Device device, JSONObject body) throws JSONException {
        lineStates.add(new JSONObject(body.toString()).put("device_id", device.id));
        maxConnections = Math.max(1, body.optInt("max_connections", maxConnections));
        return progressReply(body.optLong("since_ms"));
    }

    /**
     * The app's dirty checkpoints and favourite changes. Every checkpoint is acknowledged with its
     * revision; the account keeps the one with the latest updated_at. Answers all progress and the
     * favourites.
     */
    private JSONObject sync(Device device, JSONObject body) throws JSONException {
        syncRequests.add(new JSONObject(body.toString()).put("device_id", device.id));
        long now = System.currentTimeMillis();
        JSONArray accepted = new JSONArray();
        JSONArray checkpoints = body.optJSONArray("checkpoints");
        for (int i = 0; checkpoints != null && i < checkpoints.length(); i++) {
            JSONObject checkpoint = checkpoints.getJSONObject(i);
            String contentId = checkpoint.getString("id");
            accepted.put(json("content_id", contentId, "revision", checkpoint.optLong("revision")));
            JSONObject saved = progress.get(contentId);
            if (saved == null || checkpoint.optLong("updated_at") > saved.optLong("updated_at")) {
                progress.put(contentId, json("content_id", contentId, "parent_id", checkpoint.optString("parent_id"),
                        "position_ms", checkpoint.optLong("position_ms"), "duration_ms", checkpoint.optLong("duration_ms"),
                        "completed", checkpoint.optBoolean("completed"), "updated_at", checkpoint.optLong("updated_at"),
                        "version", saved == null ? 0L : saved.optLong("version"), "received_at", now));
            }
        }
        JSONArray changes = body.optJSONArray("favorites");
        for (int i = 0; changes != null && i < changes.length(); i++) {
            JSONObject change = changes.getJSONObject(i);
            if (change.optBoolean("saved")) {
                favorites.add(change.getString("id"));
            } else {
                favorites.remove(change.getString("id"));
            }
        }
        return progressReply(0L).put("accepted", accepted);
    }

    private JSONObject progressReply(long since) throws JSONException {
        JSONArray changed = new JSONArray();
        for (JSONObject entry : progress.values()) {
            if (entry.optLong("received_at") > since) {
                JSONObject copy = new JSONObject(entry.toString());
                copy.remove("received_at");
                changed.put(copy);
            }
        }
        return json("cursor_ms", System.currentTimeMillis(), "progress", changed,
                "favorites", new JSONArray(new ArrayList<>(favorites)));
    }

    /** GET /v1/images/{name}?width=W&height=H: a PNG of that size (1 to 1920 a side), for a live session. */
    private void image(HttpExchange exchange, String route) throws IOException {
        try {
            authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (Refusal refusal) {
            if (refusal.status == 401) {
                unauthorized++;
            }
            StandInServer.sendJson(exchange, refusal.status, json("error", refusal.error));
            return;
        }
        Map<String, String> params = StandInServer.query(exchange);
        int width = Math.max(1, Math.min(1920, parseSize(params.get("width"))));
        int height = Math.max(1, Math.min(1920, parseSize(params.get("height"))));
        StandInServer.sendBytes(exchange, 200, "image/png", Png.draw(width, height, route, 0));
    }

    private static int parseSize(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 256;
        }
    }

    private Play play(String playId) throws Refusal {
        Play play = plays.get(playId);
        if (play == null) {
            throw new Refusal(404, "play_not_found");
        }
        return play;
    }

    private String labelOrId(String deviceId) {
        Device device = devices.get(deviceId);
        return device != null ? device.label : deviceId;
    }

    private Device device(String deviceId) throws Refusal {
        Device device = devices.get(deviceId);
        if (device == null) {
            throw new Refusal(404, "device_not_found");
        }
        return device;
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

    private Play knownPlay(String playId) {
        Play play = plays.get(playId);
        if (play == null) {
            throw new IllegalArgumentException("no play " + playId);
        }
        return play;
    }

    /** Sets a play's state: active, transferred, support_stopped, revoked or stopped. */
    public synchronized void setPlayState(String playId, String state) {
        knownPlay(playId).state = state;
    }

    public synchronized String playStateOf(String playId) {
        return knownPlay(playId).state;
    }

    /** Releases the source to the play: its next poll reports ready. */
    public synchronized void makeReady(String playId) {
        knownPlay(playId).ready = true;
    }

    /** While held, polls leave new plays not ready (the app waits, then gives source_release_pending). */
    public synchronized void holdNewPlays(boolean hold) {
        holdPlays = hold;
    }

    /** Another device (named by {@code label}) plays {@code title} on the line; returns that play's id. */
    public synchronized String occupyLine(String label, String title) {
        Play play = new Play(label, json("id", "", "kind", "live", "title", title));
        play.ready = true;
        plays.put(play.id, play);
        return play.id;
    }

    /** Every play, oldest first: id, device_id, content_id, kind, title, state, ready, started_at. */
    public synchronized List<JSONObject> plays() {
        List<JSONObject> list = new ArrayList<>();
        for (Play play : plays.values()) {
            try {
                list.add(play.describe());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    /** The account's progress for the content (as the sync returns it), or null. */
    public synchronized JSONObject progressOf(String contentId) {
        JSONObject saved = progress.get(contentId);
        return saved == null ? null : json("content_id", contentId, "parent_id", saved.optString("parent_id"),
                "position_ms", saved.optLong("position_ms"), "duration_ms", saved.optLong("duration_ms"),
                "completed", saved.optBoolean("completed"), "updated_at", saved.optLong("updated_at"),
                "version", saved.optLong("version"));
    }

    /** Progress that another device left for the content; the next sync or line report hands it on. */
    public synchronized void setProgress(String contentId, String parentId, long positionMs, long durationMs,
                                         boolean completed, long updatedAt) {
        JSONObject saved = progress.get(contentId);
        long now = System.currentTimeMillis();
        progress.put(contentId, json("content_id", contentId, "parent_id", parentId, "position_ms", positionMs,
                "duration_ms", durationMs, "completed", completed, "updated_at", updatedAt,
                "version", saved == null ? 0L : saved.optLong("version"), "received_at", now));
    }

    /** The account's favourite content ids. */
    public synchronized Set<String> favorites() {
        return new LinkedHashSet<>(favorites);
    }

    /** Replaces the account's favourites, as another device would. */
    public synchronized void setFavorites(Set<String> ids) {
        favorites.clear();
        favorites.addAll(ids);
    }

    /** Line reports received (POST /v3/line/state bodies plus device_id), oldest first. */
    public synchronized List<JSONObject> lineStates() {
        return new ArrayList<>(lineStates);
    }

    /** Continuity syncs received (POST /v2/continuity/sync bodies plus device_id), oldest first. */
    public synchronized List<JSONObject> syncRequests() {
        return new ArrayList<>(syncRequests);
    }

    /** While down, every request is answered 503 service_unavailable (a retryable failure). */
    public synchronized void setDown(boolean isDown) {
        down = isDown;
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
