/*
 * Builds an IPTV catalogue from a provider's player API and M3U playlist, turns catalogue entries
 * into playable stream URLs, and keeps line state, watch progress and favourites in step with a
 * control server. getUserInfo supplies the stored permit (origin, credentials, namespace, keys)
 * that nearly every method reads. getLineStatus refreshes line data, wipes caches when
 * buildRevisionKey changes, then pushes state through pushLineState and applySyncPayload.
 * buildCatalog fills itemsById, which resolvePlayback and resolveCoverUrl look up, so a catalogue
 * must be built or restored from disk before an item can be played. Every HTTP read goes through
 * downloadLimited, which caps both concurrency and response size, and TMDb lookups add artwork,
 * credits and scores to movie and series items.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.os.SystemClock;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * buildCatalog and getLineStatus are synchronized on this instance, and getLineStatus is
 * re-entered from buildCatalog through ensureLineActive; the other methods run unsynchronized and
 * share the public fields below.
 */
public final class IptvCatalogClient {

    /**
     * Compared against SystemClock.elapsedRealtime, so the one-minute gap between state pushes
     * counts device uptime and is not affected by wall-clock changes.
     */
    private static final long STATE_PUSH_INTERVAL_MS = 60000L;
    /**
     * Control-server session: resolvePlayback and pushLineState call its requestApi, and it also
     * owns the signed JSON store, the checkpoint database, server time and the shared unavailable
     * flag.
     */
    public final ControlApi session;

    /**
     * Catalogue items keyed by their namespaced id; replaced wholesale by buildCatalog, refilled
     * from disk on fallback, cleared by getLineStatus when the revision key changes, and read by
     * resolvePlayback and resolveCoverUrl.
     */
    public final ConcurrentHashMap<String, JSONObject> itemsById;

    /**
     * Bounds concurrent downloads in downloadLimited; the two three-thread pools in buildCatalog
     * compete for these same permits with any other caller.
     */
    public final Semaphore requestPermits;


    /**
     * Last built or restored catalogue; reused by buildCatalog for ten minutes and read by
     * pushLineState for the category list.
     */
    public JSONObject cachedCatalog;

    /**
     * Wall-clock millis of the last successful build; reset to zero by a revision change, which
     * forces the next build.
     */
    public long catalogFetchedAt;

    /**
     * Set to "revision:fetchedAt" after every successful build, so it differs on each rebuild even
     * under the same revision.
     */
    public String catalogRevision;
    /**
     * The provider's user_info object tagged with _revision; pushLineState does nothing while it
     * is null.
     */
    public JSONObject lineInfo;

    /**
     * Wall-clock millis of the last line refresh; getLineStatus refetches once it is more than two
     * minutes old.
     */
    public long lineInfoFetchedAt;

    /**
     * Uptime millis of the last accepted state push; since it starts at zero, the first push goes
     * through once the device has been up for a minute.
     */
    public long lastStatePushAt;


    /**
     * JSON text of the last bouquet list the server accepted; compared with the current list to
     * decide whether categories must be resent.
     */
    public String lastBouquetsJson;



    /**
     * Revision key the caches belong to, from buildRevisionKey; on-disk catalogue and line copies
     * are trusted only when saved under this same key.
     */
    public String revision;

    public IptvCatalogClient(ControlApi session) {
        this.session = session;
        this.itemsById = new ConcurrentHashMap<>();

        // Fair semaphore with three permits, so waiting downloads acquire in arrival order.
        this.requestPermits = new Semaphore(3, true);

        // Empty strings mean no revision yet, so the first getLineStatus adopts the key without
        // clearing caches, and the first pushLineState sees any category list as changed.
        this.revision = "";
        this.lastBouquetsJson = "";
        this.catalogRevision = "";
    }

    /**
     * Resolve a URL de transmissão do item e o instante a partir do qual a
     * reprodução deve continuar. A continuidade entre aparelhos mantém a sessão
     * ativa até a nuvem/player confirmar o corte do aparelho anterior; VOD usa o
     * checkpoint; EPG/catchup começa na hora da programação escolhida.
     */
    public final PlaybackSource resolvePlayback(
            MediaItem item,
            String parentalUnlockToken,
            String replaceSessionId,
            EpgEntry epg,
            boolean forceStartFromBeginning
    ) {
        try {
            // getClass on a null reference throws NullPointerException, so these calls reject null
            // arguments before any work is done.
            item.getClass();
            parentalUnlockToken.getClass();
            session.refreshContinuity(false);

            // Throws line_expired (403) when getLineStatus reports the line inactive; that call
            // may also refresh line info and push state.
            ensureLineActive();

            // Adult items need a non-blank unlock token, and an account flagged no_adult blocks
            // them even with a token; both cases stop with parental_pin_required.
            if (item.adult && (StringsKt.isBlank(parentalUnlockToken) || getUserInfo().optBoolean("no_adult"))) {
                throw new ProviderException("parental_pin_required", 403);
            }

            // Only items loaded into itemsById by buildCatalog or its disk fallback can be played;
            // any other id yields content_not_found (404).
            JSONObject catalogEntry = itemsById.get(item.id);
            if (catalogEntry == null) {
                throw new ProviderException("content_not_found", 404);
            }
            JSONObject userInfo = getUserInfo();
            String string = catalogEntry.getString("_provider_id");


            String extension;
            // Live streams always use the ts container; other kinds take _extension, falling back
            // to mp4 when it is missing, blank or the text "null".
            if (!item.kind.equals("live")) {
                String ext = nullToEmpty(catalogEntry.optString("_extension", "mp4"));
                extension = StringsKt.isBlank(ext) ? "mp4" : ext;
            } else {
                extension = "ts";
            }


            String streamUrl;
            string.getClass();
            // The provider id must be 1 to 20 digits and the extension 1 to 8 ASCII letters or
            // digits, because both are placed raw into the URL path below; otherwise
            // invalid_media_type (422).
            if (!Pattern.compile("[0-9]{1,20}").matcher(string).matches()
                    || !Pattern.compile("[A-Za-z0-9]{1,8}").matcher(extension).matches()) {
                throw new ProviderException("invalid_media_type", 422);
            }

            String origin = userInfo.getString("origin");
            origin.getClass();
            // Trailing slashes are trimmed from the origin so joining with "/" never doubles it,
            // e.g. "host:8080/" becomes "host:8080".
            String baseUrl = StringsKt.trimEnd(origin, '/');
            // Episodes are served from the series path segment; live and movie use their kind as
            // the segment.
            String segment = item.kind.equals("episode") ? "series" : item.kind;
            // Credentials go through urlEncode, which writes spaces as %20 rather than '+',
            // because they become path segments.
            String credentials = urlEncode(userInfo.getString("username")) + "/" + urlEncode(userInfo.getString("password"));


            // A playlist-derived URL stored by buildCatalog wins; otherwise the URL is assembled
            // as origin/segment/user/pass/id.ext, e.g. a movie with id 42 and extension mkv gives
            // origin/movie/user/pass/42.mkv.
            streamUrl = catalogEntry.optString("_provider_url");
            if (StringsKt.isBlank(streamUrl)) {
                streamUrl = baseUrl + "/" + segment + "/" + credentials + "/" + string + "." + extension;
            }


            // A chosen EPG programme switches to the timeshift URL and discards any playlist URL,
            // and it is refused with catchup_unavailable unless parseEpgListings marked that
            // programme as archive.
            if (epg != null) {
                if (!epg.archive) {
                    throw new ProviderException("catchup_unavailable", 422);
                }
                // The timeshift start is formatted as yyyy-MM-dd:HH-mm in the Europe/Lisbon zone
                // from the programme's epoch seconds.
                DateFormat indicador = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
                indicador.setTimeZone(TimeZone.getTimeZone("Europe/Lisbon"));
                String start = indicador.format(new Date(epg.start * 1000L));
                // Duration is whole minutes rounded up, never below one: start 1000 and stop 2830
                // give (1830 + 59) / 60 = 31 minutes.
                long duration = Math.max(1L, (epg.stop - epg.start + 59L) / 60L);
                streamUrl = baseUrl + "/timeshift/" + credentials + "/" + duration + "/" + start + "/" + string + ".ts";
            }

            Objects.toString(UUID.randomUUID());


            String accessToken;
            long controlVersion = 0L;
            long progressUpdatedAt = 0L;
            boolean remoteCompleted = false;
            long startPositionMs = 0L;
            try {
                // When the control server was already marked unavailable this jumps straight to
                // the catch below and its local continuity token, skipping every network round
                // trip.
                if (session.unavailable) throw new IOException("Control temporarily unavailable");
                // Title and category are cut to 400 and 300 characters before they are sent.
                JSONObject payload = new JSONObject()
                        .put("id", item.id)
                        .put("kind", item.kind)
                        .put("title", StringsKt.take(item.title, 400))
                        .put("category", StringsKt.take(item.category, 300))
                        .put("adult", item.adult)
                        .put("parent_id", item.parentId);
                // The id of a session to replace is sent only when the caller supplies one.
                if (replaceSessionId != null) {
                    payload.put("replace_session_id", replaceSessionId);
                }
                String pinToken = parentalUnlockToken;
                // The marker token "local-parental" is exchanged for a real unlock token using the
                // PIN stored on the session; with no stored PIN the marker itself is sent as the
                // token.
                if (parentalUnlockToken.equals("local-parental") && !StringsKt.isBlank(session.parentalPin)) {
                    JSONObject unlock = session.requestApi("POST", "/v1/parental/unlock",
                            new JSONObject().put("pin", session.parentalPin), "");
                    pinToken = unlock.getString("unlock_token");
                }
                pinToken.getClass();
                // The reply must carry an id; position, version, progress time and the completed
                // flag are optional and default to zero or false.
                JSONObject reply = session.requestApi("POST", "/v3/line/play", payload, pinToken);
                accessToken = reply.getString("id");
                accessToken.getClass();
                startPositionMs = reply.optLong("position_ms");
                controlVersion = reply.optLong("version");
                progressUpdatedAt = reply.optLong("progress_updated_at");
                remoteCompleted = reply.optBoolean("completed");
                // An id that is not exactly 36 hex digits or dashes is treated like an unreachable
                // server, which leads to the local continuity token in the catch.
                if (!Pattern.compile("[0-9a-fA-F-]{36}").matcher(accessToken).matches()) {
                    throw new IOException("Control reply unavailable");
                }
                // Polls the new session every 250 ms for at most 55 seconds of uptime, until the
                // server reports it ready.
                long release = SystemClock.elapsedRealtime() + 55_000L;
                while (true) {
                    JSONObject status = session.requestApi("GET", "/v3/line/play/" + accessToken, null, "");
                    // A status without a state, or without a boolean ready field, counts as an
                    // unusable reply and falls back to the local token.
                    if (!status.has("state") || !(status.opt("ready") instanceof Boolean)) {
                        throw new IOException("Control reply unavailable");
                    }
                    String state = status.optString("state");
                    // Any state other than active is reported as playback_revoked, which the catch
                    // rethrows instead of falling back.
                    if (!Intrinsics.areEqual(state, "active")) {
                        throw new ProviderException("playback_revoked", 403);
                    }
                    if (status.optBoolean("ready")) break;
                    // Timing out while the session is still not ready raises
                    // source_release_pending (409), one of the codes the catch rethrows.
                    if (SystemClock.elapsedRealtime() >= release) {
                        throw new ProviderException("source_release_pending", 409);
                    }
                    Thread.sleep(250L);
                }
            } catch (Exception error) {
                // Session, device, account and parental errors are rethrown so the caller sees
                // them; any other failure, including I/O errors, interruption during the sleep or
                // other provider codes, falls through to offline playback.
                if (error instanceof ProviderException) {
                    String failure = ((ProviderException) error).error;
                    List fatalCodes = CollectionsKt.listOf(new String[]{"line_in_use", "playback_changed",
                            "source_release_pending", "playback_revoked", "device_pending", "account_inactive",
                            "session_invalid", "device_revoked"});
                    if (fatalCodes.contains(failure) || StringsKt.startsWith(failure, "parental_", false)) {
                        throw error;
                    }
                }
                // Marks the control server unavailable for later calls and invents a "continuity:"
                // token so playback can still start without a server session.
                session.unavailable = true;
                accessToken = "continuity:" + UUID.randomUUID();
            }
            // The local checkpoint for this item in the current watch scope is weighed against the
            // server's progress.
            Checkpoint savedCheckpoint = session.historyDb.getCheckpoint(session.getWatchScope(), item.id);
            // The local checkpoint wins with a local token, or when it is no more than 1.5 s older
            // than the server's: local updatedAt 10000 against server 11000 gives 10000 >= 9500,
            // so the local position is used.
            boolean usingServerProgress = savedCheckpoint != null && (accessToken.startsWith("continuity:") ||
                    savedCheckpoint.updatedAt >= progressUpdatedAt - 1500L);
            // Precedence: an explicit restart, then the chosen checkpoint (zero if completed),
            // then zero for a completed server item, else the server's position_ms as read above.
            if (forceStartFromBeginning) {
                startPositionMs = 0L;
            } else if (usingServerProgress) {
                startPositionMs = savedCheckpoint.completed ? 0L : savedCheckpoint.positionMs;
            } else if (remoteCompleted) {
                startPositionMs = 0L;
            }
            // URLs on the origin host or a listed https_hosts entry are upgraded to https here;
            // the unmodified streamUrl is still used below for MIME detection.
            String playbackUrl = toHttpsUrl(streamUrl);
            String mime = "video/mp2t";
            // Catchup streams are always MPEG-TS; otherwise an .m3u8 path, ignoring any query
            // string, means HLS, and the extension picks TS, Matroska or MP4, with MP4 for
            // anything else.
            if (epg == null) {
                String path = StringsKt.substringBefore(streamUrl, '?', streamUrl);
                mime = StringsKt.endsWith(path, ".m3u8", true) ? "application/x-mpegURL" :
                        (extension.equals("ts") ? "video/mp2t" : (extension.equals("mkv") ? "video/x-matroska" : "video/mp4"));
            }
            String realRevisionKey = buildRevisionKey();
            return new PlaybackSource(accessToken, playbackUrl, mime, startPositionMs, item,
                    realRevisionKey, controlVersion, 768);
        } catch (Throwable error) {
            // Any exception, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(error);
        }
    }


    /**
     * Rebuilds the catalogue from the provider's API, playlist and TMDb data, caching it in memory
     * for ten minutes and on disk under a signed "/v2/catalog" entry.
     */
    public final synchronized JSONObject buildCatalog(boolean forceReload) throws JSONException, ProviderException {
        ensureLineActive();
        // The in-memory copy is reused unless a reload is forced or it is 600000 ms (ten minutes)
        // old; the line check above still runs on every call.
        if (!forceReload && this.cachedCatalog != null) {
            if (System.currentTimeMillis() - this.catalogFetchedAt < 600000L) {
                JSONObject json = this.cachedCatalog;
                json.getClass();
                return json;
            }
        }

        // Requests come in category/stream pairs per kind, in the same order as the kinds loop
        // below, which reads them two at a time by index.
        String[] requests = {
                "get_live_categories", "get_live_streams",
                "get_vod_categories", "get_vod_streams",
                "get_series_categories", "get_series"
        };
        // Two separate pools: one for the six player API calls, one for TMDb recommendation
        // lookups; both are shut down in the finally block.
        ExecutorService categoryPool = Executors.newFixedThreadPool(3);


        ExecutorService metadataPool = Executors.newFixedThreadPool(3);

        try {
            // The LinkedHashMap keeps each future addressable by action name; all six are
            // submitted before any is awaited, so they run in parallel.
            Map<String, Future> tasks = new LinkedHashMap<>();
            for (String request : requests) {
                tasks.put(request, categoryPool.submit(new CategoryTask(this, request)));
            }

            JSONArray categories = new JSONArray();
            ArrayList<JSONObject> items = new ArrayList<>();
            int index = 0;
            for (String str : new String[]{"live", "movie", "series"}) {

                // Blocks until that kind's category list arrives; a failure surfaces as an
                // exception that sends the whole build to the disk fallback.
                JSONArray arr = (JSONArray) tasks.get(requests[index++]).get();
                // Maps category_id to category_name; a duplicate id keeps its first position but
                // takes the later name.
                LinkedHashMap<String, String> names = new LinkedHashMap<>();
                for (int categoryIndex = 0; categoryIndex < arr.length(); categoryIndex++) {
                    JSONObject category = arr.getJSONObject(categoryIndex);
                    names.put(category.getString("category_id"), category.getString("category_name"));
                }

                for (Map.Entry<String, String> entry : names.entrySet()) {
                    String id = entry.getKey();
                    String name = entry.getValue();

                    JSONObject jSONObjectPut = new JSONObject().put("kind", str).put("id", id).put("name", name);
                    // Categories whose name contains adult, xxx or 18+ in any case are flagged
                    // adult; toContentItem applies the same test to items.
                    Pattern adultPattern = Pattern.compile("(?i)adult|xxx|18\\+");
                    adultPattern.getClass();
                    name.getClass();
                    categories.put(jSONObjectPut.put("adult", adultPattern.matcher(name).find()));
                }

                // The second future of the pair holds this kind's streams, converted with the
                // category names just built.
                JSONArray streams = (JSONArray) tasks.get(requests[index++]).get();
                for (int streamIndex = 0; streamIndex < streams.length(); streamIndex++) {
                    JSONObject next = streams.getJSONObject(streamIndex);
                    next.getClass();
                    items.add(toContentItem(next, str, names));
                    // Replaces each entry with JSON null once it is converted, so the raw stream
                    // array stops referencing it.
                    streams.put(streamIndex, JSONObject.NULL);
                }
            }


            // Playlist matching and ordering are optional: any failure in this block is swallowed,
            // leaving items without playlist URLs and in provider order.
            try {
                JSONObject userInfo = getUserInfo();
                String origin = userInfo.getString("origin");
                origin.getClass();
                String baseUrl = StringsKt.trimEnd(origin, '/');
                String username = userInfo.getString("username");
                username.getClass();
                String encodedUser = urlEncode(username);
                String password = userInfo.getString("password");
                password.getClass();
                // The m3u_plus playlist path puts the percent-encoded credentials into path
                // segments after the trimmed origin.
                String playlistUrl = baseUrl + "/playlist/" + encodedUser + "/" + urlEncode(password) + "/m3u_plus";

                Object playlist;
                try {
                    playlist = fetchUrl(this, playlistUrl);
                } catch (Throwable error) {
                    playlist = ResultKt.createFailure(error);
                }

                // When the path-style playlist fails, the get.php query form is tried once; a
                // second failure leaves this block through the catch below.
                if (playlist instanceof Result.Failure) {
                    String fallbackOrigin = userInfo.getString("origin");
                    String fallbackUsername = userInfo.getString("username");
                    fallbackUsername.getClass();
                    String fallbackEncodedUser = urlEncode(fallbackUsername);
                    String fallbackPassword = userInfo.getString("password");
                    fallbackPassword.getClass();
                    playlist = fetchUrl(this, baseUrl + "/get.php?username=" + fallbackEncodedUser + "&password=" + urlEncode(fallbackPassword) + "&type=m3u_plus&output=ts");
                }

                // playlist now holds the downloaded text, since a failure of the fallback throws
                // instead of returning.
                String playlistText = (String) playlist;
                // Records the position at which each lowercase group-title first appears in the
                // playlist; ItemOrder uses it to sort items and categories.
                Map<String, Integer> groupOrder = new LinkedHashMap<>();

                List<JSONObject> liveItems = new ArrayList<>();
                for (JSONObject obj : items) {
                    if (Intrinsics.areEqual(obj.optString("kind"), "live")) {
                        liveItems.add(obj);
                    }
                }
                // Live items indexed by (trimmed lowercase title, lowercase category) so playlist
                // entries can be matched by the same pair.
                Map<Pair, List<JSONObject>> liveChannels = new LinkedHashMap<>();
                for (JSONObject item : liveItems) {
                    String lowerCase = item.optString("title");
                    lowerCase.getClass();
                    String titleKey = StringsKt.trim((CharSequence) lowerCase).toString();
                    Locale locale = Locale.ROOT;
                    titleKey = titleKey.toLowerCase(locale);
                    titleKey.getClass();
                    String rawCategory = item.optString("category");
                    rawCategory.getClass();
                    String categoryKey = rawCategory.toLowerCase(locale);
                    categoryKey.getClass();
                    Pair key = new Pair(titleKey, categoryKey);
                    List<JSONObject> list = liveChannels.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        liveChannels.put(key, list);
                    }
                    list.add(item);
                }

                Pair current = null;

                // Each #EXTINF line sets the key for the next URL line; blank lines, other # lines
                // and URL lines with no pending key are skipped.
                for (String line : StringsKt.lines(playlistText)) {
                    if (StringsKt.startsWith(line, "#EXTINF:", false)) {
                        Pattern pattern = Pattern.compile("group-title=[\"']([^\"']+)[\"']");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(line);
                        matcher.getClass();
                        RegexMatch match = RegexMatch.find(matcher, 0, line);
                        // A missing group-title gives an empty group, which still gets an ordering
                        // slot.
                        String group = match != null ? match.getGroups().get(1) : null;

                        if (group == null) {
                            group = "";
                        }
                        String groupKey = group.toLowerCase(Locale.ROOT);
                        groupKey.getClass();
                        if (!groupOrder.containsKey(groupKey)) {
                            groupOrder.put(groupKey, groupOrder.size());
                        }

                        // The channel title is everything after the first comma, trimmed and
                        // lowercased; a line without a comma uses the whole line.
                        String channelTitle = StringsKt.trim((CharSequence) StringsKt.substringAfter(line, ',', line)).toString();
                        Locale locale = Locale.ROOT;
                        String titleKey = channelTitle.toLowerCase(locale);
                        titleKey.getClass();
                        current = new Pair(titleKey, groupKey);
                    } else if (!StringsKt.isBlank(line) && !StringsKt.startsWith(line, '#', false) && current != null) {
                        List<JSONObject> matchingChannels = liveChannels.get(current);
                        if (matchingChannels != null) {
                            JSONObject first = CollectionsKt.firstOrNull(matchingChannels);
                            if (first != null) {
                                String url = toHttpsUrl(StringsKt.trim((CharSequence) line).toString());
                                first.put("_provider_url", url);
                            }
                        }
                        // Resetting the key means a second URL line after the same #EXTINF is
                        // ignored.
                        current = null;
                    }
                }


                // Items and categories are ordered by ItemOrder with the playlist group positions;
                // the second argument selects the mode for each list.
                if (items.size() > 1) {
                    CollectionsKt.sortWith(items, new ItemOrder(groupOrder, 0));
                }

                // JSONArray has no in-place sort, so categories are copied into a list, sorted,
                // and written back.
                IntRange categoryRange = RangesKt.until(0, categories.length());
                ArrayList<JSONObject> sortedCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryRange, 10));
                Iterator categoryIterator = categoryRange.iterator();
                while (categoryIterator.hasNext()) {
                    sortedCategories.add(categories.getJSONObject(((IntIterator) categoryIterator).nextInt()));
                }

                Iterable ordered = CollectionsKt.sortedWith(sortedCategories, new ItemOrder(groupOrder, 1));
                // Emptying and refilling keeps the same JSONArray instance that the catalogue
                // object will hold.
                while (categories.length() > 0) {
                    categories.remove(0);
                }
                for (JSONObject category : (Iterable<JSONObject>) ordered) {
                    categories.put(category);
                }
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }


            // Accounts flagged no_adult drop every item matched by the Transform(17) predicate
            // before ids are indexed.
            if (getUserInfo().optBoolean("no_adult")) {
                CollectionsKt.removeAll(items, (Function1) new Transform(17));
            }

            // Each server recommendation is matched to the item whose id is the permit namespace
            // followed by the recommendation id.
            JSONArray recommendations = getUserInfo().optJSONArray("recommendations");
            if (recommendations == null) {
                recommendations = new JSONArray();
            }
            for (int i = 0; i < recommendations.length(); i++) {
                JSONObject recommendation = recommendations.getJSONObject(i);
                String recommendedId = getUserInfo().getString("namespace") + recommendation.optString("id");
                JSONObject matchedItem = null;

                Iterator<JSONObject> itemIterator = items.iterator();
                while (true) {
                    if (!itemIterator.hasNext()) {
                        break;
                    }
                    JSONObject candidate = itemIterator.next();
                    if (Intrinsics.areEqual(candidate.optString("id"), recommendedId)) {
                        matchedItem = candidate;
                        break;
                    }
                }
                if (matchedItem != null) {
                    String matchedTitle = matchedItem.optString("title");
                    matchedTitle.getClass();
                    String strNormalizeTitle = normalizeTitle(matchedTitle);
                    // The score is applied only when the item's normalised title equals the
                    // recommendation's catalogue_key, e.g. "Amélie (2001)" normalises to
                    // "amelie2001".
                    if (Intrinsics.areEqual(strNormalizeTitle, recommendation.optString("catalogue_key"))) {
                        matchedItem.put("recommendation_score", recommendation.optDouble("score"))
                                .put("rating_source", "TMDb")
                                .put("backdrop", recommendation.optString("backdrop_url"))
                                .put("recommendation_plot", recommendation.optString("plot"))
                                .put("release_date", recommendation.optString("release_date"))
                                .put("_tmdb_id", recommendation.optString("tmdb_id"));
                        if (recommendation.optJSONArray("genres") != null) {
                            matchedItem.put("genres", recommendation.getJSONArray("genres"));
                        }
                    }
                }
            }
            // The current year comes from server time in the Europe/Lisbon zone; Calendar field 1
            // is YEAR.
            long jServerTime = session.serverTime();
            Calendar calendarWithTimeZone = Calendar.getInstance(TimeZone.getTimeZone("Europe/Lisbon"));
            calendarWithTimeZone.setTimeInMillis(jServerTime);
            int year = calendarWithTimeZone.get(1);

            ArrayList<JSONObject> arrayList = new ArrayList<>();
            // Recent items are non-adult movies and series whose year parses and is at most five
            // years before the current year; a blank or non-numeric year excludes an item.
            for (JSONObject item : items) {
                if (CollectionsKt.listOf(new String[]{"movie", "series"}).contains(item.optString("kind"))) {
                    if (!item.optBoolean("adult")) {
                        String yearText = item.optString("year");
                        yearText.getClass();
                        Number numberParseNumber = StringsKt.toIntOrNull(yearText);
                        if (numberParseNumber != null && numberParseNumber.intValue() >= year - 5) {
                            arrayList.add(item);
                        }
                    }
                }
            }

            // Aplica a sugestão do dia atual aos itens recentes
            String dayKey = DateUtil.formatDay(session.serverTime());
            // A suggestion cached under "suggestion:<id>" is merged into its item only when its
            // _day equals today's day key, so stale suggestions are ignored.
            int totalRecent = arrayList.size();
            for (int recentIndex = 0; recentIndex < totalRecent; recentIndex++) {
                JSONObject item = arrayList.get(recentIndex);
                JSONObject cachedSuggestion = session.jsonStore.readCached("suggestion:" + item.getString("id"));
                if (cachedSuggestion != null && Intrinsics.areEqual(cachedSuggestion.optString("_day"), dayKey)) {
                    Iterator<String> kIt = cachedSuggestion.keys();
                    kIt.getClass();
                    while (kIt.hasNext()) {
                        String key = kIt.next();
                        item.put(key, cachedSuggestion.get(key));
                    }
                }
            }

            // Counts recent items already carrying a TMDb score above 8.3.
            int matchedForYou = 0;
            if (!arrayList.isEmpty()) {
                Iterator<JSONObject> recentIterator = arrayList.iterator();
                while (recentIterator.hasNext()) {
                    JSONObject recentItem = recentIterator.next();
                    if (Intrinsics.areEqual(recentItem.optString("rating_source"), "TMDb") && recentItem.optDouble("recommendation_score") > 8.3d) {
                        matchedForYou++;
                        if (matchedForYou < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }

            // Fewer than six strong TMDb items triggers fresh lookups for up to twelve recent
            // items with a provider rating of at least 8.0 and no TMDb data, ordered by
            // Sorter(18).
            if (matchedForYou < 6) {
                List<JSONObject> notfetched = new ArrayList<>();
                for (JSONObject item : arrayList) {
                    // optDouble gives NaN for a blank or non-numeric rating, and NaN fails the >=
                    // 8.0 test, so such items are skipped.
                    if (item.optDouble("rating") >= 8.0d && !Intrinsics.areEqual(item.optString("rating_source"), "TMDb")) {
                        notfetched.add(item);
                    }
                }
                Iterable topNotFetched = CollectionsKt.take(CollectionsKt.sortedWith(notfetched, new Sorter(18)), 12);

                List<Future> futures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topNotFetched, 10));

                // Each selected item gets a RecommendationTask on the metadata pool, along with
                // today's day key.
                for (JSONObject item : (Iterable<JSONObject>) topNotFetched) {
                    futures.add(
                            metadataPool.submit(
                                    new RecommendationTask(this, item, dayKey, 8)
                            )
                    );
                }

                // Each lookup is waited on for up to 20 seconds, and lookups still running
                // afterwards are interrupted by shutdownNow in the finally block.
                for (Future future : futures) {
                    try {
                        future.get(20L, TimeUnit.SECONDS);
                    } catch (Throwable error) {
                        // Segue carregando o restante
                        ResultKt.createFailure(error);
                    }
                }
            }

            // Cleared and refilled only after everything above succeeded, so a failed build leaves
            // the previous index in place.
            itemsById.clear();
            for (JSONObject item : items) {
                itemsById.put(item.getString("id"), item);
            }

            // The saved catalogue carries the revision it was built for; the disk fallback accepts
            // it only under that same revision.
            JSONObject fresh = new JSONObject()
                    .put("items", new JSONArray(items))
                    .put("categories", categories)
                    .put("_revision", revision);
            cachedCatalog = fresh;
            long fetchedAt = System.currentTimeMillis();
            catalogFetchedAt = fetchedAt;
            catalogRevision = revision + ":" + fetchedAt;
            // Written to the signed store so a later failed build can restore it.
            session.jsonStore.writeSigned("/v2/catalog", fresh);
            return fresh;

        } catch (Exception failure) {
            // Falha ao montar catálogo — tenta usar cache do disco
            JSONObject stored = session.jsonStore.readCached("/v2/catalog");
            // The disk copy is used only when its _revision matches the current key; otherwise the
            // failure is reported as source_unavailable (502).
            if (stored != null && Intrinsics.areEqual(stored.optString("_revision"), revision)) {
                cachedCatalog = stored;
                JSONArray diskItems = stored.getJSONArray("items");
                for (int idx = 0; idx < diskItems.length(); idx++) {
                    JSONObject cachedEntry = diskItems.getJSONObject(idx);
                    itemsById.put(cachedEntry.getString("id"), cachedEntry);
                }
                return stored;
            }
            throw new ProviderException("source_unavailable", 502);
        } finally {
            // shutdown lets queued category calls finish, while shutdownNow interrupts outstanding
            // recommendation lookups.
            categoryPool.shutdown();
            metadataPool.shutdownNow();
        }

    }


    /**
     * Builds a player_api.php URL from the permit's origin and credentials, e.g.
     * origin/player_api.php?username=u&password=p&action=get_series; each key=value pair is
     * formatted by Transform(this).
     */
    public final String buildPlayerApiUrl(String action, Map<String, String> params) throws JSONException, ProviderException {
        JSONObject userInfo = getUserInfo();

        String username = userInfo.getString("username");
        Pair usernamePair = new Pair("username", username);
        String password = userInfo.getString("password");
        Pair[] pairs = {usernamePair, new Pair("password", password)};
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(map, pairs);
        // A blank action is left out, which is how getLineStatus asks for the bare account info.
        if (!StringsKt.isBlank(action)) {
            map.put("action", action);
        }
        // Extra parameters are added last, so one named username, password or action replaces the
        // earlier value while keeping its position.
        map.putAll(params);
        String origin = userInfo.getString("origin");
        origin.getClass();
        String strTrimEnd = StringsKt.trimEnd(origin, '/');
        Set entrySet = map.entrySet();
        entrySet.getClass();
        return strTrimEnd + "/player_api.php?" + CollectionsKt.joinToString(entrySet, "&", "", "", -1, "...", (Function1) new Transform(this));
    }


    /**
     * Copies TMDb artwork, plot, genres, cast, dates, score, runtime and directors onto a
     * catalogue item; adult items and items without a TMDb match are left untouched.
     */
    public final void enrichWithTmdb(JSONObject item) throws IOException, JSONException, ProviderException {
        if (!item.optBoolean("adult")) {
            JSONObject tmdb = fetchTmdbDetails(item);
            if (tmdb == null) {
                return;
            }
            String posterPath = tmdb.optString("poster_path");
            String pathOrUrl = tmdb.optString("backdrop_path");
            CharSequence poster = posterPath;
            poster.getClass();
            // Only root-relative TMDb paths become image URLs, at w342 for posters and w1280 for
            // backdrops; empty or absolute values leave the existing fields.
            if (StringsKt.startsWith(poster, '/', false)) {
                String full = "https://image.tmdb.org/t/p/w342" + posterPath;
                item.put("image", full);
            }

            CharSequence sequence = pathOrUrl;
            sequence.getClass();
            if (StringsKt.startsWith(sequence, '/', false)) {
                String backdropUrl = "https://image.tmdb.org/t/p/w1280" + pathOrUrl;
                item.put("backdrop", backdropUrl);
            }

            String overview = tmdb.optString("overview");
            CharSequence overviewText = overview;
            overviewText.getClass();
            // A blank overview keeps the provider's plot.
            if (!StringsKt.isBlank(overviewText)) {
                item.put("plot", tmdb.optString("overview"));
            }

            JSONArray jSONArray = tmdb.optJSONArray("genres");
            if (jSONArray == null) {
                jSONArray = new JSONArray();
            }
            JSONArray genresArray = jSONArray;
            IntRange range = RangesKt.until(0, genresArray.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                arrayList.add(genresArray.getJSONObject(((IntIterator) it).nextInt()).optString("name"));
            }
            // Genres are always replaced, with an empty array when TMDb lists none.
            item.put("genres", new JSONArray((Collection) arrayList));

            JSONObject jSONObject = tmdb.optJSONObject("credits");
            JSONObject credits = jSONObject;
            if (jSONObject == null) {
                credits = new JSONObject();
            }
            JSONArray castJson = credits.optJSONArray("cast");
            if (castJson == null) {
                castJson = new JSONArray();
            }
            JSONArray castArray = castJson;
            // At most the first 20 cast members are kept; a member without a profile path gets an
            // empty image string.
            IntRange castRange = RangesKt.until(0, Math.min(20, castArray.length()));
            ArrayList castList = new ArrayList(CollectionsKt.collectionSizeOrDefault(castRange, 10));

            Iterator castIterator = castRange.iterator();
            while (castIterator.hasNext()) {
                JSONObject castMember = castArray.getJSONObject(((IntIterator) castIterator).nextInt());
                castList.add(new JSONObject()
                        .put("name", castMember.optString("name"))
                        .put("image", StringsKt.startsWith(castMember.optString("profile_path"), '/', false)
                                ? "https://image.tmdb.org/t/p/w185" + castMember.optString("profile_path") : ""));
            }

            item.put("cast", new JSONArray((Collection) castList));
            String releaseDate = tmdb.optString("release_date");
            // Series have no release_date, so first_air_date is used instead.
            if (StringsKt.isBlank(releaseDate)) {
                releaseDate = tmdb.optString("first_air_date");
            }
            item.put("release_date", releaseDate)
                    .put("recommendation_score", tmdb.optDouble("vote_average", 0.0d))
                    .put("rating_source", "TMDb");
            // TMDb runtime overrides the stored runtime only when present; season and episode
            // counts default to zero.
            item.put("runtime_minutes", tmdb.optInt("runtime", item.optInt("runtime_minutes")))
                    .put("season_count", tmdb.optInt("number_of_seasons"))
                    .put("episode_count", tmdb.optInt("number_of_episodes"));
            JSONArray jSONArrayOptJSONArray = credits.optJSONArray("crew");
            if (jSONArrayOptJSONArray == null) {
                jSONArrayOptJSONArray = new JSONArray();
            }
            JSONArray crewArray = jSONArrayOptJSONArray;
            IntRange crewRange = RangesKt.until(0, crewArray.length());
            ArrayList crewList = new ArrayList(CollectionsKt.collectionSizeOrDefault(crewRange, 10));
            Iterator crewIterator = crewRange.iterator();
            while (crewIterator.hasNext()) {
                crewList.add(crewArray.getJSONObject(((IntIterator) crewIterator).nextInt()));
            }
            ArrayList directors = new ArrayList();
            for (Object crewMember : crewList) {
                if (Intrinsics.areEqual(((JSONObject) crewMember).optString("job"), "Director")) {
                    directors.add(crewMember);
                }
            }
            ArrayList directorNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(directors, 10));
            Iterator directorIterator = directors.iterator();
            while (directorIterator.hasNext()) {
                directorNames.add(((JSONObject) directorIterator.next()).optString("name"));
            }
            // Directors are deduplicated with an insertion-ordered set, so a name credited twice
            // appears once, in first-seen order.
            List mutableSet = CollectionsKt.toList(CollectionsKt.toMutableSet(directorNames));
            item.put("directors", new JSONArray((Collection) mutableSet));

        }

    }


    /**
     * Reads favourite ids from the "favorites" store entry written by applySyncPayload; a missing
     * entry or array gives an empty set.
     */
    public final Set<String> getFavoriteIds() {
        try {
            JSONObject cache = session.jsonStore.readCached("favorites");
            JSONArray favorites = cache != null ? cache.optJSONArray("ids") : null;
            if (favorites == null) {
                favorites = new JSONArray();
            }
            IntRange range = RangesKt.until(0, favorites.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                arrayList.add(favorites.getString(((IntIterator) it).nextInt()));
            }
            return CollectionsKt.toSet(arrayList);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Aplica o cursor, o progresso e os favoritos recebidos do servidor
    public final void applySyncPayload(JSONObject payload) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        // The cursor is stored as {"value": cursor_ms}, which pushLineState later sends back as
        // since_ms.
        if (payload.has("cursor_ms")) {
            JSONObject objPut = new JSONObject().put("value", payload.optLong("cursor_ms"));
            objPut.getClass();
            session.jsonStore.writeSigned("control-cursor", objPut);
        }

        JSONArray progressArray = payload.optJSONArray("progress");
        if (progressArray == null) {
            progressArray = new JSONArray();
        }
        JSONArray jSONArray = progressArray;
        int length = jSONArray.length();
        // Each progress entry is written to the checkpoint table under the current watch scope.
        for (int i = 0; i < length; i++) {
            JSONObject progressEntry = jSONArray.getJSONObject(i);
            ControlApi boxTvApi = session;
            CheckpointDatabase checkpointDatabase = boxTvApi.historyDb;
            String watchScope = boxTvApi.getWatchScope();
            String string = progressEntry.getString("content_id");
            string.getClass();
            long position = progressEntry.optLong("position_ms");
            long duration = progressEntry.optLong("duration_ms");
            int completed = progressEntry.optBoolean("completed") ? 1 : 0;
            long updatedAt = progressEntry.optLong("updated_at");
            String parentId = progressEntry.optString("parent_id");
            parentId.getClass();
            // Atualiza checkpoint local apenas se o remoto for mais recente
            synchronized (checkpointDatabase) {
                // Locking the database object makes the read-compare-write for one checkpoint
                // atomic against other code that locks it the same way; a tie in updatedAt keeps
                // the local row.
                Checkpoint current = checkpointDatabase.getCheckpoint(watchScope, string);
                if (current != null && current.updatedAt >= updatedAt) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("scope", watchScope);
                values.put("content_id", string);
                values.put("parent_id", parentId);
                values.put("position", Long.valueOf(position));
                values.put("duration", Long.valueOf(duration));
                values.put("completed", Integer.valueOf(completed));
                values.put("updated_at", Long.valueOf(updatedAt));
                // dirty = 0 marks the row as already matching the server; revision increments from
                // the local row, starting at 1 for a new one.
                values.put("dirty", Integer.valueOf(0));
                values.put("revision", Long.valueOf((current != null ? current.revision : 0L) + 1L));
                // Conflict strategy 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting
                // existing row is overwritten rather than failing the insert.
                checkpointDatabase.getWritableDatabase().insertWithOnConflict("checkpoints", null, values, 5);
            }

        }
        // The server's favourites are overlaid with locally pending changes: true adds an id,
        // false removes it. Server [a, b] with pending {b: false, c: true} stores [a, c].
        if (payload.has("favorites")) {
            JSONArray arrayOptJSONArray = payload.getJSONArray("favorites");
            IntRange range = RangesKt.until(0, arrayOptJSONArray.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                arrayList.add(arrayOptJSONArray.getString(((IntIterator) it).nextInt()));
            }
            Set collectionToMutableSet = CollectionsKt.toMutableSet(arrayList);
            JSONObject cachedPending = session.jsonStore.readCached("favorite-pending");
            JSONObject json = cachedPending != null ? cachedPending : new JSONObject();
            Iterator<String> itKeys = json.keys();
            itKeys.getClass();
            while (itKeys.hasNext()) {
                String key = itKeys.next();
                if (json.optBoolean(key)) {
                    collectionToMutableSet.add(key);
                } else {
                    collectionToMutableSet.remove(key);
                }
            }
            JSONObject favoritesPayload = new JSONObject().put("ids", new JSONArray((Collection) CollectionsKt.toList(collectionToMutableSet)));
            favoritesPayload.getClass();
            session.jsonStore.writeSigned("favorites", favoritesPayload);
        }

    }


    /**
     * Rewrites an image address into an https URL, first substituting any cached cover for it;
     * returns null for addresses that are not http(s), lack a host or carry user info.
     */
    public final String buildImageUrl(int width, int height, String url) throws URISyntaxException {
        String str;
        url.getClass();
        JSONObject jSONObjectReadCached = session.jsonStore.readCached("cover:".concat(url));
        RegexMatch matchEntire = null;
        if (jSONObjectReadCached != null && (str = jSONObjectReadCached.optString("url")) != null) {
            if (StringsKt.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                url = str;
            }
        }
        String trimmedUrl = StringsKt.trim((CharSequence) url).toString();
        // Escaped ampersands and literal spaces are repaired before parsing, since java.net.URI
        // rejects raw spaces.
        String strReplace = StringsKt.replace(StringsKt.replace(trimmedUrl, "&amp;", "&", false), " ", "%20", false);
        URI uri = new URI(strReplace);
        List listAsList = CollectionsKt.listOf(new String[]{"http", "https"});
        if (!listAsList.contains(uri.getScheme()) || uri.getHost() == null || uri.getUserInfo() != null) {
            Failures.warn("Invalid image address");
            return null;
        }
        String authority;
        // An explicit :80 on an http address is dropped so the https URL does not point at port
        // 80; any other explicit port is kept.
        if (Intrinsics.areEqual(uri.getScheme(), "http") && uri.getPort() == 80) {
            authority = uri.getRawAuthority();
            authority.getClass();
            if (StringsKt.endsWith(authority, ":80", false)) {
                authority = authority.substring(0, authority.length() - ":80".length());
            }
        } else {
            authority = uri.getRawAuthority();
        }
        String rawPath = uri.getRawPath();
        if (rawPath == null) {
            rawPath = "";
        }
        String path = rawPath;
        // TMDb image paths are resized only when both requested dimensions lie between 32 and 1920
        // pixels.
        if (StringsKt.equals(uri.getHost(), "image.tmdb.org", true) && 32 <= width && width < 1921 && 32 <= height && height < 1921) {
            Pattern pattern = Pattern.compile("^/t/p/(original|w[0-9]+)/(.+)$");
            pattern.getClass();
            Matcher matcher = pattern.matcher(path);
            matcher.getClass();
            if (matcher.matches()) {
                matchEntire = new RegexMatch(matcher, path);
            }
            if (matchEntire != null) {
                int targetWidth;
                // Target width buckets: up to 384 gives 342, up to 960 gives 780, anything larger
                // gives 1280.
                if (width <= 384) {
                    targetWidth = 342;
                } else if (width <= 960) {
                    targetWidth = 780;
                } else {
                    targetWidth = 1280;
                }
                String sizeSpec = matchEntire.getGroups().get(1);
                sizeSpec.getClass();
                // The existing size caps the target, and "original" has no number so the target is
                // used: width 500 on /t/p/w342/x.jpg keeps w342, while /t/p/original/x.jpg becomes
                // /t/p/w780/x.jpg.
                Number numberParseNumber = StringsKt.toIntOrNull(sizeSpec.startsWith("w") ? sizeSpec.substring(1) : sizeSpec);
                path = "/t/p/w" + (numberParseNumber != null ? Math.min(targetWidth, numberParseNumber.intValue()) : targetWidth) + "/" + matchEntire.getGroups().get(2);
            }
        }
        String rawQuery = uri.getRawQuery();
        // The scheme is always https, the query is kept raw, and any fragment is dropped.
        return "https://" + authority + path + (rawQuery != null ? "?".concat(rawQuery) : "");
    }

    // Procura a capa no cache ou, para filmes e séries, no TMDb
    public final String resolveCoverUrl(String image) {
        // Only a non-adult movie or series whose image field equals this address is looked up, and
        // a found poster is cached under "cover:<image>".
        image.getClass();
        ContinuityStore store = session.jsonStore;
        JSONObject cached = store.readCached("cover:".concat(image));
        if (cached != null) {
            String cachedUrl = cached.optString("url");
            if (cachedUrl != null) {
                if (StringsKt.isBlank(cachedUrl)) {
                    cachedUrl = null;
                }
                if (cachedUrl != null) {
                    return cachedUrl;
                }
            }
        }
        // Scans all catalogue items and stops at the first match; iterating the concurrent map's
        // values does not throw if a rebuild changes the map meanwhile.
        Collection<JSONObject> values = itemsById.values();
        values.getClass();
        Iterator<JSONObject> iterator = values.iterator();
        JSONObject match = null;
        while (iterator.hasNext()) {
            JSONObject candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.optString("image"), image) && !candidate.optBoolean("adult")
                    && CollectionsKt.listOf(new String[]{"movie", "series"}).contains(candidate.optString("kind"))) {
                match = candidate;
                break;
            }
        }
        Object result;
        try {
            if (match == null) {
                return null;
            }
            JSONObject tmdb = fetchTmdbDetails(match);
            if (tmdb == null) {
                return null;
            }
            String posterPath = tmdb.optString("poster_path");
            posterPath.getClass();
            if (!StringsKt.startsWith(posterPath, '/', false)) {
                posterPath = null;
            }
            if (posterPath == null) {
                return null;
            }
            // Posters use the w342 size, the same as enrichWithTmdb.
            result = "https://image.tmdb.org/t/p/w342" + posterPath;
            String key = "cover:" + image;
            JSONObject entry = new JSONObject().put("url", result);
            entry.getClass();
            store.writeSigned(key, entry);
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        // Any failure during lookup or caching yields null instead of an exception.
        return result instanceof Result.Failure ? null : (String) result;
    }

    // Converte um item bruto do fornecedor no formato do catálogo
    public final JSONObject toContentItem(JSONObject raw, String kind, LinkedHashMap<String, String> categoryNames) throws JSONException, ProviderException {
        // Series are identified by series_id, other kinds by stream_id.
        String providerId = raw.optString(Intrinsics.areEqual(kind, "series") ? "series_id" : "stream_id");
        JSONArray jSONArray = raw.optJSONArray("category_ids");
        JSONArray categoryIdsOrEmpty = jSONArray;
        if (jSONArray == null) {
            categoryIdsOrEmpty = new JSONArray();
        }
        JSONArray categoryIds = categoryIdsOrEmpty;
        IntRange range = RangesKt.until(0, categoryIds.length());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(categoryIds.optString(((IntIterator) it).nextInt()));
        }
        // Names come from category_ids plus category_id; unknown ids are dropped and duplicate
        // names keep their first position, so category becomes the first resolvable name.
        List listPlus = CollectionsKt.plus(arrayList, raw.optString("category_id"));
        ArrayList resolvedCategoryNames = new ArrayList();
        for (Object next : listPlus) {
            String str = categoryNames.get((String) next);
            if (str != null) {
                resolvedCategoryNames.add(str);
            }
        }
        List list = CollectionsKt.toList(CollectionsKt.toMutableSet(resolvedCategoryNames));
        Iterator listIterator = list.iterator();
        // The item is adult when any of its category names matches the adult pattern.
        boolean adult = false;
        while (true) {
            if (listIterator.hasNext()) {
                String name = (String) listIterator.next();
                Pattern patternCompile = Pattern.compile("(?i)adult|xxx|18\\+");
                patternCompile.getClass();
                name.getClass();
                if (patternCompile.matcher(name).find()) {
                    adult = true;
                    break;
                }
            } else {
                break;
            }
        }
        String genreRaw = raw.optString("genre");
        genreRaw.getClass();
        ArrayList genres = splitGenres(genreRaw);
        // The catalogue id is namespace + kind + ":" + provider id, e.g. the namespace followed by
        // "movie:42"; title falls back from name to title to "Sem título".
        JSONObject jSONObjectPut = new JSONObject().put("id", getUserInfo().getString("namespace") + kind + ":" + providerId).put("kind", kind).put("title", raw.optString("name", raw.optString("title", "Sem título")));
        String strFirstOrNull = (String) CollectionsKt.firstOrNull(list);
        if (strFirstOrNull == null) {
            strFirstOrNull = "Sem categoria";
        }
        JSONObject jSONObjectPutOpt = jSONObjectPut.put("category", strFirstOrNull).put("categories", new JSONArray((Collection) list)).put("adult", adult);
        // stream_icon is preferred for the image, then cover; the text "null" counts as blank.
        String strOptString = raw.optString("stream_icon");
        strOptString.getClass();
        String strNullToEmpty = nullToEmpty(strOptString);
        if (StringsKt.isBlank(strNullToEmpty)) {
            String coverRaw = raw.optString("cover");
            coverRaw.getClass();
            strNullToEmpty = nullToEmpty(coverRaw);
        }
        JSONObject withImage = jSONObjectPutOpt.put("image", strNullToEmpty);
        String plotRaw = raw.optString("plot");
        plotRaw.getClass();
        JSONObject withPlot = withImage.put("plot", nullToEmpty(plotRaw));
        String yearRaw = raw.optString("year");
        yearRaw.getClass();
        String year = nullToEmpty(yearRaw);
        // Without a year field, the first standalone 19xx or 20xx number in the name is used, e.g.
        // "Heat 1995 HD" gives 1995; otherwise the year is empty.
        if (StringsKt.isBlank(year)) {
            Pattern pattern = Pattern.compile("\\b(19[0-9]{2}|20[0-9]{2})\\b");
            pattern.getClass();
            String rawName = raw.optString("name");
            rawName.getClass();
            Matcher matcher = pattern.matcher(rawName);
            matcher.getClass();
            RegexMatch match = RegexMatch.find(matcher, 0, rawName);
            if (match != null) {
                year = match.getGroups().get(1);
                if (year == null) {
                    year = "";
                }
            } else {
                year = "";
            }
        }
        // genre holds the translated genres joined by " · ", and genres holds them as an array.
        JSONObject withYearAndGenres = withPlot.put("year", year).put("genre", CollectionsKt.joinToString(genres, " · ", "", "", -1, "...", null)).put("genres", new JSONArray((Collection) genres));
        String ratingRaw = raw.optString("rating");
        ratingRaw.getClass();
        JSONObject withRating = withYearAndGenres.put("rating", nullToEmpty(ratingRaw));
        String strValueOf;
        // For series, added is the larger of the numeric added and last_modified values; other
        // kinds use the added text, then last_modified, then "0".
        if (Intrinsics.areEqual(kind, "series")) {
            strValueOf = String.valueOf(Math.max(raw.optLong("added"), raw.optLong("last_modified")));
        } else {
            String addedRaw = raw.optString("added");
            addedRaw.getClass();
            strValueOf = nullToEmpty(addedRaw);
            if (StringsKt.isBlank(strValueOf)) {
                strValueOf = "0";
                String lastModifiedRaw = raw.optString("last_modified", "0");
                lastModifiedRaw.getClass();
                String lastModified = nullToEmpty(lastModifiedRaw);
                if (!StringsKt.isBlank(lastModified)) {
                    strValueOf = lastModified;
                }
            }
        }
        // archive_days is the provider's tv_archive_duration only when tv_archive is 1, else 0;
        // parseEpgListings uses it to mark catch-up programmes.
        JSONObject withAddedAndArchive = withRating.put("added", strValueOf).put("archive_days", raw.optInt("tv_archive") == 1 ? raw.optInt("tv_archive_duration") : 0).put("_provider_id", providerId);
        String extensionRaw = raw.optString("container_extension");
        extensionRaw.getClass();
        String extension = nullToEmpty(extensionRaw);
        // Missing extensions default to ts for live and mp4 otherwise, matching the defaults in
        // resolvePlayback.
        if (StringsKt.isBlank(extension)) {
            extension = Intrinsics.areEqual(kind, "live") ? "ts" : "mp4";
        }
        JSONObject withExtension = withAddedAndArchive.put("_extension", extension);

        String tmdbRaw = raw.optString("tmdb_id");
        tmdbRaw.getClass();
        String tmdbId = nullToEmpty(tmdbRaw);
        // The TMDb id comes from tmdb_id, or tmdb when that is blank; fetchTmdbDetails searches by
        // title when it is not all digits.
        if (StringsKt.isBlank(tmdbId)) {
            String tmdbFallback = raw.optString("tmdb");
            tmdbFallback.getClass();
            tmdbId = nullToEmpty(tmdbFallback);
        }
        JSONObject contentItem = withExtension.put("_tmdb_id", tmdbId).put("_epg_id", raw.optString("epg_channel_id"));
        contentItem.getClass();
        return contentItem;

    }

    /**
     * Joins scope, source_fingerprint (or revision when absent) and no_adult, e.g. "s1:f9:false";
     * any change, including toggling no_adult, makes getLineStatus drop all cached data.
     */
    public final String buildRevisionKey() {
        try {
            return getUserInfo().getString("scope") + ":" +
                    getUserInfo().optString("source_fingerprint", getUserInfo().optString("revision")) +
                    ":" + getUserInfo().optBoolean("no_adult");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Sends account status, connection counts, the sync cursor and changed categories to the
     * control server, then applies its reply.
     */
    public final void pushLineState() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            JSONException, ProviderException {
        JSONArray bouquetsArray;
        JSONObject model = lineInfo;
        if (model == null) {
            return; // sem dados suficientes para sincronizar
        }

        String bouquetsJson = null;

        // monta a lista resumida de categorias (apenas id, nome e tipo)
        JSONObject catalog = cachedCatalog;
        // Besides keeping only kind, id and name, ids are cut to 80 characters, names to 200, and
        // at most 1000 categories are sent.
        if (catalog != null && (bouquetsArray = catalog.optJSONArray("categories")) != null) {
            List<JSONObject> compact = new ArrayList<>();
            for (int index = 0; index < bouquetsArray.length(); index++) {
                JSONObject category = bouquetsArray.getJSONObject(index);
                String categoryId = category.optString("id");
                categoryId.getClass();
                String categoryName = category.optString("name");
                categoryName.getClass();
                compact.add(new JSONObject()
                        .put("kind", category.getString("kind"))
                        .put("id", StringsKt.take(categoryId, 80))
                        .put("name", StringsKt.take(categoryName, 200)));
            }
            List trimmed = CollectionsKt.take(compact, 1000);
            bouquetsArray = new JSONArray((Collection) trimmed);
        } else {
            bouquetsArray = null;
        }

        // guarda a string JSON da lista para detectar mudanças
        if (bouquetsArray != null) {
            // With no catalogue the text stays null, so it can never force a push on its own.
            bouquetsJson = bouquetsArray.toString();
        }

        // envia estado apenas se o tempo mínimo passou
        // ou se as categorias mudaram desde a última sincronização
        if (SystemClock.elapsedRealtime() - lastStatePushAt >= STATE_PUSH_INTERVAL_MS
                || (bouquetsJson != null && !bouquetsJson.equals(lastBouquetsJson))) {

            JSONObject payload = new JSONObject()
                    .put("revision", getUserInfo().optString("revision"));

            // data de expiração da conta
            String expText = model.optString("exp_date");
            // expires_at is the positive exp_date in seconds, or JSON null when it is unparsable
            // or not positive.
            expText.getClass();
            Long expTs = StringsKt.toLongOrNull(expText, 10);
            Long expSeconds = (expTs != null && expTs > 0L) ? expTs : null;
            payload.put("expires_at", expSeconds != null ? expSeconds : JSONObject.NULL);

            // status resumido da conta
            // Active + autenticada → "Active"; expirada → "Expired"; qualquer outro → "Inactive"
            String status;
            if (Intrinsics.areEqual(model.optString("auth"), "1") && Intrinsics.areEqual(model.optString("status"), "Active")) {
                status = "Active";
            } else if (Intrinsics.areEqual(model.optString("status"), "Expired")) {
                status = "Expired";
            } else {
                status = "Inactive";
            }
            payload.put("status", status);

            // total de conexões simultâneas permitidas (mínimo 1)
            String maxText = model.optString("max_connections");
            maxText.getClass();
            Integer maxCons = StringsKt.toIntOrNull(maxText);
            payload.put("max_connections", (maxCons == null || maxCons < 1) ? 1 : maxCons);

            // conexões ativas neste momento (mínimo 0)
            String activeText = model.optString("active_cons");
            // Unparsable counts take the floors as well: max_connections becomes 1 and
            // active_connections 0.
            activeText.getClass();
            Integer activeCons = StringsKt.toIntOrNull(activeText);
            payload.put("active_connections", (activeCons == null || activeCons < 0) ? 0 : activeCons);

            // cursor de sincronização salvo localmente para retomar de onde parou
            JSONObject cursor = session.jsonStore.readCached("control-cursor");
            // Sends 0 when no cursor has been stored yet.
            payload.put("since_ms", cursor != null ? cursor.optLong("value") : 0L);

            // envia as categorias apenas se tiverem mudado desde a última sincronização
            if (bouquetsArray != null && !Intrinsics.areEqual(bouquetsJson, lastBouquetsJson)) {
                payload.put("bouquets", bouquetsArray);
            }

            // envia o estado ao servidor e processa a resposta
            JSONObject response = session.requestApi("POST", "/v3/line/state", payload, "");
            // The reply may update the cursor, progress and favourites; if the request or applying
            // it throws, both markers below stay unchanged and the next call retries the push.
            applySyncPayload(response);

            // atualiza os marcadores locais após envio bem-sucedido
            lastStatePushAt = SystemClock.elapsedRealtime();
            if (bouquetsJson != null) {
                lastBouquetsJson = bouquetsJson;
            }
        }
    }

    // Baixa a resposta como texto UTF-8, limitada a limit bytes
    public final String downloadLimited(int limit, String url) {
        // Takes a permit before connecting and returns it in the finally block, so at most three
        // downloads run at once.
        try {
            ControlApi api = this.session;
            Semaphore permits = this.requestPermits;
            permits.acquire();
            RequestState state = new RequestState();
            try {
                EmptyList empty = EmptyList.INSTANCE;
                // openVideoConnection takes a playback source, so a placeholder item and source
                // carry the upgraded URL and a JSON MIME type into it.
                MediaItem placeholder = new MediaItem("", "", "live", "", "", "", "", "", "",
                        false, 0, "", "", 0.0, "", "", "", "",
                        empty, empty, empty, empty,
                        0, "", "", "", "", 0, 0,
                        empty, 0L);
                String httpsUrl = toHttpsUrl(url);
                PlaybackSource request = new PlaybackSource(
                        "",
                        httpsUrl,
                        "application/json",
                        0L,
                        placeholder,
                        null,
                        0L,
                        0x3C0);
                ResponseHandler handler = new ResponseHandler(
                        24,
                        state,
                        url
                );
                HttpURLConnection conn = LaunchAndNetUtils.openVideoConnection(
                        request,
                        api,
                        MapsKt.emptyMap(),
                        httpsUrl,
                        handler
                );
                int responseCode = conn.getResponseCode();
                // Any status outside 200–299 is reported as source_unavailable (502).
                if (200 > responseCode || responseCode >= 300) {
                    throw new ProviderException("source_unavailable", 502);
                }

                // The server clock offset is updated from the Date header only for an https
                // response whose host is the permit's origin host.
                if (Intrinsics.areEqual(conn.getURL().getProtocol(), "https") &&
                        Intrinsics.areEqual(conn.getURL().getHost(), new URI(getUserInfo().getString("origin")).getHost()) &&
                        conn.getDate() > 0L) {
                    api.updateServerOffset(conn.getDate());
                }
                ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                InputStream inputStream = conn.getInputStream();
                try {
                    // Reads in 16 KiB chunks and aborts once the total would exceed limit, e.g.
                    // 4194304 bytes (4 MiB) for TMDb and 33554432 (32 MiB) for player API and
                    // playlist calls.
                    byte[] buffer = new byte[16384];
                    while (true) {
                        int byteCount = inputStream.read(buffer);
                        if (byteCount < 0) {
                            break;
                        }
                        if (byteArray.size() + byteCount > limit) {
                            throw new IOException("Source response too large");
                        }
                        byteArray.write(buffer, 0, byteCount);
                    }
                } catch (Throwable th) {
                    // closeFinally closes the stream while keeping the original exception if
                    // closing also fails, and the original is rethrown.
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
                // The body is decoded as UTF-8 whatever charset the response declares.
                String body = byteArray.toString("UTF-8");
                body.getClass();
                return body;
            } catch (ProviderException error) {
                throw error;
            } catch (Exception error) {
                throw new ProviderException("source_unavailable", 502);
            } finally {
                // Fecha a conexão e libera a vaga do semáforo
                HttpURLConnection connection = (HttpURLConnection) state.connection;
                if (connection != null) {
                    connection.disconnect();
                }
                permits.release();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Upgrades an http URL to https when its host is the permit origin's host and that origin is
     * itself https, or when the host is listed in https_hosts; the URL must also have no port or
     * port 80.
     */
    public final String toHttpsUrl(String rawUrl) throws URISyntaxException, JSONException, ProviderException {
        rawUrl.getClass();
        URI sourceUri = new URI(rawUrl);
        JSONObject userInfo = this.getUserInfo();
        String hostFromOrigin = new URI(userInfo.getString("origin")).getHost();
        JSONArray allowedHttpsHosts = userInfo.optJSONArray("https_hosts");

        if (allowedHttpsHosts == null) {
            allowedHttpsHosts = new JSONArray();
        }

        boolean sourceMatchesHttpsOrigin = Intrinsics.areEqual(sourceUri.getHost(), hostFromOrigin);
        boolean originUsesHttps = userInfo.getString("origin").startsWith("https://");
        boolean hostExactlyMatchesAnyAllowedHttpsHost = false;

        Iterator iterator = RangesKt.until(0, allowedHttpsHosts.length()).iterator();
        while (iterator.hasNext()) {
            hostExactlyMatchesAnyAllowedHttpsHost |= Intrinsics.areEqual(allowedHttpsHosts.optString(((IntIterator) iterator).nextInt()), sourceUri.getHost());
        }

        if ((sourceMatchesHttpsOrigin && originUsesHttps || hostExactlyMatchesAnyAllowedHttpsHost) &&
                Intrinsics.areEqual(sourceUri.getScheme(), "http") && CollectionsKt.listOf(new Integer[]{-1, 80}).contains(sourceUri.getPort())) {
            // The rebuilt URL keeps host, path and query but drops user info, port and fragment,
            // and toASCIIString percent-encodes non-ASCII characters; an http URL on port 80 thus
            // becomes the same path on https with the default port.
            String upgraded = new URI(
                    "https",
                    null,
                    sourceUri.getHost(),
                    -1,
                    sourceUri.getPath(),
                    sourceUri.getQuery(),
                    null
            ).toASCIIString();
            upgraded.getClass();
            return upgraded;
        }
        // Anything not meeting those conditions is returned unchanged.
        return rawUrl;

    }

    // Obtém o estado da linha, atualizando os dados do fornecedor quando necessário
    public final synchronized LineStatus getLineStatus(boolean forceRefresh) {
        // Returns the line's status, refreshing provider line data when needed and pushing line
        // state as a side effect.
        try {
            ControlApi api = this.session;
            this.getUserInfo();
            String currentRevision = buildRevisionKey();
            // A different revision key means a new account scope, source or adult setting, so all
            // catalogue and line caches are discarded.
            if (!StringsKt.isBlank(revision) && !Intrinsics.areEqual(revision, currentRevision)) {
                itemsById.clear();
                cachedCatalog = null;
                lineInfo = null;
                catalogFetchedAt = 0L;
                lineInfoFetchedAt = 0L;
            }
            revision = currentRevision;
            // Line data is refetched when forced, missing or older than 120000 ms (two minutes).
            if (forceRefresh || lineInfo == null || System.currentTimeMillis() - this.lineInfoFetchedAt > 120000L) {
                JSONObject jSONObjectOptJSONObject;
                try {
                    // The empty action fetches the account summary; user_info is tagged with the
                    // revision it was fetched under.
                    jSONObjectOptJSONObject = requestPlayerApi("", MapsKt.emptyMap()).
                            getJSONObject("user_info").put("_revision", revision);
                } catch (Exception exception) {
                    // On a failed fetch the stored line copy is used only if it was saved under
                    // the current revision; otherwise the original fetch error is thrown.
                    JSONObject storedLine = api.jsonStore.readCached("line");
                    jSONObjectOptJSONObject = storedLine;
                    if (storedLine == null) {
                        throw exception;
                    }
                    if (!Intrinsics.areEqual(storedLine.optString("_revision"), revision)) {
                        jSONObjectOptJSONObject = null;
                    }
                    if (jSONObjectOptJSONObject == null) {
                        throw exception;
                    }
                }
                // A copy restored from disk is also stamped as fresh, so the next fetch attempt
                // waits two minutes unless forced.
                lineInfo = jSONObjectOptJSONObject;
                lineInfoFetchedAt = System.currentTimeMillis();
                jSONObjectOptJSONObject.getClass();
                api.jsonStore.writeSigned("line", jSONObjectOptJSONObject);

            }
            JSONObject lineData = lineInfo;
            lineData.getClass();
            String strOptString = lineData.optString("exp_date");
            strOptString.getClass();
            // exp_date holds epoch seconds; zero, negative or unparsable values mean no expiry.
            Long expSeconds = StringsKt.toLongOrNull(strOptString, 10);
            Long expirationMillis;
            if (expSeconds != null) {
                if (expSeconds.longValue() <= 0L) {
                    expSeconds = null;
                }
                if (expSeconds != null) {
                    expirationMillis = Long.valueOf(expSeconds * 1000L);
                } else {
                    expirationMillis = null;
                }
            } else {
                expirationMillis = null;
            }

            boolean isActive = Intrinsics.areEqual(lineData.optString("auth"), "1") &&
                    Intrinsics.areEqual(lineData.optString("status"), "Active");
            // Active requires auth "1", status Active and, if there is an expiry, one still in the
            // future by the store's clock.
            boolean lineIsActive = isActive && (expirationMillis == null || expirationMillis > api.jsonStore.now());

            Integer daysUntilExpiry = null;
            if (expirationMillis != null) {
                // Days left round up and never drop below zero: 1.2 days left, 103680000 ms, gives
                // 2.
                int days = (int) Math.ceil((expirationMillis.longValue() - api.jsonStore.now()) / 8.64E07);
                daysUntilExpiry = days < 0 ? 0 : days;
            }
            // Precedence: expired (by status or past expiry), then inactive, then warning for
            // seven days or fewer left, else active.
            boolean isExpired = Intrinsics.areEqual(lineData.optString("status"), "Expired") ||
                    (expirationMillis != null && expirationMillis.longValue() <= api.jsonStore.now());
            String accountStatus;
            if (isExpired) {
                accountStatus = "expired";
            } else if (!lineIsActive) {
                accountStatus = "inactive";
            } else {
                accountStatus = (daysUntilExpiry != null && daysUntilExpiry <= 7) ? "warning" : "active";
            }
            // O estado da linha segue para o servidor (no máximo a cada minuto, ou quando as
            // categorias mudam); uma falha não impede a leitura do estado
            try {
                pushLineState();
            } catch (Throwable pushError) {
                ResultKt.createFailure(pushError);
            }
            return new LineStatus(accountStatus, expirationMillis, daysUntilExpiry, lineIsActive);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Percent-encodes as UTF-8 and turns '+' into %20, e.g. "a b+c" becomes "a%20b%2Bc", because
     * the results are also used as URL path segments.
     */
    public static String urlEncode(String value) {
        try {
            String encodedString = URLEncoder.encode(value, "UTF-8");
            encodedString.getClass();
            return StringsKt.replace(encodedString, "+", "%20", false);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Busca os detalhes no TMDb pelo id guardado ou, sem ele, por título e ano
    public final JSONObject fetchTmdbDetails(JSONObject item) throws IOException, JSONException, ProviderException {
        // Needs a tmdb_key in the permit; without it no request is made and null is returned.
        String str = getUserInfo().optString("tmdb_key");
        str.getClass();
        if (!StringsKt.isBlank(str)) {
            String apiPath;
            if (Intrinsics.areEqual(item.optString("kind"), "series")) {
                apiPath = "tv";
            } else {
                apiPath = "movie";
            }
            String tmdbId = item.optString("_tmdb_id");

            String cleanTitle = item.optString("title");
            cleanTitle.getClass();
            // A trailing "(YYYY)" is removed from the search title, e.g. "Heat (1995)" searches
            // for "Heat".
            Pattern yearSuffix = Pattern.compile("\\s*\\([0-9]{4}\\)\\s*$");
            yearSuffix.getClass();
            String rawTitle = yearSuffix.matcher(cleanTitle).replaceAll("");
            rawTitle.getClass();

            String strTitleToSearch = StringsKt.trim((CharSequence) rawTitle).toString();

            String year = item.optString("year");
            year.getClass();
            // The year is the first four characters of the year field, or else a four-digit number
            // in parentheses in the title.
            String releaseYear = StringsKt.take(year, 4);

            if (StringsKt.isBlank(releaseYear)) {
                Pattern pattern = Pattern.compile("\\(([0-9]{4})\\)");
                pattern.getClass();
                String titleText = item.optString("title");
                titleText.getClass();
                Matcher matcher = pattern.matcher(titleText);
                matcher.getClass();
                RegexMatch match = RegexMatch.find(matcher, 0, titleText);
                String found = "";
                if (match != null) {
                    String matchedYear = match.getGroups().get(1);
                    if (matchedYear != null) {
                        found = matchedYear;
                    }
                }
                releaseYear = found;
            }

            tmdbId.getClass();
            // A blank or non-numeric TMDb id triggers a title search; a numeric one goes straight
            // to the details request.
            if (!Pattern.compile("[0-9]+").matcher(tmdbId).matches()) {
                JSONArray jSONArray = new JSONObject(
                        downloadLimited(
                                4194304,
                                "https://api.themoviedb.org/3/search/" + apiPath + "?api_key=" + urlEncode(str) + "&language=pt-PT&include_adult=false&query=" + urlEncode(strTitleToSearch)
                        )
                ).optJSONArray("results");

                if (jSONArray == null) {
                    return null;
                }
                IntRange range = RangesKt.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator it = range.iterator();
                while (it.hasNext()) {
                    arrayList.add(jSONArray.getJSONObject(((IntIterator) it).nextInt()));
                }
                ArrayList matchingResults = new ArrayList();
                for (Object obj : arrayList) {
                    JSONObject searchResult = (JSONObject) obj;
                    List titles = CollectionsKt.listOf(
                            new String[]{searchResult.optString("title"), searchResult.optString("name"), searchResult.optString("original_title"), searchResult.optString("original_name")});
                    if (titles.isEmpty()) {
                        continue;
                    }
                    boolean titleMatches = false;
                    for (Object candidate : titles) {
                        String candidateTitle = (String) candidate;
                        candidateTitle.getClass();
                        // A result matches when any of its four title fields normalises to the
                        // same text as the search title, its release or first-air date starts with
                        // the year when one is known, and it is not adult.
                        if (normalizeTitle(candidateTitle).equals(normalizeTitle(strTitleToSearch))) {
                            titleMatches = true;
                            break;
                        }
                    }
                    if (!titleMatches) {
                        continue;
                    }
                    if (!StringsKt.isBlank(releaseYear)) {
                        String releaseDate = searchResult.optString(apiPath.equals("movie") ? "release_date" : "first_air_date");
                        releaseDate.getClass();
                        if (!releaseDate.startsWith(releaseYear)) {
                            continue;
                        }
                    }
                    if (!searchResult.optBoolean("adult")) {
                        matchingResults.add(obj);
                    }
                }
                // Zero or several matches give up rather than guess; the single match's id is
                // saved on the item so later calls skip the search.
                if (matchingResults.size() != 1) {
                    return null;
                }
                tmdbId = ((JSONObject) CollectionsKt.single(matchingResults)).optString("id");
                item.put("_tmdb_id", tmdbId);
            }

            // Details include credits for cast and directors; an adult result is discarded.
            JSONObject details = new JSONObject(
                    downloadLimited(
                            4194304,
                            "https://api.themoviedb.org/3/" + apiPath + "/" + tmdbId + "?api_key=" + urlEncode(str) + "&language=pt-PT&append_to_response=credits"
                    )
            );
            if (!details.optBoolean("adult")) {
                return details;
            }

        }
        return null;
    }

    /**
     * NFKD splits accented letters into a base letter and a combining mark, and only letters and
     * digits survive after lowercasing, so "Amélie: O Filme" becomes "amelieofilme".
     */
    public static String normalizeTitle(String title) throws IOException {
        String str = Normalizer.normalize(title, Normalizer.Form.NFKD);
        str.getClass();
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowercaseTitle = str.toLowerCase(locale);
        lowercaseTitle.getClass();
        StringBuilder builder = new StringBuilder();
        int length = lowercaseTitle.length();
        for (int index = 0; index < length; index++) {
            char character = lowercaseTitle.charAt(index);
            if (Character.isLetterOrDigit(character)) {
                builder.append(character);
            }
        }
        return builder.toString();
    }

    /**
     * Fetches a player API action with the 32 MiB response limit and parses it as a JSON object; a
     * reply that is not an object throws JSONException.
     */
    public final JSONObject requestPlayerApi(String action, Map<String, String> extraParams) throws JSONException, ProviderException {
        String strBuildPlayerApiUrl = buildPlayerApiUrl(action, extraParams);
        String strDownloadLimited = downloadLimited(33554432, strBuildPlayerApiUrl);
        return new JSONObject(strDownloadLimited);
    }

    /**
     * Until a permit is stored, every call that needs credentials fails with device_pending (403).
     */
    public final JSONObject getUserInfo() throws ProviderException {
        JSONObject permit = session.jsonStore.currentPermit();
        if (permit == null) {
            throw new ProviderException("device_pending", 403);
        }
        return permit;
    }

    /**
     * Checks a four-digit PIN against the permit's PBKDF2 digest, locking further attempts for a
     * minute once five failures have accumulated.
     */
    public final void verifyParentalPin(String pin) throws IOException, CloneNotSupportedException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, ProviderException {
        ControlApi api = this.session;
        ContinuityStore jsonStore = api.jsonStore;
        JSONObject jSONObjectReadCached = jsonStore.readCached("parental-lock");
        if (jSONObjectReadCached == null) {
            jSONObjectReadCached = new JSONObject();
        }
        JSONObject jSONObject = jSONObjectReadCached;
        // An active lock, measured in server time, rejects attempts before the costly derivation
        // runs.
        if (jSONObject.optLong("until") > api.serverTime()) {
            throw new ProviderException("parental_temporarily_locked", 429);
        }
        JSONObject userInfo = getUserInfo();
        String string = userInfo.getString("parental_salt");
        string.getClass();
        // parental_salt is hex, decoded two characters per byte.
        List listChunked = StringsKt.chunked(string, 2);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listChunked, 10));
        for (Object next : listChunked) {
            String saltString = (String) next;
            CharsKt.checkRadix(16);
            arrayList.add(Byte.valueOf((byte) Integer.parseInt(saltString, 16)));
        }
        int saltLength = arrayList.size();
        byte[] saltBytes = new byte[saltLength];
        int position = 0;
        for (Object value : arrayList) {
            saltBytes[position] = ((Number) value).byteValue();
            position++;
        }
        Pattern pinPattern = Pattern.compile("[0-9]{4}");
        pinPattern.getClass();
        // Only exactly four ASCII digits are accepted.
        if (!pinPattern.matcher(pin).matches()) {
            throw new ProviderException("parental_pin_invalid", 403);
        }
        // PBKDF2 with HMAC-SHA256, 600000 iterations and a 256-bit key.
        PBEKeySpec parentalPIN = new PBEKeySpec(
                Objects.requireNonNull(pin.toCharArray()),
                saltBytes,
                600000,
                256
        );
        byte[] derivedKey;

        try {
            derivedKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(parentalPIN).getEncoded();
        } catch (NoSuchAlgorithmException unavailable) {
            // PBKDF2 manual de um bloco quando o provedor não oferece o algoritmo
            Mac javaHMac = Mac.getInstance("HmacSHA256");
            javaHMac.init(new SecretKeySpec(Objects.requireNonNull(pin.getBytes(Charsets.UTF_8)), "HmacSHA256"));
            // HMAC-SHA256 yields exactly 256 bits, so one PBKDF2 block suffices: U1 = HMAC(pin,
            // salt || 00000001), then 599999 more rounds, each XORed into the key, give the same
            // 600000-round result.
            byte[] counterBytes = {0, 0, 0, 1};
            byte[] dataPrefix = Arrays.copyOf(saltBytes, saltLength + 4);
            System.arraycopy(counterBytes, 0, dataPrefix, saltLength, 4);
            byte[] currentBlock = javaHMac.doFinal(dataPrefix);
            derivedKey = currentBlock.clone();
            for (int iteration = 0; iteration < 599999; iteration++) {
                currentBlock = javaHMac.doFinal(currentBlock);
                int length = derivedKey.length;
                for (int byteIndex = 0; byteIndex < length; byteIndex++) {
                    derivedKey[byteIndex] ^= currentBlock[byteIndex];
                }
            }
        }
        byte[] digestBytes = derivedKey;
        digestBytes.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int elementCount = 0;
        int length = digestBytes.length;
        for (int index = 0; index < length; index++) {
            byte value = digestBytes[index];
            if (++elementCount > 1) {
                sb.append((CharSequence) "");
            }
            // The key is written as lowercase hex, two digits per byte, and compared with
            // parental_digest.
            sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1)));
        }
        sb.append((CharSequence) "");
        if (!sb.toString().equals(userInfo.getString("parental_digest"))) {
            int failures = jSONObject.optInt("failures") + 1;
            // Failures accumulate until a success; from the fifth on, every failure sets a 60 s
            // lock from server time, and earlier ones set until to 0.
            jSONObject.put("failures", failures).put("until", failures >= 5 ? api.serverTime() + 60000L : 0L);
            jsonStore.writeSigned("parental-lock", jSONObject);
            throw new ProviderException("parental_pin_invalid", 403);
        }

        // A correct PIN clears the failure count and lock.
        jsonStore.writeSigned("parental-lock", new JSONObject());
    }

    /**
     * The literal text "null", in any case, is treated as empty, so such values never become
     * titles, years or URLs.
     */
    public static String nullToEmpty(String value) {
        if (value.equalsIgnoreCase("null")) {
            value = null;
        }
        return value == null ? "" : value;
    }

    /**
     * Decodes Base64 with Android's default flags and reads the bytes as UTF-8; input that fails
     * to decode is returned unchanged, so plain-text EPG fields pass through.
     */
    public static final String decodeBase64(String str) {
        Object objCreateFailure;
        try {
            byte[] bArrDecode = Base64.decode(str, 0);
            bArrDecode.getClass();
            Charset charset = Charsets.UTF_8;
            objCreateFailure = new String(bArrDecode, charset);
        } catch (Throwable throwable) {
            objCreateFailure = new Result.Failure(throwable);
        }

        return (String) (!(objCreateFailure instanceof Result.Failure) ? objCreateFailure : str);

    }

    // Converte a lista "epg_listings" em entradas de EPG ordenadas
    public static final List parseEpgListings(JSONObject channel, IptvCatalogClient client, JSONObject response) {
        try {
            JSONArray listings = response.optJSONArray("epg_listings");
            if (listings == null) {
                return EmptyList.INSTANCE;
            }
            IntRange range = RangesKt.until(0, listings.length());
            ArrayList entries = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                JSONObject listing = listings.getJSONObject(((IntIterator) iterator).nextInt());
                long start = listing.optLong("start_timestamp");
                // The stop time comes from stop_timestamp, or end_timestamp when absent; entries
                // without a positive start or with stop not after start are dropped.
                long stop = listing.optLong("stop_timestamp", listing.optLong("end_timestamp"));
                EpgEntry entry;
                if (start > 0L && stop > start) {
                    String rawTitle = listing.optString("title");
                    rawTitle.getClass();
                    String title = decodeBase64(rawTitle);
                    String rawDescription = listing.optString("description");
                    rawDescription.getClass();
                    String description = decodeBase64(rawDescription);
                    // Catch-up is offered only when the channel keeps an archive, the programme
                    // has ended by server time, and it started within the archive window: with
                    // archive_days 3 the start must be after now minus 259200000 ms.
                    boolean archive = channel.optInt("archive_days") > 0 && stop * 1000L < client.session.serverTime()
                            && 1000L * start > client.session.serverTime() - channel.optInt("archive_days") * 86400000L;
                    entry = new EpgEntry(title, description, start, stop, archive);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            // Ordering is delegated to Sorter(19); a response without epg_listings gives an empty
            // list.
            return CollectionsKt.sortedWith(entries, new Sorter(19));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Splits a provider genre string on commas, slashes and pipes, trims and drops blank parts,
     * and maps known names to Portuguese labels; unknown genres keep their original text.
     */
    public static ArrayList splitGenres(String genresRaw) {
        String text = StringsKt.replace(nullToEmpty(genresRaw), "&amp;", "&", false);
        Pattern pattern = Pattern.compile("[,/|]");
        pattern.getClass();
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(text);
        Iterable parts;
        // Without a separator the whole text is one piece; an empty input yields one blank piece,
        // which is filtered out below.
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(text.toString());
        } else {
            ArrayList<String> pieces = new ArrayList<>(10);
            int start = 0;
            do {
                pieces.add(text.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            pieces.add(text.subSequence(start, text.length()).toString());
            parts = pieces;
        }

        ArrayList<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String next : (Iterable<String>) parts) {
            trimmed.add(StringsKt.trim((CharSequence) next).toString());
        }
        ArrayList<String> nonBlank = new ArrayList<>();
        for (String next : trimmed) {
            if (!StringsKt.isBlank(next)) {
                nonBlank.add(next);
            }
        }

        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlank, 10));
        for (String genre : nonBlank) {
            Locale locale = Locale.ROOT;
            locale.getClass();
            String lowerCase = genre.toLowerCase(locale);
            lowerCase.getClass();
            // Matching is case-insensitive through the lowercased copy: "Action/Adventure" gives
            // "Ação" and "Aventura", while "Action & Adventure" maps as a whole to "Ação e
            // aventura".
            switch (lowerCase) {
                case "action & adventure":
                    genre = "Ação e aventura";
                    break;
                case "action":
                case "ação":
                case "acção":
                    genre = "Ação";
                    break;
                case "adventure":
                    genre = "Aventura";
                    break;
                case "animation":
                    genre = "Animação";
                    break;
                case "comedy":
                case "comédia":
                    genre = "Comédia";
                    break;
                case "documentary":
                    genre = "Documentário";
                    break;
                case "drama":
                    genre = "Drama";
                    break;
                case "family":
                    genre = "Família";
                    break;
                case "fantasy":
                    genre = "Fantasia";
                    break;
                case "history":
                    genre = "História";
                    break;
                case "horror":
                    genre = "Terror";
                    break;
                case "kids":
                    genre = "Infantil";
                    break;
                case "music":
                    genre = "Música";
                    break;
                case "mystery":
                    genre = "Mistério";
                    break;
                case "news":
                    genre = "Notícias";
                    break;
                case "reality":
                    genre = "Entretenimento";
                    break;
                case "science fiction":
                    genre = "Ficção científica";
                    break;
                case "sci-fi":
                    genre = "Ficção científica";
                    break;
                case "sci-fi & fantasy":
                    genre = "Ficção científica e fantasia";
                    break;
                case "soap":
                    genre = "Telenovela";
                    break;
                case "suspense":
                case "thriller":
                    genre = "Suspense";
                    break;
                case "talk":
                    genre = "Conversa";
                    break;
                case "tv movie":
                    genre = "Telefilme";
                    break;
                case "war":
                    genre = "Guerra";
                    break;
                case "western":
                    genre = "Faroeste";
                    break;
                default:
                    break;
            }
            list.add(genre);
        }
        return list;
    }

    /**
     * Called before catalogue and playback work; getLineStatus may refresh line data and push
     * state first.
     */
    public final void ensureLineActive() throws ProviderException {
        if (!getLineStatus(false).active) {
            throw new ProviderException("line_expired", 403);
        }
    }

    /**
     * Downloads a playlist or other provider text with the 32 MiB limit.
     */
    public static String fetchUrl(IptvCatalogClient client, String url) {
        return client.downloadLimited(33554432, url);
    }

    // Relança exceções verificadas sem declará-las
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked ones included,
        // is rethrown as is; callers write throw sneakyThrow(e) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }

}
