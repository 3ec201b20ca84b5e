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

public final class IptvCatalogClient {

    private static final long STATE_PUSH_INTERVAL_MS = 60000L;
    public final ControlApi session;

    public final ConcurrentHashMap<String, JSONObject> itemsById;

    public final Semaphore requestPermits;


    public JSONObject cachedCatalog;

    public long catalogFetchedAt;

    public String catalogRevision;
    public JSONObject lineInfo;

    public long lineInfoFetchedAt;

    public long lastStatePushAt;


    public String lastBouquetsJson;



    public String revision;

    public IptvCatalogClient(ControlApi session) {
        this.session = session;
        this.itemsById = new ConcurrentHashMap<>();

        this.requestPermits = new Semaphore(3, true);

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
            item.getClass();
            parentalUnlockToken.getClass();
            session.refreshContinuity(false);

            ensureLineActive();

            if (item.adult && (StringsKt.isBlank(parentalUnlockToken) || getUserInfo().optBoolean("no_adult"))) {
                throw new ProviderException("parental_pin_required", 403);
            }

            JSONObject item2 = itemsById.get(item.id);
            if (item2 == null) {
                throw new ProviderException("content_not_found", 404);
            }
            JSONObject userInfo = getUserInfo();
            String string = item2.getString("_provider_id");


            String extension;
            if (!item.kind.equals("live")) {
                String ext = nullToEmpty(item2.optString("_extension", "mp4"));
                extension = StringsKt.isBlank(ext) ? "mp4" : ext;
            } else {
                extension = "ts";
            }


            String streamUrl;
            string.getClass();
            if (!Pattern.compile("[0-9]{1,20}").matcher(string).matches()
                    || !Pattern.compile("[A-Za-z0-9]{1,8}").matcher(extension).matches()) {
                throw new ProviderException("invalid_media_type", 422);
            }

            String origin = userInfo.getString("origin");
            origin.getClass();
            String baseUrl = StringsKt.trimEnd(origin, '/');
            String segment = item.kind.equals("episode") ? "series" : item.kind;
            String credentials = urlEncode(userInfo.getString("username")) + "/" + urlEncode(userInfo.getString("password"));


            streamUrl = item2.optString("_provider_url");
            if (StringsKt.isBlank(streamUrl)) {
                streamUrl = baseUrl + "/" + segment + "/" + credentials + "/" + string + "." + extension;
            }


            if (epg != null) {
                if (!epg.archive) {
                    throw new ProviderException("catchup_unavailable", 422);
                }
                DateFormat indicador = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
                indicador.setTimeZone(TimeZone.getTimeZone("Europe/Lisbon"));
                String start = indicador.format(new Date(epg.start * 1000L));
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
                if (session.unavailable) throw new IOException("Control temporarily unavailable");
                JSONObject payload = new JSONObject()
                        .put("id", item.id)
                        .put("kind", item.kind)
                        .put("title", StringsKt.take(item.title, 400))
                        .put("category", StringsKt.take(item.category, 300))
                        .put("adult", item.adult)
                        .put("parent_id", item.parentId);
                if (replaceSessionId != null) {
                    payload.put("replace_session_id", replaceSessionId);
                }
                String pinToken = parentalUnlockToken;
                if (parentalUnlockToken.equals("local-parental") && !StringsKt.isBlank(session.parentalPin)) {
                    JSONObject unlock = session.requestApi("POST", "/v1/parental/unlock",
                            new JSONObject().put("pin", session.parentalPin), "");
                    pinToken = unlock.getString("unlock_token");
                }
                pinToken.getClass();
                JSONObject reply = session.requestApi("POST", "/v3/line/play", payload, pinToken);
                accessToken = reply.getString("id");
                accessToken.getClass();
                startPositionMs = reply.optLong("position_ms");
                controlVersion = reply.optLong("version");
                progressUpdatedAt = reply.optLong("progress_updated_at");
                remoteCompleted = reply.optBoolean("completed");
                if (!Pattern.compile("[0-9a-fA-F-]{36}").matcher(accessToken).matches()) {
                    throw new IOException("Control reply unavailable");
                }
                long release = SystemClock.elapsedRealtime() + 55_000L;
                while (true) {
                    JSONObject status = session.requestApi("GET", "/v3/line/play/" + accessToken, null, "");
                    if (!status.has("state") || !(status.opt("ready") instanceof Boolean)) {
                        throw new IOException("Control reply unavailable");
                    }
                    String state = status.optString("state");
                    if (!Intrinsics.areEqual(state, "active")) {
                        throw new ProviderException("playback_revoked", 403);
                    }
                    if (status.optBoolean("ready")) break;
                    if (SystemClock.elapsedRealtime() >= release) {
                        throw new ProviderException("source_release_pending", 409);
                    }
                    Thread.sleep(250L);
                }
            } catch (Exception error) {
                if (error instanceof ProviderException) {
                    String failure = ((ProviderException) error).error;
                    List fatalCodes = CollectionsKt.listOf(new String[]{"line_in_use", "playback_changed",
                            "source_release_pending", "playback_revoked", "device_pending", "account_inactive",
                            "session_invalid", "device_revoked"});
                    if (fatalCodes.contains(failure) || StringsKt.startsWith(failure, "parental_", false)) {
                        throw error;
                    }
                }
                session.unavailable = true;
                accessToken = "continuity:" + UUID.randomUUID();
            }
            Checkpoint savedCheckpoint = session.historyDb.getCheckpoint(session.getWatchScope(), item.id);
            boolean usingServerProgress = savedCheckpoint != null && (accessToken.startsWith("continuity:") ||
                    savedCheckpoint.updatedAt >= progressUpdatedAt - 1500L);
            if (forceStartFromBeginning) {
                startPositionMs = 0L;
            } else if (usingServerProgress) {
                startPositionMs = savedCheckpoint.completed ? 0L : savedCheckpoint.positionMs;
            } else if (remoteCompleted) {
                startPositionMs = 0L;
            }
            String playbackUrl = toHttpsUrl(streamUrl);
            String mime = "video/mp2t";
            if (epg == null) {
                String path = StringsKt.substringBefore(streamUrl, '?', streamUrl);
                mime = StringsKt.endsWith(path, ".m3u8", true) ? "application/x-mpegURL" :
                        (extension.equals("ts") ? "video/mp2t" : (extension.equals("mkv") ? "video/x-matroska" : "video/mp4"));
            }
            String realRevisionKey = buildRevisionKey();
            return new PlaybackSource(accessToken, playbackUrl, mime, startPositionMs, item,
                    realRevisionKey, controlVersion, 768);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }


    public final synchronized JSONObject buildCatalog(boolean forceReload) throws JSONException, ProviderException {
        ensureLineActive();
        if (!forceReload && this.cachedCatalog != null) {
            if (System.currentTimeMillis() - this.catalogFetchedAt < 600000L) {
                JSONObject json = this.cachedCatalog;
                json.getClass();
                return json;
            }
        }

        String[] requests = {
                "get_live_categories", "get_live_streams",
                "get_vod_categories", "get_vod_streams",
                "get_series_categories", "get_series"
        };
        ExecutorService categoryPool = Executors.newFixedThreadPool(3);


        ExecutorService metadataPool = Executors.newFixedThreadPool(3);

        try {
            Map<String, Future> tasks = new LinkedHashMap<>();
            for (String request : requests) {
                tasks.put(request, categoryPool.submit(new CategoryTask(this, request)));
            }

            JSONArray categories = new JSONArray();
            ArrayList<JSONObject> items = new ArrayList<>();
            int index = 0;
            for (String str : new String[]{"live", "movie", "series"}) {

                JSONArray arr = (JSONArray) tasks.get(requests[index++]).get();
                LinkedHashMap<String, String> names = new LinkedHashMap<>();
                for (int i2 = 0; i2 < arr.length(); i2++) {
                    JSONObject category = arr.getJSONObject(i2);
                    names.put(category.getString("category_id"), category.getString("category_name"));
                }

                for (Map.Entry<String, String> entry : names.entrySet()) {
                    String id = entry.getKey();
                    String name = entry.getValue();

                    JSONObject jSONObjectPut = new JSONObject().put("kind", str).put("id", id).put("name", name);
                    Pattern adultPattern = Pattern.compile("(?i)adult|xxx|18\\+");
                    adultPattern.getClass();
                    name.getClass();
                    categories.put(jSONObjectPut.put("adult", adultPattern.matcher(name).find()));
                }

                JSONArray streams = (JSONArray) tasks.get(requests[index++]).get();
                for (int i3 = 0; i3 < streams.length(); i3++) {
                    JSONObject next = streams.getJSONObject(i3);
                    next.getClass();
                    items.add(toContentItem(next, str, names));
                    streams.put(i3, JSONObject.NULL);
                }
            }


            try {
                JSONObject userInfo = getUserInfo();
                String origin = userInfo.getString("origin");
                origin.getClass();
                String baseUrl2 = StringsKt.trimEnd(origin, '/');
                String username = userInfo.getString("username");
                username.getClass();
                String encodedUser = urlEncode(username);
                String password = userInfo.getString("password");
                password.getClass();
                String playlistUrl = baseUrl2 + "/playlist/" + encodedUser + "/" + urlEncode(password) + "/m3u_plus";

                Object playlist;
                try {
                    playlist = fetchUrl(this, playlistUrl);
                } catch (Throwable error) {
                    playlist = ResultKt.createFailure(error);
                }

                if (playlist instanceof Result.Failure) {
                    String username2 = userInfo.getString("origin");
                    String username3 = userInfo.getString("username");
                    username3.getClass();
                    String encodedUser2 = urlEncode(username3);
                    String password2 = userInfo.getString("password");
                    password2.getClass();
                    playlist = fetchUrl(this, baseUrl2 + "/get.php?username=" + encodedUser2 + "&password=" + urlEncode(password2) + "&type=m3u_plus&output=ts");
                }

                String playlistText = (String) playlist;
                Map<String, Integer> groupOrder = new LinkedHashMap<>();

                List<JSONObject> liveItems = new ArrayList<>();
                for (JSONObject obj : items) {
                    if (Intrinsics.areEqual(obj.optString("kind"), "live")) {
                        liveItems.add(obj);
                    }
                }
                Map<Pair, List<JSONObject>> liveChannels = new LinkedHashMap<>();
                for (JSONObject item : liveItems) {
                    String lowerCase = item.optString("title");
                    lowerCase.getClass();
                    String titleKey = StringsKt.trim((CharSequence) lowerCase).toString();
                    Locale locale = Locale.ROOT;
                    titleKey = titleKey.toLowerCase(locale);
                    titleKey.getClass();
                    String lowerCase2 = item.optString("category");
                    lowerCase2.getClass();
                    String categoryKey = lowerCase2.toLowerCase(locale);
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

                for (String line : StringsKt.lines(playlistText)) {
                    if (StringsKt.startsWith(line, "#EXTINF:", false)) {
                        Pattern pattern = Pattern.compile("group-title=[\"']([^\"']+)[\"']");
                        pattern.getClass();
                        Matcher matcher = pattern.matcher(line);
                        matcher.getClass();
                        RegexMatch match = RegexMatch.find(matcher, 0, line);
                        String group = match != null ? match.getGroups().get(1) : null;

                        if (group == null) {
                            group = "";
                        }
                        String lowerCase3 = group.toLowerCase(Locale.ROOT);
                        lowerCase3.getClass();
                        if (!groupOrder.containsKey(lowerCase3)) {
                            groupOrder.put(lowerCase3, groupOrder.size());
                        }

                        String lowerCase4 = StringsKt.trim((CharSequence) StringsKt.substringAfter(line, ',', line)).toString();
                        Locale locale2 = Locale.ROOT;
                        String titleKey = lowerCase4.toLowerCase(locale2);
                        titleKey.getClass();
                        current = new Pair(titleKey, lowerCase3);
                    } else if (!StringsKt.isBlank(line) && !StringsKt.startsWith(line, '#', false) && current != null) {
                        List<JSONObject> group2 = liveChannels.get(current);
                        if (group2 != null) {
                            JSONObject first = CollectionsKt.firstOrNull(group2);
                            if (first != null) {
                                String url = toHttpsUrl(StringsKt.trim((CharSequence) line).toString());
                                first.put("_provider_url", url);
                            }
                        }
                        current = null;
                    }
                }


                if (items.size() > 1) {
                    CollectionsKt.sortWith(items, new ItemOrder(groupOrder, 0));
                }

                IntRange range2 = RangesKt.until(0, categories.length());
                ArrayList<JSONObject> sortedCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range2, 10));
                Iterator it2 = range2.iterator();
                while (it2.hasNext()) {
                    sortedCategories.add(categories.getJSONObject(((IntIterator) it2).nextInt()));
                }

                Iterable ordered = CollectionsKt.sortedWith(sortedCategories, new ItemOrder(groupOrder, 1));
                while (categories.length() > 0) {
                    categories.remove(0);
                }
                for (JSONObject category : (Iterable<JSONObject>) ordered) {
                    categories.put(category);
                }
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }


            if (getUserInfo().optBoolean("no_adult")) {
                CollectionsKt.removeAll(items, (Function1) new Transform(17));
            }

            JSONArray recommendations = getUserInfo().optJSONArray("recommendations");
            if (recommendations == null) {
                recommendations = new JSONArray();
            }
            for (int i = 0; i < recommendations.length(); i++) {
                JSONObject recommendation = recommendations.getJSONObject(i);
                String str3 = getUserInfo().getString("namespace") + recommendation.optString("id");
                JSONObject jSONObject3 = null;

                Iterator<JSONObject> it3 = items.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    JSONObject next2 = it3.next();
                    if (Intrinsics.areEqual(next2.optString("id"), str3)) {
                        jSONObject3 = next2;
                        break;
                    }
                }
                if (jSONObject3 != null) {
                    String str4 = jSONObject3.optString("title");
                    str4.getClass();
                    String strNormalizeTitle = normalizeTitle(str4);
                    if (Intrinsics.areEqual(strNormalizeTitle, recommendation.optString("catalogue_key"))) {
                        jSONObject3.put("recommendation_score", recommendation.optDouble("score"))
                                .put("rating_source", "TMDb")
                                .put("backdrop", recommendation.optString("backdrop_url"))
                                .put("recommendation_plot", recommendation.optString("plot"))
                                .put("release_date", recommendation.optString("release_date"))
                                .put("_tmdb_id", recommendation.optString("tmdb_id"));
                        if (recommendation.optJSONArray("genres") != null) {
                            jSONObject3.put("genres", recommendation.getJSONArray("genres"));
                        }
                    }
                }
            }
            long jServerTime = session.serverTime();
            Calendar calendarWithTimeZone = Calendar.getInstance(TimeZone.getTimeZone("Europe/Lisbon"));
            calendarWithTimeZone.setTimeInMillis(jServerTime);
            int year = calendarWithTimeZone.get(1);

            ArrayList<JSONObject> arrayList = new ArrayList<>();
            for (JSONObject item : items) {
                if (CollectionsKt.listOf(new String[]{"movie", "series"}).contains(item.optString("kind"))) {
                    if (!item.optBoolean("adult")) {
                        String str5 = item.optString("year");
                        str5.getClass();
                        Number numberParseNumber = StringsKt.toIntOrNull(str5);
                        if (numberParseNumber != null && numberParseNumber.intValue() >= year - 5) {
                            arrayList.add(item);
                        }
                    }
                }
            }

            // Aplica a sugestão do dia atual aos itens recentes
            String dayKey = DateUtil.formatDay(session.serverTime());
            int totalRecent = arrayList.size();
            for (int i5 = 0; i5 < totalRecent; i5++) {
                JSONObject item = arrayList.get(i5);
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

            int matchedForYou = 0;
            if (!arrayList.isEmpty()) {
                Iterator<JSONObject> it4 = arrayList.iterator();
                while (it4.hasNext()) {
                    JSONObject next3 = it4.next();
                    if (Intrinsics.areEqual(next3.optString("rating_source"), "TMDb") && next3.optDouble("recommendation_score") > 8.3d) {
                        matchedForYou++;
                        if (matchedForYou < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }

            if (matchedForYou < 6) {
                List<JSONObject> notfetched = new ArrayList<>();
                for (JSONObject item : arrayList) {
                    if (item.optDouble("rating") >= 8.0d && !Intrinsics.areEqual(item.optString("rating_source"), "TMDb")) {
                        notfetched.add(item);
                    }
                }
                Iterable topNotFetched = CollectionsKt.take(CollectionsKt.sortedWith(notfetched, new Sorter(18)), 12);

                List<Future> futures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topNotFetched, 10));

                for (JSONObject item : (Iterable<JSONObject>) topNotFetched) {
                    futures.add(
                            metadataPool.submit(
                                    new RecommendationTask(this, item, dayKey, 8)
                            )
                    );
                }

                for (Future future : futures) {
                    try {
                        future.get(20L, TimeUnit.SECONDS);
                    } catch (Throwable error) {
                        // Segue carregando o restante
                        ResultKt.createFailure(error);
                    }
                }
            }

            itemsById.clear();
            for (JSONObject item : items) {
                itemsById.put(item.getString("id"), item);
            }

            JSONObject fresh = new JSONObject()
                    .put("items", new JSONArray(items))
                    .put("categories", categories)
                    .put("_revision", revision);
            cachedCatalog = fresh;
            long fetchedAt = System.currentTimeMillis();
            catalogFetchedAt = fetchedAt;
            catalogRevision = revision + ":" + fetchedAt;
            session.jsonStore.writeSigned("/v2/catalog", fresh);
            return fresh;

        } catch (Exception failure) {
            // Falha ao montar catálogo — tenta usar cache do disco
            JSONObject stored = session.jsonStore.readCached("/v2/catalog");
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
            categoryPool.shutdown();
            metadataPool.shutdownNow();
        }

    }


    public final String buildPlayerApiUrl(String action, Map<String, String> params) throws JSONException, ProviderException {
        JSONObject userInfo = getUserInfo();

        String username = userInfo.getString("username");
        Pair usernamePair = new Pair("username", username);
        String password = userInfo.getString("password");
        Pair[] pairs = {usernamePair, new Pair("password", password)};
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(map, pairs);
        if (!StringsKt.isBlank(action)) {
            map.put("action", action);
        }
        map.putAll(params);
        String origin = userInfo.getString("origin");
        origin.getClass();
        String strTrimEnd = StringsKt.trimEnd(origin, '/');
        Set entrySet = map.entrySet();
        entrySet.getClass();
        return strTrimEnd + "/player_api.php?" + CollectionsKt.joinToString(entrySet, "&", "", "", -1, "...", (Function1) new Transform(this));
    }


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
            if (StringsKt.startsWith(poster, '/', false)) {
                String full = "https://image.tmdb.org/t/p/w342" + posterPath;
                item.put("image", full);
            }

            CharSequence sequence = pathOrUrl;
            sequence.getClass();
            if (StringsKt.startsWith(sequence, '/', false)) {
                String full2 = "https://image.tmdb.org/t/p/w1280" + pathOrUrl;
                item.put("backdrop", full2);
            }

            String str3 = tmdb.optString("overview");
            CharSequence sequence2 = str3;
            sequence2.getClass();
            if (!StringsKt.isBlank(sequence2)) {
                item.put("plot", tmdb.optString("overview"));
            }

            JSONArray jSONArray = tmdb.optJSONArray("genres");
            if (jSONArray == null) {
                jSONArray = new JSONArray();
            }
            JSONArray jSONArray2 = jSONArray;
            IntRange range = RangesKt.until(0, jSONArray2.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                arrayList.add(jSONArray2.getJSONObject(((IntIterator) it).nextInt()).optString("name"));
            }
            item.put("genres", new JSONArray((Collection) arrayList));

            JSONObject jSONObject = tmdb.optJSONObject("credits");
            JSONObject jSONObject2 = jSONObject;
            if (jSONObject == null) {
                jSONObject2 = new JSONObject();
            }
            JSONArray jSONArray3 = jSONObject2.optJSONArray("cast");
            if (jSONArray3 == null) {
                jSONArray3 = new JSONArray();
            }
            JSONArray jSONArray4 = jSONArray3;
            IntRange range2 = RangesKt.until(0, Math.min(20, jSONArray4.length()));
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range2, 10));

            Iterator it2 = range2.iterator();
            while (it2.hasNext()) {
                JSONObject jSONObject3 = jSONArray4.getJSONObject(((IntIterator) it2).nextInt());
                arrayList2.add(new JSONObject()
                        .put("name", jSONObject3.optString("name"))
                        .put("image", StringsKt.startsWith(jSONObject3.optString("profile_path"), '/', false)
                                ? "https://image.tmdb.org/t/p/w185" + jSONObject3.optString("profile_path") : ""));
            }

            item.put("cast", new JSONArray((Collection) arrayList2));
            String str4 = tmdb.optString("release_date");
            if (StringsKt.isBlank(str4)) {
                str4 = tmdb.optString("first_air_date");
            }
            item.put("release_date", str4)
                    .put("recommendation_score", tmdb.optDouble("vote_average", 0.0d))
                    .put("rating_source", "TMDb");
            item.put("runtime_minutes", tmdb.optInt("runtime", item.optInt("runtime_minutes")))
                    .put("season_count", tmdb.optInt("number_of_seasons"))
                    .put("episode_count", tmdb.optInt("number_of_episodes"));
            JSONArray jSONArrayOptJSONArray = jSONObject2.optJSONArray("crew");
            if (jSONArrayOptJSONArray == null) {
                jSONArrayOptJSONArray = new JSONArray();
            }
            JSONArray jSONArray5 = jSONArrayOptJSONArray;
            IntRange range3 = RangesKt.until(0, jSONArray5.length());
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range3, 10));
            Iterator it3 = range3.iterator();
            while (it3.hasNext()) {
                arrayList3.add(jSONArray5.getJSONObject(((IntIterator) it3).nextInt()));
            }
            ArrayList directors = new ArrayList();
            for (Object crewMember : arrayList3) {
                if (Intrinsics.areEqual(((JSONObject) crewMember).optString("job"), "Director")) {
                    directors.add(crewMember);
                }
            }
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(directors, 10));
            Iterator it4 = directors.iterator();
            while (it4.hasNext()) {
                arrayList4.add(((JSONObject) it4.next()).optString("name"));
            }
            List mutableSet = CollectionsKt.toList(CollectionsKt.toMutableSet(arrayList4));
            item.put("directors", new JSONArray((Collection) mutableSet));

        }

    }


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
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            ControlApi boxTvApi = session;
            CheckpointDatabase checkpointDatabase = boxTvApi.historyDb;
            String watchScope = boxTvApi.getWatchScope();
            String string = jSONObject2.getString("content_id");
            string.getClass();
            long position = jSONObject2.optLong("position_ms");
            long duration = jSONObject2.optLong("duration_ms");
            int completed = jSONObject2.optBoolean("completed") ? 1 : 0;
            long updatedAt = jSONObject2.optLong("updated_at");
            String parentId = jSONObject2.optString("parent_id");
            parentId.getClass();
            // Atualiza checkpoint local apenas se o remoto for mais recente
            synchronized (checkpointDatabase) {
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
                values.put("dirty", Integer.valueOf(0));
                values.put("revision", Long.valueOf((current != null ? current.revision : 0L) + 1L));
                checkpointDatabase.getWritableDatabase().insertWithOnConflict("checkpoints", null, values, 5);
            }

        }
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
            JSONObject objPut2 = new JSONObject().put("ids", new JSONArray((Collection) CollectionsKt.toList(collectionToMutableSet)));
            objPut2.getClass();
            session.jsonStore.writeSigned("favorites", objPut2);
        }

    }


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
        String str2 = StringsKt.trim((CharSequence) url).toString();
        String strReplace = StringsKt.replace(StringsKt.replace(str2, "&amp;", "&", false), " ", "%20", false);
        URI uri = new URI(strReplace);
        List listAsList = CollectionsKt.listOf(new String[]{"http", "https"});
        if (!listAsList.contains(uri.getScheme()) || uri.getHost() == null || uri.getUserInfo() != null) {
            Failures.warn("Invalid image address");
            return null;
        }
        String authority;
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
        String str5 = rawPath;
        if (StringsKt.equals(uri.getHost(), "image.tmdb.org", true) && 32 <= width && width < 1921 && 32 <= height && height < 1921) {
            Pattern pattern = Pattern.compile("^/t/p/(original|w[0-9]+)/(.+)$");
            pattern.getClass();
            Matcher matcher = pattern.matcher(str5);
            matcher.getClass();
            if (matcher.matches()) {
                matchEntire = new RegexMatch(matcher, str5);
            }
            if (matchEntire != null) {
                int i2;
                if (width <= 384) {
                    i2 = 342;
                } else if (width <= 960) {
                    i2 = 780;
                } else {
                    i2 = 1280;
                }
                String str6 = matchEntire.getGroups().get(1);
                str6.getClass();
                Number numberParseNumber = StringsKt.toIntOrNull(str6.startsWith("w") ? str6.substring(1) : str6);
                str5 = "/t/p/w" + (numberParseNumber != null ? Math.min(i2, numberParseNumber.intValue()) : i2) + "/" + matchEntire.getGroups().get(2);
            }
        }
        String rawQuery = uri.getRawQuery();
        return "https://" + authority + str5 + (rawQuery != null ? "?".concat(rawQuery) : "");
    }

    // Procura a capa no cache ou, para filmes e séries, no TMDb
    public final String resolveCoverUrl(String image) {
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
            result = "https://image.tmdb.org/t/p/w342" + posterPath;
            String key = "cover:" + image;
            JSONObject entry = new JSONObject().put("url", result);
            entry.getClass();
            store.writeSigned(key, entry);
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        return result instanceof Result.Failure ? null : (String) result;
    }

    // Converte um item bruto do fornecedor no formato do catálogo
    public final JSONObject toContentItem(JSONObject raw, String kind, LinkedHashMap<String, String> categoryNames) throws JSONException, ProviderException {
        String providerId = raw.optString(Intrinsics.areEqual(kind, "series") ? "series_id" : "stream_id");
        JSONArray jSONArray = raw.optJSONArray("category_ids");
        JSONArray jSONArray2 = jSONArray;
        if (jSONArray == null) {
            jSONArray2 = new JSONArray();
        }
        JSONArray jSONArray3 = jSONArray2;
        IntRange range = RangesKt.until(0, jSONArray3.length());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(jSONArray3.optString(((IntIterator) it).nextInt()));
        }
        List listPlus = CollectionsKt.plus(arrayList, raw.optString("category_id"));
        ArrayList arrayList2 = new ArrayList();
        for (Object next : listPlus) {
            String str = categoryNames.get((String) next);
            if (str != null) {
                arrayList2.add(str);
            }
        }
        List list = CollectionsKt.toList(CollectionsKt.toMutableSet(arrayList2));
        Iterator listIterator = list.iterator();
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
        JSONObject jSONObjectPut = new JSONObject().put("id", getUserInfo().getString("namespace") + kind + ":" + providerId).put("kind", kind).put("title", raw.optString("name", raw.optString("title", "Sem título")));
        String strFirstOrNull = (String) CollectionsKt.firstOrNull(list);
        if (strFirstOrNull == null) {
            strFirstOrNull = "Sem categoria";
        }
        JSONObject jSONObjectPutOpt = jSONObjectPut.put("category", strFirstOrNull).put("categories", new JSONArray((Collection) list)).put("adult", adult);
        String strOptString = raw.optString("stream_icon");
        strOptString.getClass();
        String strNullToEmpty = nullToEmpty(strOptString);
        if (StringsKt.isBlank(strNullToEmpty)) {
            String strOptString2 = raw.optString("cover");
            strOptString2.getClass();
            strNullToEmpty = nullToEmpty(strOptString2);
        }
        JSONObject jSONObjectPutOpt2 = jSONObjectPutOpt.put("image", strNullToEmpty);
        String strOptString3 = raw.optString("plot");
        strOptString3.getClass();
        JSONObject jSONObjectPutOpt3 = jSONObjectPutOpt2.put("plot", nullToEmpty(strOptString3));
        String strOptString4 = raw.optString("year");
        strOptString4.getClass();
        String strNullToEmpty2 = nullToEmpty(strOptString4);
        if (StringsKt.isBlank(strNullToEmpty2)) {
            Pattern pattern = Pattern.compile("\\b(19[0-9]{2}|20[0-9]{2})\\b");
            pattern.getClass();
            String strOptString5 = raw.optString("name");
            strOptString5.getClass();
            Matcher matcher = pattern.matcher(strOptString5);
            matcher.getClass();
            RegexMatch match = RegexMatch.find(matcher, 0, strOptString5);
            if (match != null) {
                strNullToEmpty2 = match.getGroups().get(1);
                if (strNullToEmpty2 == null) {
                    strNullToEmpty2 = "";
                }
            } else {
                strNullToEmpty2 = "";
            }
        }
        JSONObject jSONObjectPutOpt4 = jSONObjectPutOpt3.put("year", strNullToEmpty2).put("genre", CollectionsKt.joinToString(genres, " · ", "", "", -1, "...", null)).put("genres", new JSONArray((Collection) genres));
        String strOptString6 = raw.optString("rating");
        strOptString6.getClass();
        JSONObject jSONObjectPutOpt5 = jSONObjectPutOpt4.put("rating", nullToEmpty(strOptString6));
        String strValueOf;
        if (Intrinsics.areEqual(kind, "series")) {
            strValueOf = String.valueOf(Math.max(raw.optLong("added"), raw.optLong("last_modified")));
        } else {
            String strOptString7 = raw.optString("added");
            strOptString7.getClass();
            strValueOf = nullToEmpty(strOptString7);
            if (StringsKt.isBlank(strValueOf)) {
                strValueOf = "0";
                String strOptString8 = raw.optString("last_modified", "0");
                strOptString8.getClass();
                String strNullToEmpty4 = nullToEmpty(strOptString8);
                if (!StringsKt.isBlank(strNullToEmpty4)) {
                    strValueOf = strNullToEmpty4;
                }
            }
        }
        JSONObject jSONObjectPut1 = jSONObjectPutOpt5.put("added", strValueOf).put("archive_days", raw.optInt("tv_archive") == 1 ? raw.optInt("tv_archive_duration") : 0).put("_provider_id", providerId);
        String strOptString9 = raw.optString("container_extension");
        strOptString9.getClass();
        String strNullToEmpty5 = nullToEmpty(strOptString9);
        if (StringsKt.isBlank(strNullToEmpty5)) {
            strNullToEmpty5 = Intrinsics.areEqual(kind, "live") ? "ts" : "mp4";
        }
        JSONObject jSONObjectPut2 = jSONObjectPut1.put("_extension", strNullToEmpty5);

        String tmdbRaw = raw.optString("tmdb_id");
        tmdbRaw.getClass();
        String tmdbId = nullToEmpty(tmdbRaw);
        if (StringsKt.isBlank(tmdbId)) {
            String tmdbFallback = raw.optString("tmdb");
            tmdbFallback.getClass();
            tmdbId = nullToEmpty(tmdbFallback);
        }
        JSONObject jSONObjectPut3 = jSONObjectPut2.put("_tmdb_id", tmdbId).put("_epg_id", raw.optString("epg_channel_id"));
        jSONObjectPut3.getClass();
        return jSONObjectPut3;

    }

    public final String buildRevisionKey() {
        try {
            return getUserInfo().getString("scope") + ":" +
                    getUserInfo().optString("source_fingerprint", getUserInfo().optString("revision")) +
                    ":" + getUserInfo().optBoolean("no_adult");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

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
            activeText.getClass();
            Integer activeCons = StringsKt.toIntOrNull(activeText);
            payload.put("active_connections", (activeCons == null || activeCons < 0) ? 0 : activeCons);

            // cursor de sincronização salvo localmente para retomar de onde parou
            JSONObject cursor = session.jsonStore.readCached("control-cursor");
            payload.put("since_ms", cursor != null ? cursor.optLong("value") : 0L);

            // envia as categorias apenas se tiverem mudado desde a última sincronização
            if (bouquetsArray != null && !Intrinsics.areEqual(bouquetsJson, lastBouquetsJson)) {
                payload.put("bouquets", bouquetsArray);
            }

            // envia o estado ao servidor e processa a resposta
            JSONObject response = session.requestApi("POST", "/v3/line/state", payload, "");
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
        try {
            ControlApi api = this.session;
            Semaphore permits = this.requestPermits;
            permits.acquire();
            RequestState state = new RequestState();
            try {
                EmptyList empty = EmptyList.INSTANCE;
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
                if (200 > responseCode || responseCode >= 300) {
                    throw new ProviderException("source_unavailable", 502);
                }

                if (Intrinsics.areEqual(conn.getURL().getProtocol(), "https") &&
                        Intrinsics.areEqual(conn.getURL().getHost(), new URI(getUserInfo().getString("origin")).getHost()) &&
                        conn.getDate() > 0L) {
                    api.updateServerOffset(conn.getDate());
                }
                ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
                InputStream inputStream = conn.getInputStream();
                try {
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
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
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
        return rawUrl;

    }

    // Obtém o estado da linha, atualizando os dados do fornecedor quando necessário
    public final synchronized LineStatus getLineStatus(boolean forceRefresh) {
        try {
            ControlApi api = this.session;
            this.getUserInfo();
            String currentRevision = buildRevisionKey();
            if (!StringsKt.isBlank(revision) && !Intrinsics.areEqual(revision, currentRevision)) {
                itemsById.clear();
                cachedCatalog = null;
                lineInfo = null;
                catalogFetchedAt = 0L;
                lineInfoFetchedAt = 0L;
            }
            revision = currentRevision;
            if (forceRefresh || lineInfo == null || System.currentTimeMillis() - this.lineInfoFetchedAt > 120000L) {
                JSONObject jSONObjectOptJSONObject;
                try {
                    jSONObjectOptJSONObject = requestPlayerApi("", MapsKt.emptyMap()).
                            getJSONObject("user_info").put("_revision", revision);
                } catch (Exception exception) {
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
                lineInfo = jSONObjectOptJSONObject;
                lineInfoFetchedAt = System.currentTimeMillis();
                jSONObjectOptJSONObject.getClass();
                api.jsonStore.writeSigned("line", jSONObjectOptJSONObject);

            }
            JSONObject jSONObject2 = lineInfo;
            jSONObject2.getClass();
            String strOptString = jSONObject2.optString("exp_date");
            strOptString.getClass();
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

            boolean isActive = Intrinsics.areEqual(jSONObject2.optString("auth"), "1") &&
                    Intrinsics.areEqual(jSONObject2.optString("status"), "Active");
            boolean lineIsActive = isActive && (expirationMillis == null || expirationMillis > api.jsonStore.now());

            Integer daysUntilExpiry = null;
            if (expirationMillis != null) {
                int days = (int) Math.ceil((expirationMillis.longValue() - api.jsonStore.now()) / 8.64E07);
                daysUntilExpiry = days < 0 ? 0 : days;
            }
            boolean isExpired = Intrinsics.areEqual(jSONObject2.optString("status"), "Expired") ||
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
            Pattern yearSuffix = Pattern.compile("\\s*\\([0-9]{4}\\)\\s*$");
            yearSuffix.getClass();
            String rawTitle = yearSuffix.matcher(cleanTitle).replaceAll("");
            rawTitle.getClass();

            String strTitleToSearch = StringsKt.trim((CharSequence) rawTitle).toString();

            String year = item.optString("year");
            year.getClass();
            String year2 = StringsKt.take(year, 4);

            if (StringsKt.isBlank(year2)) {
                Pattern pattern = Pattern.compile("\\(([0-9]{4})\\)");
                pattern.getClass();
                String titleText = item.optString("title");
                titleText.getClass();
                Matcher matcher = pattern.matcher(titleText);
                matcher.getClass();
                RegexMatch match = RegexMatch.find(matcher, 0, titleText);
                String found = "";
                if (match != null) {
                    String str2 = match.getGroups().get(1);
                    if (str2 != null) {
                        found = str2;
                    }
                }
                year2 = found;
            }

            tmdbId.getClass();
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
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    JSONObject jSONObject3 = (JSONObject) obj;
                    List titles = CollectionsKt.listOf(
                            new String[]{jSONObject3.optString("title"), jSONObject3.optString("name"), jSONObject3.optString("original_title"), jSONObject3.optString("original_name")});
                    if (titles.isEmpty()) {
                        continue;
                    }
                    boolean titleMatches = false;
                    for (Object candidate : titles) {
                        String str7 = (String) candidate;
                        str7.getClass();
                        if (normalizeTitle(str7).equals(normalizeTitle(strTitleToSearch))) {
                            titleMatches = true;
                            break;
                        }
                    }
                    if (!titleMatches) {
                        continue;
                    }
                    if (!StringsKt.isBlank(year2)) {
                        String str8 = jSONObject3.optString(apiPath.equals("movie") ? "release_date" : "first_air_date");
                        str8.getClass();
                        if (!str8.startsWith(year2)) {
                            continue;
                        }
                    }
                    if (!jSONObject3.optBoolean("adult")) {
                        arrayList2.add(obj);
                    }
                }
                if (arrayList2.size() != 1) {
                    return null;
                }
                tmdbId = ((JSONObject) CollectionsKt.single(arrayList2)).optString("id");
                item.put("_tmdb_id", tmdbId);
            }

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

    public static String normalizeTitle(String title) throws IOException {
        String str = Normalizer.normalize(title, Normalizer.Form.NFKD);
        str.getClass();
        Locale locale = Locale.ROOT;
        locale.getClass();
        String str2 = str.toLowerCase(locale);
        str2.getClass();
        StringBuilder builder = new StringBuilder();
        int length = str2.length();
        for (int index = 0; index < length; index++) {
            char character = str2.charAt(index);
            if (Character.isLetterOrDigit(character)) {
                builder.append(character);
            }
        }
        return builder.toString();
    }

    public final JSONObject requestPlayerApi(String action, Map<String, String> extraParams) throws JSONException, ProviderException {
        String strBuildPlayerApiUrl = buildPlayerApiUrl(action, extraParams);
        String strDownloadLimited = downloadLimited(33554432, strBuildPlayerApiUrl);
        return new JSONObject(strDownloadLimited);
    }

    public final JSONObject getUserInfo() throws ProviderException {
        JSONObject permit = session.jsonStore.currentPermit();
        if (permit == null) {
            throw new ProviderException("device_pending", 403);
        }
        return permit;
    }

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
        if (jSONObject.optLong("until") > api.serverTime()) {
            throw new ProviderException("parental_temporarily_locked", 429);
        }
        JSONObject userInfo = getUserInfo();
        String string = userInfo.getString("parental_salt");
        string.getClass();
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
        if (!pinPattern.matcher(pin).matches()) {
            throw new ProviderException("parental_pin_invalid", 403);
        }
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
            byte[] counterBytes = {0, 0, 0, 1};
            byte[] dataPrefix = Arrays.copyOf(saltBytes, saltLength + 4);
            System.arraycopy(counterBytes, 0, dataPrefix, saltLength, 4);
            byte[] currentBlock = javaHMac.doFinal(dataPrefix);
            derivedKey = currentBlock.clone();
            for (int i2 = 0; i2 < 599999; i2++) {
                currentBlock = javaHMac.doFinal(currentBlock);
                int length = derivedKey.length;
                for (int i4 = 0; i4 < length; i4++) {
                    derivedKey[i4] ^= currentBlock[i4];
                }
            }
        }
        byte[] digestBytes = derivedKey;
        digestBytes.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int i5 = 0;
        int length = digestBytes.length;
        for (int index = 0; index < length; index++) {
            byte value = digestBytes[index];
            if (++i5 > 1) {
                sb.append((CharSequence) "");
            }
            sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1)));
        }
        sb.append((CharSequence) "");
        if (!sb.toString().equals(userInfo.getString("parental_digest"))) {
            int failures = jSONObject.optInt("failures") + 1;
            jSONObject.put("failures", failures).put("until", failures >= 5 ? api.serverTime() + 60000L : 0L);
            jsonStore.writeSigned("parental-lock", jSONObject);
            throw new ProviderException("parental_pin_invalid", 403);
        }

        jsonStore.writeSigned("parental-lock", new JSONObject());
    }

    public static String nullToEmpty(String value) {
        if (value.equalsIgnoreCase("null")) {
            value = null;
        }
        return value == null ? "" : value;
    }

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
                long stop = listing.optLong("stop_timestamp", listing.optLong("end_timestamp"));
                EpgEntry entry;
                if (start > 0L && stop > start) {
                    String rawTitle = listing.optString("title");
                    rawTitle.getClass();
                    String title = decodeBase64(rawTitle);
                    String rawDescription = listing.optString("description");
                    rawDescription.getClass();
                    String description = decodeBase64(rawDescription);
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
            return CollectionsKt.sortedWith(entries, new Sorter(19));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static ArrayList splitGenres(String genresRaw) {
        String text = StringsKt.replace(nullToEmpty(genresRaw), "&amp;", "&", false);
        Pattern pattern = Pattern.compile("[,/|]");
        pattern.getClass();
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(text);
        Iterable parts;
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
        for (String str5 : nonBlank) {
            Locale locale = Locale.ROOT;
            locale.getClass();
            String lowerCase = str5.toLowerCase(locale);
            lowerCase.getClass();
            switch (lowerCase) {
                case "action & adventure":
                    str5 = "Ação e aventura";
                    break;
                case "action":
                case "ação":
                case "acção":
                    str5 = "Ação";
                    break;
                case "adventure":
                    str5 = "Aventura";
                    break;
                case "animation":
                    str5 = "Animação";
                    break;
                case "comedy":
                case "comédia":
                    str5 = "Comédia";
                    break;
                case "documentary":
                    str5 = "Documentário";
                    break;
                case "drama":
                    str5 = "Drama";
                    break;
                case "family":
                    str5 = "Família";
                    break;
                case "fantasy":
                    str5 = "Fantasia";
                    break;
                case "history":
                    str5 = "História";
                    break;
                case "horror":
                    str5 = "Terror";
                    break;
                case "kids":
                    str5 = "Infantil";
                    break;
                case "music":
                    str5 = "Música";
                    break;
                case "mystery":
                    str5 = "Mistério";
                    break;
                case "news":
                    str5 = "Notícias";
                    break;
                case "reality":
                    str5 = "Entretenimento";
                    break;
                case "science fiction":
                    str5 = "Ficção científica";
                    break;
                case "sci-fi":
                    str5 = "Ficção científica";
                    break;
                case "sci-fi & fantasy":
                    str5 = "Ficção científica e fantasia";
                    break;
                case "soap":
                    str5 = "Telenovela";
                    break;
                case "suspense":
                case "thriller":
                    str5 = "Suspense";
                    break;
                case "talk":
                    str5 = "Conversa";
                    break;
                case "tv movie":
                    str5 = "Telefilme";
                    break;
                case "war":
                    str5 = "Guerra";
                    break;
                case "western":
                    str5 = "Faroeste";
                    break;
                default:
                    break;
            }
            list.add(str5);
        }
        return list;
    }

    public final void ensureLineActive() throws ProviderException {
        if (!getLineStatus(false).active) {
            throw new ProviderException("line_expired", 403);
        }
    }

    public static String fetchUrl(IptvCatalogClient client, String url) {
        return client.downloadLimited(33554432, url);
    }

    // Relança exceções verificadas sem declará-las
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
