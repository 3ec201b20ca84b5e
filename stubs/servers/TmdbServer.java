// Stand-in for TMDb: its API (api.themoviedb.org/3: search/movie, search/tv, movie/{id}, tv/{id}
// with append_to_response=credits) and its image host (image.tmdb.org/t/p/{size}/{file}), serving the
// catalogue file's "tmdb" entries. Every API call needs the key that a test gave to setApiKey (the
// permit's tmdb_key); images are PNGs drawn at the requested size.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static servers.StandInServer.json;

/**
 * Answers TMDb API and image requests from the catalogue's "tmdb" section and logs each request
 * line for tests. The constructor records every poster, backdrop and cast profile path, so the
 * image host serves only files the catalogue names. API calls need api_key equal to the key from
 * setApiKey, and are then routed by path to search or details, with the language parameter
 * choosing Portuguese or original titles.
 */
public final class TmdbServer implements HttpHandler {
    public static final String API_HOST = "api.themoviedb.org";
    public static final String IMAGE_HOST = "image.tmdb.org";
    /** The size of a image made too large: over the app's 8 MiB limit. */
    public static final int TOO_LARGE = 9 * 1024 * 1024;
    private static final Map<String, Integer> GENRE_IDS = new HashMap<>();
    private static final Map<String, String> GENRE_PT = new HashMap<>();

    static {
        String[] genres = {"Action:28:Ação", "Adventure:12:Aventura", "Comedy:35:Comédia", "Crime:80:Crime",
                "Documentary:99:Documentário", "Drama:18:Drama", "Family:10751:Família", "Mystery:9648:Mistério",
                "Thriller:53:Thriller"};
        for (String genre : genres) {
            String[] part = genre.split(":");
            GENRE_IDS.put(part[0], Integer.parseInt(part[1]));
            GENRE_PT.put(part[0], part[2]);
        }
    }

    private final JSONObject data;
    /** Image file name (without the slash) to its shape: "poster", "backdrop" or "profile". */
    private final Map<String, String> images = new HashMap<>();
    private final Set<String> tooLarge = Collections.synchronizedSet(new HashSet<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile String apiKey;

    public TmdbServer(JSONObject catalogue) {
        data = catalogue.optJSONObject("tmdb");
        for (String kind : new String[]{"movie", "tv"}) {
            JSONArray entries = data.optJSONArray(kind);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                addImage(entry.optString("poster_path"), "poster");
                addImage(entry.optString("backdrop_path"), "backdrop");
                JSONArray cast = entry.optJSONArray("cast");
                for (int c = 0; c < cast.length(); c++) {
                    addImage(cast.optJSONArray(c).optString(2), "profile");
                }
            }
        }
    }

    private void addImage(String path, String shape) {
        if (path.startsWith("/")) {
            images.put(path.substring(1), shape);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + host + exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        if (host.equalsIgnoreCase(IMAGE_HOST)) {
            image(exchange, path);
            return;
        }
        Map<String, String> params = StandInServer.query(exchange);
        try {
            // Only the api_key query parameter is checked here, while TMDb also accepts a bearer
            // token in the Authorization header.
            if (apiKey == null || !apiKey.equals(params.get("api_key"))) {
                StandInServer.sendJson(exchange, 401, json("status_code", 7, "success", false,
                        "status_message", "Invalid API key: You must be granted a valid key."));
                return;
            }
            boolean portuguese = params.getOrDefault("language", "").startsWith("pt");
            Matcher search = Pattern.compile("/3/search/(movie|tv)").matcher(path);
            Matcher details = Pattern.compile("/3/(movie|tv)/([0-9]+)").matcher(path);
            if (search.matches()) {
                StandInServer.sendJson(exchange, 200, search(search.group(1), params, portuguese));
                return;
            }
            JSONObject entry = details.matches() ? find(details.group(1), details.group(2)) : null;
            if (entry == null) {
                StandInServer.sendJson(exchange, 404, json("status_code", 34, "success", false,
                        "status_message", "The resource you requested could not be found."));
                return;
            }
            boolean credits = params.getOrDefault("append_to_response", "").contains("credits");
            StandInServer.sendJson(exchange, 200, details(details.group(1), entry, portuguese, credits));
        } catch (JSONException e) {
            StandInServer.sendJson(exchange, 500, json("status_code", 11, "success", false, "status_message", String.valueOf(e)));
        }
    }

    /** Entries whose title or original title holds every word of the query, optionally of one year. */
    private JSONObject search(String kind, Map<String, String> params, boolean portuguese) throws JSONException {
        String year = params.getOrDefault(kind.equals("movie") ? "year" : "first_air_date_year", "");
        List<String> words = new ArrayList<>();
        for (String word : params.getOrDefault("query", "").split("\\s+")) {
            if (!normal(word).isEmpty()) {
                words.add(normal(word));
            }
        }
        JSONArray results = new JSONArray();
        JSONArray entries = data.getJSONArray(kind);
        for (int i = 0; i < entries.length() && !words.isEmpty(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            String titles = normal(entry.optString(kind.equals("movie") ? "title" : "name")) + " "
                    + normal(entry.optString(kind.equals("movie") ? "original_title" : "original_name"));
            boolean all = true;
            for (String word : words) {
                all &= titles.contains(word);
            }
            if (all && entry.optString(kind.equals("movie") ? "release_date" : "first_air_date").startsWith(year)) {
                JSONObject result = summary(kind, entry, portuguese);
                result.put("genre_ids", genreIds(entry));
                results.put(result);
            }
        }
        // This always returns a single page holding every match, where TMDb pages results twenty
        // at a time.
        return json("page", 1, "results", results, "total_pages", 1, "total_results", results.length());
    }

    private JSONObject summary(String kind, JSONObject entry, boolean portuguese) throws JSONException {
        // The overview is empty unless the language starts with "pt", original_language is always
        // "pt" and adult is always false, where TMDb reports each title's own values.
        JSONObject result = json("adult", false, "id", entry.getInt("id"),
                "overview", portuguese ? entry.optString("overview") : "",
                "poster_path", pathOrNull(entry.optString("poster_path")),
                "backdrop_path", pathOrNull(entry.optString("backdrop_path")),
                "vote_average", entry.optDouble("vote_average"), "original_language", "pt");
        if (kind.equals("movie")) {
            result.put("title", portuguese ? entry.optString("title") : entry.optString("original_title"))
                    .put("original_title", entry.optString("original_title"))
                    .put("release_date", entry.optString("release_date"));
        } else {
            result.put("name", portuguese ? entry.optString("name") : entry.optString("original_name"))
                    .put("original_name", entry.optString("original_name"))
                    .put("first_air_date", entry.optString("first_air_date"));
        }
        return result;
    }

    private JSONObject details(String kind, JSONObject entry, boolean portuguese, boolean credits) throws JSONException {
        JSONObject reply = summary(kind, entry, portuguese);
        JSONArray genres = new JSONArray();
        JSONArray names = entry.optJSONArray("genres");
        for (int i = 0; i < names.length(); i++) {
            String name = names.getString(i);
            // A genre name missing from GENRE_IDS gets id 0, which TMDb never uses.
            genres.put(json("id", GENRE_IDS.getOrDefault(name, 0), "name", portuguese ? GENRE_PT.getOrDefault(name, name) : name));
        }
        reply.put("genres", genres);
        if (kind.equals("movie")) {
            reply.put("runtime", entry.optInt("runtime"));
        } else {
            reply.put("number_of_seasons", entry.optInt("number_of_seasons"))
                    .put("number_of_episodes", entry.optInt("number_of_episodes"))
                    .put("episode_run_time", new JSONArray().put(45));
        }
        if (credits) {
            JSONArray cast = new JSONArray();
            JSONArray people = entry.optJSONArray("cast");
            for (int i = 0; i < people.length(); i++) {
                JSONArray person = people.getJSONArray(i);
                // Person ids are built from the title id and position, so the same actor has
                // different ids in different titles, unlike TMDb's stable person ids.
                cast.put(json("id", entry.getInt("id") * 100 + i, "name", person.getString(0),
                        "character", person.getString(1), "order", i, "profile_path", pathOrNull(person.getString(2))));
            }
            JSONArray crew = new JSONArray();
            JSONArray staff = entry.optJSONArray("crew");
            for (int i = 0; i < staff.length(); i++) {
                JSONArray person = staff.getJSONArray(i);
                String job = person.getString(1);
                // Crew members never have a profile image, and their department is only Directing
                // or Writing.
                crew.put(json("id", entry.getInt("id") * 100 + 50 + i, "name", person.getString(0), "job", job,
                        "department", job.equals("Director") ? "Directing" : "Writing", "profile_path", JSONObject.NULL));
            }
            reply.put("credits", json("cast", cast, "crew", crew));
        }
        return reply;
    }

    /** /t/p/{wN|hN|original}/{file}: a PNG of that size class, shaped as the file's use. */
    private void image(HttpExchange exchange, String path) throws IOException {
        // Any wN or hN size up to 3840 pixels is accepted, while TMDb serves only a fixed set of
        // sizes.
        Matcher matcher = Pattern.compile("/t/p/(w[0-9]{1,4}|h[0-9]{1,4}|original)/([^/]+)").matcher(path);
        String shape = matcher.matches() ? images.get(matcher.group(2)) : null;
        if (shape == null) {
            StandInServer.sendBytes(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String size = matcher.group(1);
        // Width over height: posters and profiles are 2:3, backdrops 16:9.
        double ratio = shape.equals("backdrop") ? 16 / 9.0 : 2 / 3.0;
        int width;
        int height;
        if (size.equals("original")) {
            width = shape.equals("backdrop") ? 1920 : 1000;
            height = (int) Math.round(width / ratio);
        } else if (size.startsWith("w")) {
            width = Math.max(1, Integer.parseInt(size.substring(1)));
            height = (int) Math.round(width / ratio);
        } else {
            height = Math.max(1, Integer.parseInt(size.substring(1)));
            width = (int) Math.round(height * ratio);
        }
        if (width > 3840 || height > 3840) {
            StandInServer.sendBytes(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String file = matcher.group(2);
        StandInServer.sendBytes(exchange, 200, "image/png", Png.draw(width, height, file, tooLarge.contains(file) ? TOO_LARGE : 0));
    }

    private JSONObject find(String kind, String id) throws JSONException {
        JSONArray entries = data.getJSONArray(kind);
        for (int i = 0; i < entries.length(); i++) {
            if (String.valueOf(entries.getJSONObject(i).getInt("id")).equals(id)) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray genreIds(JSONObject entry) {
        JSONArray ids = new JSONArray();
        JSONArray names = entry.optJSONArray("genres");
        for (int i = 0; i < names.length(); i++) {
            ids.put(GENRE_IDS.getOrDefault(names.optString(i), 0));
        }
        return ids;
    }

    private static Object pathOrNull(String path) {
        return path.isEmpty() ? JSONObject.NULL : path;
    }

    /** Lower case, accents and punctuation dropped: "Último" and "ultimo" match. */
    private static String normal(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFKD).toLowerCase(Locale.ROOT);
        StringBuilder out = new StringBuilder();
        for (char c : plain.toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == ' ') {
                out.append(c);
            }
        }
        return out.toString();
    }

    // Calls for tests (not HTTP)

    /** The key that API calls must carry as api_key (the permit's tmdb_key); null refuses every call. */
    public void setApiKey(String key) {
        apiKey = key;
    }

    /** Makes the image file (such as "farol-poster.png") answer over 8 MiB, for the size-limit path. */
    public void makeImageTooLarge(String file) {
        tooLarge.add(file.startsWith("/") ? file.substring(1) : file);
    }

    /** Requests received, oldest first, as "METHOD host raw-path?raw-query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}
