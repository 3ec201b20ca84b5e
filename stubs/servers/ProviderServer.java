// Stand-in for the IPTV provider (an Xtream-style panel) at https://provider.example, serving the
// catalogue file: player_api.php, the M3U playlist, live/film/episode streams, timeshift and images.
//
// The app takes the provider's address and the line's credentials from the continuity permit that a
// test places. The keys that this stand-in needs there:
//   origin    "https://provider.example" (ORIGIN)
//   username  the catalogue file's "username" (username())
//   password  the catalogue file's "password" (password())
//   namespace a prefix for content ids ending in '.', such as "line7." (ids become line7.live:101)
// and the app also reads: scope, revision or source_fingerprint, no_adult, recommendations,
// https_hosts (hosts besides the origin's that may be upgraded to https), tmdb_key (equal to the key
// given to TmdbServer.setApiKey), parental_salt and parental_digest.
//
// The line starts expired (status "Expired", exp_date in the past) and the panel lists nothing and
// streams nothing until a test's own call activateLine(days); setDown(true) makes every request fail.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static servers.StandInServer.json;

/**
 * Answers HTTP requests from the catalogue JSON given to the constructor. Every request is logged
 * for requests() before anything else, so even the 503 answers given while setDown(true) holds
 * appear there. Paths are decoded with '+' kept literal and then routed to player_api.php, the
 * playlist (get.php, or the /playlist path while servePlaylistPath allows it), images, timeshift,
 * or live/movie/series streams, and a JSONException becomes a 500. Lists, playlists and streams
 * need the right credentials and a line for which lineActive() holds. That needs both
 * activateLine's flag and an expiry still in the future, so a test must call activateLine first.
 * Streams served through sendMedia are counted in the streaming counter while they are sent, and
 * userInfo reports that count as active_cons.
 */
public final class ProviderServer implements HttpHandler {
    public static final String HOST = "provider.example";
    public static final String ORIGIN = "https://" + HOST;
    /** The panel's time zone: programme times and timeshift starts are written in it. */
    public static final ZoneId ZONE = ZoneId.of("Europe/Lisbon");
    private static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHIFT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");
    private static final Pattern ADULT = Pattern.compile("(?i)adult|xxx|18\\+");
    private static final Pattern MEDIA = Pattern.compile("([0-9]{1,20})\\.([A-Za-z0-9]{1,8})");

    private final JSONObject data;
    private final String username;
    private final String password;
    private final long createdAt = System.currentTimeMillis() / 1000 - 400 * 86400L;
    private final AtomicInteger streaming = new AtomicInteger();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean active;
    private volatile long expiresAt = System.currentTimeMillis() / 1000 - 3 * 86400L;
    private volatile boolean down;
    private volatile boolean playlistPath = true;

    public ProviderServer(JSONObject catalogue) {
        data = catalogue;
        username = catalogue.optString("username");
        password = catalogue.optString("password");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + raw + (query == null ? "" : "?" + query));
        if (down) {
            StandInServer.sendBytes(exchange, 503, "text/plain", "Service Unavailable".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> path = new ArrayList<>();
        for (String segment : raw.substring(1).split("/", -1)) {
            path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        Map<String, String> params = StandInServer.query(exchange);
        try {
            String first = path.get(0);
            if (first.equals("player_api.php")) {
                playerApi(exchange, params);
            } else if (first.equals("get.php")) {
                playlist(exchange, params.get("username"), params.get("password"), params.get("type"));
            } else if (first.equals("playlist") && path.size() == 4 && playlistPath) {
                playlist(exchange, path.get(1), path.get(2), path.get(3));
            } else if (first.equals("images") && path.size() == 2) {
                image(exchange, path.get(1));
            } else if (first.equals("timeshift") && path.size() == 6) {
                timeshift(exchange, path);
            } else if (Arrays.asList("live", "movie", "series").contains(first) && path.size() == 4) {
                stream(exchange, first, path);
            } else {
                StandInServer.sendBytes(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (JSONException e) {
            StandInServer.sendBytes(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // player_api.php

    private void playerApi(HttpExchange exchange, Map<String, String> params) throws IOException, JSONException {
        if (!signedIn(params.get("username"), params.get("password"))) {
            sendJson(exchange, json("user_info", json("auth", 0)).toString());
            return;
        }
        String action = params.getOrDefault("action", "");
        if (action.isEmpty()) {
            sendJson(exchange, json("user_info", userInfo(), "server_info", serverInfo()).toString());
            return;
        }
        if (!lineActive()) {
            // An expired line gets its account back instead of any list.
            sendJson(exchange, json("user_info", userInfo()).toString());
            return;
        }
        String category = params.get("category_id");
        Object reply;
        switch (action) {
            case "get_live_categories":
                reply = categories("live_categories");
                break;
            case "get_vod_categories":
                reply = categories("vod_categories");
                break;
            case "get_series_categories":
                reply = categories("series_categories");
                break;
            case "get_live_streams":
                reply = liveStreams(category);
                break;
            case "get_vod_streams":
                reply = vodStreams(category);
                break;
            case "get_series":
                reply = seriesList(category);
                break;
            case "get_vod_info":
                reply = vodInfo(params.get("vod_id"));
                break;
            case "get_series_info":
                reply = seriesInfo(params.get("series_id"));
                break;
            case "get_short_epg":
                reply = epg(params.get("stream_id"), false, parseInt(params.get("limit"), 4));
                break;
            case "get_simple_data_table":
                reply = epg(params.get("stream_id"), true, Integer.MAX_VALUE);
                break;
            default:
                reply = new JSONArray();
        }
        sendJson(exchange, reply.toString());
    }

    private JSONObject userInfo() throws JSONException {
        return json("username", username, "password", password, "message", "", "auth", 1,
                "status", lineActive() ? "Active" : "Expired", "exp_date", String.valueOf(expiresAt),
                "is_trial", "0", "active_cons", String.valueOf(streaming.get()), "created_at", String.valueOf(createdAt),
                "max_connections", String.valueOf(data.optInt("max_connections", 1)),
                "allowed_output_formats", new JSONArray().put("m3u8").put("ts"));
    }

    private JSONObject serverInfo() throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        return json("url", HOST, "port", "80", "https_port", "443", "server_protocol", "https", "rtmp_port", "8880",
                "timezone", ZONE.getId(), "timestamp_now", now,
                "time_now", EPG_TIME.format(Instant.ofEpochSecond(now).atZone(ZONE)));
    }

    private JSONArray categories(String key) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray source = data.getJSONArray(key);
        for (int i = 0; i < source.length(); i++) {
            JSONObject category = source.getJSONObject(i);
            list.put(json("category_id", category.getString("category_id"),
                    "category_name", category.getString("category_name"), "parent_id", 0));
        }
        return list;
    }

    private JSONArray liveStreams(String category) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray source = data.getJSONArray("live");
        for (int i = 0; i < source.length(); i++) {
            JSONObject channel = source.getJSONObject(i);
            if (category != null && !category.equals(channel.getString("category_id"))) {
                continue;
            }
            list.put(json("num", i + 1, "name", channel.getString("name"), "stream_type", "live",
                    "stream_id", channel.getInt("stream_id"), "stream_icon", imageUrl(channel.optString("stream_icon")),
                    "epg_channel_id", channel.optString("epg_channel_id"), "added", String.valueOf(createdAt),
                    "is_adult", adultCategory("live_categories", channel.getString("category_id")) ? "1" : "0",
                    "category_id", channel.getString("category_id"),
                    "category_ids", new JSONArray().put(Integer.parseInt(channel.getString("category_id"))),
                    "custom_sid", "", "tv_archive", channel.optInt("tv_archive"), "direct_source", "",
                    "tv_archive_duration", channel.optInt("tv_archive_duration")));
        }
        return list;
    }

    private JSONArray vodStreams(String category) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray source = data.getJSONArray("vod");
        for (int i = 0; i < source.length(); i++) {
            JSONObject film = source.getJSONObject(i);
            if (category != null && !category.equals(film.getString("category_id"))) {
                continue;
            }
            list.put(json("num", i + 1, "name", film.getString("name"), "title", film.getString("name"),
                    "year", film.optString("year"), "stream_type", "movie", "stream_id", film.getInt("stream_id"),
                    "stream_icon", imageUrl(film.optString("stream_icon")), "rating", film.optString("rating"),
                    "rating_5based", rating5(film.optString("rating")), "genre", film.optString("genre"),
                    "added", film.optString("added"),
                    "is_adult", adultCategory("vod_categories", film.getString("category_id")) ? "1" : "0",
                    "category_id", film.getString("category_id"),
                    "category_ids", new JSONArray().put(Integer.parseInt(film.getString("category_id"))),
                    "container_extension", film.getString("container_extension"), "custom_sid", "",
                    "direct_source", "", "tmdb", film.optString("tmdb_id")));
        }
        return list;
    }

    private JSONArray seriesList(String category) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray source = data.getJSONArray("series");
        for (int i = 0; i < source.length(); i++) {
            JSONObject series = source.getJSONObject(i);
            if (category != null && !category.equals(series.getString("category_id"))) {
                continue;
            }
            list.put(seriesFields(series).put("num", i + 1).put("series_id", series.getInt("series_id")));
        }
        return list;
    }

    private JSONObject seriesFields(JSONObject series) throws JSONException {
        return json("name", series.getString("name"), "title", series.getString("name"), "year", series.optString("year"),
                "cover", imageUrl(series.optString("cover")), "plot", series.optString("plot"),
                "cast", series.optString("cast"), "director", series.optString("director"), "genre", series.optString("genre"),
                "releaseDate", series.optString("year") + "-01-01", "last_modified", series.optString("last_modified"),
                "rating", series.optString("rating"), "rating_5based", rating5(series.optString("rating")),
                "backdrop_path", new JSONArray(), "youtube_trailer", "", "episode_run_time", "45",
                "category_id", series.getString("category_id"),
                "category_ids", new JSONArray().put(Integer.parseInt(series.getString("category_id"))),
                "tmdb", series.optString("tmdb"));
    }

    /** An unknown id gets an empty list, as the panel answers it. */
    private Object vodInfo(String id) throws JSONException {
        JSONObject film = find("vod", "stream_id", id);
        if (film == null) {
            return new JSONArray();
        }
        int seconds = film.optInt("duration_secs");
        JSONObject info = json("tmdb_id", film.optString("tmdb_id"), "name", film.getString("name"),
                "o_name", film.getString("name"), "cover_big", imageUrl(film.optString("stream_icon")),
                "movie_image", imageUrl(film.optString("stream_icon")), "releasedate", film.optString("year"),
                "youtube_trailer", "", "director", film.optString("director"), "actors", film.optString("cast"),
                "cast", film.optString("cast"), "description", film.optString("plot"), "plot", film.optString("plot"),
                "age", "", "country", "Portugal", "genre", film.optString("genre"), "backdrop_path", new JSONArray(),
                "duration_secs", seconds, "duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                "rating", film.optString("rating"));
        JSONObject movie = json("stream_id", film.getInt("stream_id"), "name", film.getString("name"),
                "title", film.getString("name"), "year", film.optString("year"), "added", film.optString("added"),
                "category_id", film.getString("category_id"),
                "category_ids", new JSONArray().put(Integer.parseInt(film.getString("category_id"))),
                "container_extension", film.getString("container_extension"), "custom_sid", "", "direct_source", "");
        return json("info", info, "movie_data", movie);
    }

    private Object seriesInfo(String id) throws JSONException {
        JSONObject series = find("series", "series_id", id);
        if (series == null) {
            return new JSONArray();
        }
        JSONObject seasons = series.getJSONObject("seasons");
        JSONArray seasonList = new JSONArray();
        JSONObject episodes = new JSONObject();
        for (Iterator<String> it = seasons.keys(); it.hasNext(); ) {
            String season = it.next();
            JSONArray source = seasons.getJSONArray(season);
            JSONArray list = new JSONArray();
            for (int i = 0; i < source.length(); i++) {
                JSONArray episode = source.getJSONArray(i);
                int seconds = episode.getInt(3);
                String title = String.format("%s - S%02dE%02d - %s", series.getString("name"),
                        Integer.parseInt(season), i + 1, episode.getString(1));
                list.put(json("id", String.valueOf(episode.getInt(0)), "episode_num", i + 1, "title", title,
                        "container_extension", "mp4",
                        "info", json("plot", episode.getString(2), "duration_secs", seconds,
                                "duration", String.format("00:%02d:%02d", seconds / 60, seconds % 60),
                                "movie_image", imageUrl(series.optString("cover")), "rating", series.optString("rating"),
                                "season", Integer.parseInt(season)),
                        "custom_sid", "", "added", series.optString("last_modified"),
                        "season", Integer.parseInt(season), "direct_source", ""));
            }
            episodes.put(season, list);
            seasonList.put(json("season_number", Integer.parseInt(season), "name", "Temporada " + season,
                    "episode_count", source.length(), "cover", imageUrl(series.optString("cover")), "air_date", ""));
        }
        return json("seasons", seasonList, "info", seriesFields(series), "episodes", episodes);
    }

    // Programme listings

    /**
     * The channel's programmes, repeated back to back from local midnight three days ago until a
     * day from now, so that the listings hold past and future entries whatever the time.
     */
    private JSONObject epg(String streamId, boolean table, int limit) throws JSONException {
        JSONObject channel = find("live", "stream_id", streamId);
        JSONArray listings = new JSONArray();
        if (channel == null || channel.optString("epg_channel_id").isEmpty()) {
            return json("epg_listings", listings);
        }
        long now = System.currentTimeMillis() / 1000;
        long archiveFrom = now - channel.optInt("tv_archive_duration") * 86400L;
        boolean archive = channel.optInt("tv_archive") == 1;
        JSONArray programmes = channel.getJSONArray("programmes");
        long start = Instant.ofEpochSecond(now).atZone(ZONE).toLocalDate().minusDays(3).atStartOfDay(ZONE).toEpochSecond();
        Base64.Encoder base64 = Base64.getEncoder();
        for (int i = 0; start < now + 86400 && listings.length() < limit; i++) {
            JSONArray programme = programmes.getJSONArray(i % programmes.length());
            long stop = start + programme.getInt(2) * 60L;
            if (table || stop > now) {
                JSONObject entry = json("id", streamId + start, "epg_id", streamId,
                        "title", base64.encodeToString(programme.getString(0).getBytes(StandardCharsets.UTF_8)),
                        "lang", "pt", "start", EPG_TIME.format(Instant.ofEpochSecond(start).atZone(ZONE)),
                        "end", EPG_TIME.format(Instant.ofEpochSecond(stop).atZone(ZONE)),
                        "description", base64.encodeToString(programme.getString(1).getBytes(StandardCharsets.UTF_8)),
                        "channel_id", channel.getString("epg_channel_id"),
                        "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop));
                if (table) {
                    entry.put("now_playing", start <= now && now < stop ? 1 : 0)
                            .put("has_archive", archive && stop < now && start >= archiveFrom ? 1 : 0);
                }
                listings.put(entry);
            }
            start = stop;
        }
        return json("epg_listings", listings);
    }

    // Playlist, streams and images

    private void playlist(HttpExchange exchange, String user, String pass, String type) throws IOException, JSONException {
        if (!signedIn(user, pass) || !("m3u_plus".equals(type) || "m3u".equals(type))) {
            StandInServer.sendBytes(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        if (!lineActive()) {
            StandInServer.sendBytes(exchange, 403, "text/plain", new byte[0]);
            return;
        }
        boolean plus = type.equals("m3u_plus");
        // The panel writes plain http addresses; the app moves them to https for the origin's host.
        String base = "http://" + HOST;
        String credentials = "/" + encode(username) + "/" + encode(password) + "/";
        StringBuilder text = new StringBuilder("#EXTM3U\n");
        JSONArray live = data.getJSONArray("live");
        for (int i = 0; i < live.length(); i++) {
            JSONObject channel = live.getJSONObject(i);
            entry(text, plus, channel.optString("epg_channel_id"), channel.getString("name"), channel.optString("stream_icon"),
                    categoryName("live_categories", channel.getString("category_id")),
                    base + "/live" + credentials + channel.getInt("stream_id") + ".ts");
        }
        JSONArray vod = data.getJSONArray("vod");
        for (int i = 0; i < vod.length(); i++) {
            JSONObject film = vod.getJSONObject(i);
            entry(text, plus, "", film.getString("name"), film.optString("stream_icon"),
                    categoryName("vod_categories", film.getString("category_id")),
                    base + "/movie" + credentials + film.getInt("stream_id") + "." + film.getString("container_extension"));
        }
        JSONArray series = data.getJSONArray("series");
        for (int i = 0; i < series.length(); i++) {
            JSONObject show = series.getJSONObject(i);
            JSONObject seasons = show.getJSONObject("seasons");
            for (Iterator<String> it = seasons.keys(); it.hasNext(); ) {
                String season = it.next();
                JSONArray episodes = seasons.getJSONArray(season);
                for (int e = 0; e < episodes.length(); e++) {
                    entry(text, plus, "", String.format("%s S%02d E%02d", show.getString("name"), Integer.parseInt(season), e + 1),
                            show.optString("cover"), categoryName("series_categories", show.getString("category_id")),
                            base + "/series" + credentials + episodes.getJSONArray(e).getInt(0) + ".mp4");
                }
            }
        }
        StandInServer.sendBytes(exchange, 200, "audio/x-mpegurl", text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void entry(StringBuilder text, boolean plus, String id, String name, String logo, String group, String url) {
        text.append("#EXTINF:-1");
        if (plus) {
            text.append(" tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"")
                    .append(imageUrl(logo)).append("\" group-title=\"").append(group).append('"');
        }
        text.append(',').append(name).append('\n').append(url).append('\n');
    }

    /** /live|movie|series/{user}/{pass}/{id}.{ext}: the id must be one of that kind, with its extension. */
    private void stream(HttpExchange exchange, String kind, List<String> path) throws IOException, JSONException {
        Matcher media = MEDIA.matcher(path.get(3));
        if (!streamAllowed(exchange, path.get(1), path.get(2))) {
            return;
        }
        String extension = null;
        long seconds = 0;
        if (media.matches() && kind.equals("live")) {
            extension = find("live", "stream_id", media.group(1)) != null ? "ts" : null;
        } else if (media.matches() && kind.equals("movie")) {
            JSONObject film = find("vod", "stream_id", media.group(1));
            extension = film != null ? film.getString("container_extension") : null;
            seconds = film != null ? film.optLong("duration_secs") : 0;
        } else if (media.matches()) {
            seconds = episodeSeconds(media.group(1));
            extension = seconds >= 0 ? "mp4" : null;
        }
        if (extension == null || !extension.equals(media.group(2))) {
            StandInServer.sendBytes(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        sendMedia(exchange, extension, kind + " " + media.group(1), seconds);
    }

    /**
     * /timeshift/{user}/{pass}/{minutes}/{yyyy-MM-dd:HH-mm}/{id}.ts: the channel must keep an
     * archive, and the start must lie in the past inside it.
     */
    private void timeshift(HttpExchange exchange, List<String> path) throws IOException, JSONException {
        if (!streamAllowed(exchange, path.get(1), path.get(2))) {
            return;
        }
        Matcher media = MEDIA.matcher(path.get(5));
        JSONObject channel = media.matches() && media.group(2).equals("ts") ? find("live", "stream_id", media.group(1)) : null;
        long start;
        try {
            start = LocalDateTime.parse(path.get(4), SHIFT_TIME).atZone(ZONE).toEpochSecond();
        } catch (DateTimeParseException e) {
            channel = null;
            start = 0;
        }
        long now = System.currentTimeMillis() / 1000;
        if (channel == null || channel.optInt("tv_archive") != 1 || parseInt(path.get(3), 0) < 1 || start >= now
                || start < now - channel.optInt("tv_archive_duration") * 86400L - 60) {
            StandInServer.sendBytes(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        sendMedia(exchange, "ts", "timeshift " + media.group(1) + " " + path.get(4) + " " + path.get(3), parseInt(path.get(3), 0) * 60L);
    }

    /** Refuses a stream with 401 for wrong credentials and 403 for a line that is not active. */
    private boolean streamAllowed(HttpExchange exchange, String user, String pass) throws IOException {
        if (!signedIn(user, pass)) {
            StandInServer.sendBytes(exchange, 401, "text/plain", new byte[0]);
            return false;
        }
        if (!lineActive()) {
            StandInServer.sendBytes(exchange, 403, "text/plain", new byte[0]);
            return false;
        }
        return true;
    }

    /**
     * A short media body whose first bytes are those of its container; honours a Range request. A
     * film, an episode or a programme gives its playing time in X-Content-Duration (milliseconds);
     * a live channel has none.
     */
    private void sendMedia(HttpExchange exchange, String extension, String label, long seconds) throws IOException {
        byte[] body = media(extension, label);
        String type = extension.equals("ts") ? "video/mp2t" : extension.equals("mkv") ? "video/x-matroska" : "video/mp4";
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (seconds > 0) {
            exchange.getResponseHeaders().set("X-Content-Duration", String.valueOf(seconds * 1000L));
        }
        Matcher range = Pattern.compile("bytes=([0-9]+)-([0-9]*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        int status = 200;
        if (range.matches()) {
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(range.group(2)));
            if (from >= body.length || from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                StandInServer.sendBytes(exchange, 416, type, new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            body = Arrays.copyOfRange(body, from, to + 1);
            status = 206;
        }
        streaming.incrementAndGet();
        try {
            StandInServer.sendBytes(exchange, status, type, body);
        } finally {
            streaming.decrementAndGet();
        }
    }

    static byte[] media(String extension, String label) {
        byte[] text = ("stand-in " + label).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (extension.equals("ts")) {
            // Null packets (PID 0x1FFF), the first one carrying the label.
            for (int p = 0; p < 64; p++) {
                byte[] packet = new byte[188];
                Arrays.fill(packet, (byte) 0xFF);
                packet[0] = 0x47;
                packet[1] = 0x1F;
                packet[2] = (byte) 0xFF;
                packet[3] = (byte) (0x10 | (p & 0x0F));
                if (p == 0) {
                    System.arraycopy(text, 0, packet, 4, Math.min(text.length, 184));
                }
                out.writeBytes(packet);
            }
        } else if (extension.equals("mkv")) {
            // The EBML header (DocType matroska), then a Void element holding the label.
            out.writeBytes(new byte[]{0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x93, 0x42, (byte) 0x82, (byte) 0x88});
            out.writeBytes("matroska".getBytes(StandardCharsets.US_ASCII));
            out.writeBytes(new byte[]{0x42, (byte) 0x87, (byte) 0x81, 0x04, 0x42, (byte) 0x85, (byte) 0x81, 0x02});
            byte[] padding = Arrays.copyOf(text, 8192);
            out.writeBytes(new byte[]{(byte) 0xEC, (byte) (0x40 | padding.length >> 8), (byte) padding.length});
            out.writeBytes(padding);
        } else {
            // ftyp, a free box holding the label, and an empty-filled mdat.
            out.writeBytes(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            int free = 8 + text.length;
            out.writeBytes(new byte[]{0, 0, (byte) (free >> 8), (byte) free, 'f', 'r', 'e', 'e'});
            out.writeBytes(text);
            out.writeBytes(new byte[]{0, 0, 0x20, 0x08, 'm', 'd', 'a', 't'});
            out.writeBytes(new byte[8192]);
        }
        return out.toByteArray();
    }

    private void image(HttpExchange exchange, String file) throws IOException {
        Matcher size = Pattern.compile("([0-9]+)x([0-9]+)").matcher(data.optJSONObject("provider_images").optString(file));
        if (!size.matches()) {
            StandInServer.sendBytes(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.sendBytes(exchange, 200, "image/png",
                Png.draw(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), file, 0));
    }

    // Helpers

    private boolean signedIn(String user, String pass) {
        return username.equals(user) && password.equals(pass);
    }

    private JSONObject find(String list, String key, String id) throws JSONException {
        JSONArray items = data.getJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).opt(key)).equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private boolean episodeExists(String id) throws JSONException {
        return episodeSeconds(id) >= 0;
    }

    /** The episode's length in seconds (its entry's fourth value), or -1 when there is no such episode. */
    private long episodeSeconds(String id) throws JSONException {
        JSONArray series = data.getJSONArray("series");
        for (int i = 0; i < series.length(); i++) {
            JSONObject seasons = series.getJSONObject(i).getJSONObject("seasons");
            for (Iterator<String> it = seasons.keys(); it.hasNext(); ) {
                JSONArray episodes = seasons.getJSONArray(it.next());
                for (int e = 0; e < episodes.length(); e++) {
                    JSONArray episode = episodes.getJSONArray(e);
                    if (String.valueOf(episode.getInt(0)).equals(id)) {
                        return episode.optLong(3);
                    }
                }
            }
        }
        return -1;
    }

    private String categoryName(String list, String id) throws JSONException {
        JSONObject category = find(list, "category_id", id);
        return category == null ? "" : category.getString("category_name");
    }

    private boolean adultCategory(String list, String id) throws JSONException {
        return ADULT.matcher(categoryName(list, id)).find();
    }

    /** A data path starting with / is an image on this provider; other values are kept. */
    private static String imageUrl(String value) {
        return value.startsWith("/") ? ORIGIN + value : value;
    }

    private static String rating5(String rating) {
        try {
            return String.valueOf(Math.round(Double.parseDouble(rating) * 5) / 10.0);
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static void sendJson(HttpExchange exchange, String text) throws IOException {
        StandInServer.sendBytes(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // Calls for tests (not HTTP)

    public String username() {
        return username;
    }

    public String password() {
        return password;
    }

    /** Makes the line active until {@code days} days from now (the provider's own renewal). */
    public void activateLine(int days) {
        expiresAt = System.currentTimeMillis() / 1000 + days * 86400L;
        active = true;
    }

    /** Puts the line back to expired, with an exp_date three days ago. */
    public void expireLine() {
        active = false;
        expiresAt = System.currentTimeMillis() / 1000 - 3 * 86400L;
    }

    public boolean lineActive() {
        return active && expiresAt > System.currentTimeMillis() / 1000;
    }

    /** While down, every request gets 503. */
    public void setDown(boolean isDown) {
        down = isDown;
    }

    /** Whether /playlist/{user}/{pass}/m3u_plus is served (else 404, and the app falls back to get.php). */
    public void servePlaylistPath(boolean served) {
        playlistPath = served;
    }

    /** Requests received, oldest first, as "METHOD raw-path?raw-query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
