// Stand-in for the remote HTTPS hosts that the app calls (its control API, the IPTV provider, TMDb
// and the update server): one HTTPS server on 127.0.0.1:443 that hands
// each request to the handler registered for its Host header. The JVM finds this machine under
// those names through the hosts file and trusts the certificate through the trust store that the
// build writes into target/standin (see pom.xml).
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one HTTPS server on port 443 whose single root context sends every request, by its Host
 * header with any port stripped and lower-cased, to the handler registered through route. The
 * constructor reads the catalogue JSON before it builds the provider and TMDb handlers, so an
 * unreadable catalogue fails construction. startOnce keeps one shared instance per JVM through a
 * system property, and first stops any server that another copy of the class left running. A host
 * with no route gets a 404 JSON error, a handler exception gets a 500 only if no status went out
 * yet, and every exchange is closed afterwards.
 */
public final class StandInServer {
    public static final int PORT = 443;
    /** The key store that the build generates; its password is {@link #PASSWORD}. */
    public static final String KEY_STORE = System.getProperty("standin.keystore", "target/standin/server.p12");
    public static final String PASSWORD = "standin";
    /**
     * Robolectric loads this class once per sandbox, so the running server is recorded in the
     * JVM-wide system properties: a start from another sandbox stops it and starts its own.
     */
    private static final String RUNNING = "standin.server.running";

    private static StandInServer shared;

    /** The catalogue that the provider and TMDb stand-ins serve (a JSON file, see README). */
    public static final String CATALOGUE = System.getProperty("standin.catalogue", "stubs/servers/catalogue.json");

    public final ControlApiServer controlApi = new ControlApiServer();
    public final ProviderServer provider;
    public final TmdbServer tmdb;
    public final UpdateServer updates = new UpdateServer();

    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();
    private HttpsServer server;

    public StandInServer() {
        JSONObject catalogue;
        try {
            catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stand-in catalogue not readable: " + CATALOGUE, e);
        }
        provider = new ProviderServer(catalogue);
        tmdb = new TmdbServer(catalogue);
        route(ControlApiServer.HOST, controlApi);
        route(ProviderServer.HOST, provider);
        route(TmdbServer.API_HOST, tmdb);
        route(TmdbServer.IMAGE_HOST, tmdb);
        route(UpdateServer.HOST, updates);
    }

    /** Starts the shared server with every route, or returns it when it already runs. */
    public static synchronized StandInServer startOnce() {
        if (shared != null && shared.server != null && System.getProperties().get(RUNNING) == shared.server) {
            return shared;
        }
        Object other = System.getProperties().get(RUNNING);
        if (other instanceof HttpsServer) {
            ((HttpsServer) other).stop(0);
        }
        shared = new StandInServer();
        shared.start();
        System.getProperties().put(RUNNING, shared.server);
        return shared;
    }

    /** Stops the shared server, if one runs. */
    public static synchronized void stopShared() {
        if (shared != null) {
            System.getProperties().remove(RUNNING, shared.server);
            shared.stop();
            shared = null;
        }
    }

    /** Hands requests for {@code host} (without port) to {@code handler}. */
    public void route(String host, HttpHandler handler) {
        routes.put(host.toLowerCase(Locale.ROOT), handler);
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("standin.address", "127.0.0.1")), PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            }));
            https.createContext("/", this::dispatch);
            https.start();
            server = https;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("stand-in server did not start (key store " + KEY_STORE + ")", e);
        }
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            HttpHandler handler = routes.get(host);
            if (handler == null) {
                sendJson(exchange, 404, json("error", "unknown_host"));
            } else {
                handler.handle(exchange);
            }
        } catch (Exception e) {
            if (exchange.getResponseCode() == -1) {
                sendJson(exchange, 500, json("error", String.valueOf(e)));
            }
        } finally {
            exchange.close();
        }
    }

    /** A JSON object of the given keys and values, in order: {@code json("error", "not_found")}. */
    public static JSONObject json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(map);
    }

    /** Reads the request body as UTF-8 text. */
    public static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends {@code body} as the JSON reply with {@code status}. */
    public static void sendJson(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends {@code body} with {@code status} and {@code type}; a HEAD request gets the headers only. */
    public static void sendBytes(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The decoded query parameters of the request (the first value of each name). */
    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(name, value);
        }
        return params;
    }
}
