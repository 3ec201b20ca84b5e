/*
 * Authenticates this device against a remote control service, sends its JSON requests, and builds
 * what the app shows from the returned catalog: home sections, a daily banner, episodes, details,
 * EPG listings and continue-watching rows. requestApi is the main entry point. It calls
 * ensureSession to register the device, sign a nonce and get a bearer token, then sendRequest, and
 * it retries once after a 401. Playback is tracked per source id across activePlays,
 * versionOffsets and blockedIds; reportProgress uses these to re-resolve a source and keep
 * reported versions rising after a failure. The generation counter is shared by every cache
 * writer: loaders read it before they start work and write only if clearCaches has not bumped it
 * since. refreshContinuity keeps a signed permit and the watch scope current, and catalog loading
 * and progress reports call it before anything else.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.util.AtomicFile;
import android.util.Log;
import android.util.LruCache;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ControlApi {
    /**
     * Holds the device id under "id", the pairing "code", the "signed-out" flag, "server-offset",
     * "watch-scope" and the per-scope daily banner picks.
     */
    public final SharedPreferences prefs;
    /**
     * Supplies publicKey() when the device registers and sign(deviceId, nonce) when ensureSession
     * exchanges a challenge for a token.
     */
    public final CompositionKey deviceKeys;
    public final DiskCache diskCache;
    /**
     * Striped monitors for loadImage. A key hashes to one of these 32 objects, so loads of the
     * same key run one at a time while most other keys can load in parallel.
     */
    public final Object[] locks;
    public final CheckpointDatabase historyDb;
    public final ContinuityStore jsonStore;
    public final IptvCatalogClient repository;

    public String parentalPin;
    /**
     * Source ids whose last progress report failed with a retryable error. While an id is here,
     * reportProgress checks the remote play state and resolves a fresh source before it reports
     * again.
     */
    public final Set blockedIds;
    /**
     * Maps an original source id to the replacement PlaybackSource that reportProgress resolved.
     * stopPlayback removes the entry, and fetchState and stopPlayback use the replacement's id
     * when one is present.
     */
    public final ConcurrentHashMap activePlays;
    /**
     * Per-source correction added to the caller's timestamp to form the reported version. It is
     * set to newSource.version - timestamp + 1, so the first report after a replacement sends
     * newSource.version + 1.
     */
    public final ConcurrentHashMap versionOffsets;
    /**
     * Milliseconds added to the local clock to get server time. It is loaded from prefs at
     * construction and updated from each response Date header.
     */
    public volatile long serverOffset;
    public final String baseUrl;
    /**
     * Bearer token sent by sendRequest and loadImage. Empty until ensureSession succeeds, and
     * emptied again by signOut.
     */
    public volatile String token;
    /**
     * Epoch milliseconds at which the token lapses. ensureSession renews the token once fewer than
     * 30 seconds remain, and expireToken sets this to 0 to force a renewal.
     */
    public long tokenExpiry;
    public final BitmapCache bitmapCache;
    public volatile String lastPlayId;
    public volatile String lastContinuityId;
    public volatile String playbackState;
    /**
     * Set after a retryable failure and cleared by a successful continuity fetch. While it is
     * true, fetchState answers "active" without a request, and reportProgress throws before it
     * sends anything.
     */
    public volatile boolean unavailable;
    public volatile String sourceTag;
    public Map namesByKind;
    /**
     * elapsedRealtime of the last continuity fetch attempt. It is stamped before the request goes
     * out, so failed attempts also throttle later calls.
     */
    public long lastWatchCheck;
    public List liveCategories;
    public volatile JSONObject homeJson;
    /**
     * Bumped by clearCaches. Loaders capture it first and skip cache writes if it has changed, so
     * results that began before a clear are not stored after it.
     */
    public final AtomicLong generation;
    public volatile String sourceLabel;
    public final ApiStatus status;

    /**
     * Up to 32 EPG results keyed by "streamId:providerId", each a Pair of fetch time in
     * milliseconds and the listings.
     */
    public final LruCache epgCache;

    public ControlApi(Context context) {
        ApiStatus initialStatus = new ApiStatus();
        initialStatus.playId = "";
        initialStatus.playState = "not_checked";
        initialStatus.controlState = "not_checked";
        initialStatus.catalogState = "not_checked";
        initialStatus.epgState = "not_checked";
        status = initialStatus;
        // SharedPreferences mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences("connected-device-v1", 0);
        deviceKeys = new CompositionKey(21, false);
        diskCache = new DiskCache(12, new File(context.getCacheDir(), "covers-v1"));
        // Every stripe needs its own monitor object before loadImage can synchronize on
        // locks[index].
        locks = new Object[32];
        for (int i = 0; i < 32; i++) {
            locks[i] = new Object();
        }
        CheckpointDatabase db = new CheckpointDatabase(
                Objects.requireNonNull(context.getApplicationContext()),
                "watch-history-v1.sqlite",
                null,
                1
        );
        // Write-ahead logging lets the readable-database queries in loadCheckpoint and
        // getContinueWatching run alongside writes.
        db.setWriteAheadLoggingEnabled(true);
        historyDb = db;
        // The store receives three callbacks bound to this instance, told apart by the indexes 0,
        // 1 and 2.
        jsonStore = new ContinuityStore(
                Objects.requireNonNull(context.getApplicationContext()),
                new ClientCallback(this, 0),
                new ClientCallback(this, 1),
                new ClientCallback(this, 2)
        );
        repository = new IptvCatalogClient(this);
        parentalPin = "";
        blockedIds = Collections.synchronizedSet(new LinkedHashSet());
        activePlays = new ConcurrentHashMap();
        versionOffsets = new ConcurrentHashMap();
        // Restoring the persisted offset means serverTime is corrected even before the first
        // response arrives.
        serverOffset = prefs.getLong("server-offset", 0L);
        // Trailing slashes are stripped so that appending paths that begin with "/" never yields
        // "//".
        baseUrl = "https://api.vistaplay.example/vistaplay/app-api".replaceFirst("/+$", "");
        token = "";
        // maxMemory in KiB divided by 20: a 256 MiB heap gives 13107, which is coerced into 2048
        // to 12288.
        int size = RangesKt.coerceIn((int) (Runtime.getRuntime().maxMemory() / 1024 / 20), 2048, 12288);
        bitmapCache = new BitmapCache(size);
        lastPlayId = "";
        lastContinuityId = "";
        playbackState = "idle";
        sourceTag = "";
        namesByKind = MapsKt.emptyMap();
        liveCategories = EmptyList.INSTANCE;
        homeJson = new JSONObject();
        generation = new AtomicLong(0L);
        sourceLabel = "";
        // Capacity 32 counts entries, because the LruCache default sizeOf is 1 per entry.
        epgCache = new LruCache(32);
    }

    /**
     * Adds no parental unlock token and goes through requestApi, so it gets session setup, the
     * single 401 retry and the permit wipe on account errors.
     */
    public static JSONObject request(ControlApi api, String method, String path, JSONObject body, int flags) throws IOException, NoSuchAlgorithmException, ProviderException {
        // Bit 4 of flags drops the body; stopPlayback passes 12.
        if ((flags & 4) != 0) {
            body = null;
        }
        return api.requestApi(method, path, body, "");
    }

    /**
     * Reads a JSON array of strings, keeping order and duplicates. A missing key or a non-array
     * value gives an empty list. Each element goes through optString and blank results are
     * dropped, so ["a", "", " ", "b"] becomes ["a", "b"].
     */
    public static List stringList(String key, JSONObject json) {
        JSONArray values = json.optJSONArray(key);
        if (values == null) {
            return EmptyList.INSTANCE;
        }
        int length = values.length();
        IntRange indices = RangesKt.until(0, length);
        ArrayList strings = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        IntIterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            strings.add(values.optString(indexIterator.nextInt()));
        }
        // Filtering is a second pass, so optString's conversion of non-string elements happens
        // before the blank check.
        ArrayList nonBlankStrings = new ArrayList();
        for (Object value : strings) {
            if (!StringsKt.isBlank((String) value)) {
                nonBlankStrings.add(value);
            }
        }
        return nonBlankStrings;
    }

    /**
     * Expands flag bits into loadImage arguments. Mask 4 replaces width with 256, or 384 when
     * maxMemory is above 96 MiB; mask 8 does the same for height with 384 or 576. Mask 0x20 picks
     * an 8000 ms connect timeout over 3000, and mask 0x40 picks a 15000 ms read timeout over 4000.
     * For example, flags 0x24 on a 128 MiB heap give width 384, the caller's height, 8000 and
     * 4000. Loads always start with attempt 0.
     */
    public static Bitmap loadImageDefaults(ControlApi api, String imagePath, String unlockToken, int width, int height, int flags) {
        if ((flags & 4) != 0) {
            width = Runtime.getRuntime().maxMemory() <= 100663296L ? 256 : 384;
        }

        int targetHeight = (flags & 8) != 0
                ? (Runtime.getRuntime().maxMemory() <= 100663296L ? 384 : 576)
                : height;

        if ((flags & 0x20) != 0) {
            return api.loadImage(
                    imagePath, unlockToken, width, targetHeight, 0, 8000,
                    (flags & 0x40) != 0 ? 15000 : 4000
            );
        } else {
            return api.loadImage(
                    imagePath, unlockToken, width, targetHeight, 0, 3000,
                    (flags & 0x40) != 0 ? 15000 : 4000
            );
        }
    }

    /**
     * Decodes once for bounds only, doubles the sample factor until both scaled sides fit, then
     * decodes the pixels.
     */
    public static final Bitmap decodeSampled(int maxWidth, int maxHeight, ControlApi api, long expectedGeneration, final String cacheKey, final byte[] bytes) {
        // Decode only bounds first to pick a power-of-two inSampleSize
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);

        // Example: a 2000x1000 image into 384x576 tries factors 2 and 4 (500 is still above 384)
        // and settles on 8, giving 250x125. If the bounds decode fails, outWidth is -1, the loop
        // does not run, and the full decode returns null.
        int sample = 1;
        while ((bounds.outWidth / sample) > maxWidth || (bounds.outHeight / sample) > maxHeight) {
            sample *= 2;
        }

        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;

        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        if (bitmap != null) {
            // A successful decode counts as an image success whether or not it ends up cached.
            api.status.recordImage(true);
            // Caches in memory only if clearCaches has not run since the caller read the
            // generation.
            if (expectedGeneration == api.generation.get()) {
                api.bitmapCache.put(cacheKey, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Picks up to six banner items for today. A server-supplied day means server order; otherwise
     * items are filtered locally, the stored picks for the same day are kept, and the rest is
     * filled from a seeded shuffle.
     */
    public static ArrayList pickDaily(ControlApi api, List items) {
        try {
            final long now = api.serverTime();
            final String serverDay = api.homeJson.optString("day");
            // A server day in homeJson means the server chose the banner. Its banner ids are
            // mapped onto items in server order, and unknown ids are dropped.
            if (!StringsKt.isBlank(serverDay)) {
                // Duplicate banner ids stay in the result, and ids that match no item are dropped.
                Iterable contentIds = stringList("banner", api.homeJson);
                final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                // When items share an id, the later item wins the map slot.
                final Map itemsById = new LinkedHashMap(capacity >= 16 ? capacity : 16);

                for (Object itemObj : items) {
                    itemsById.put(((MediaItem) itemObj).id, itemObj);
                }

                final ArrayList result = new ArrayList();
                for (Object contentId : contentIds) {
                    final MediaItem item = (MediaItem) itemsById.get(contentId);
                    if (item != null) {
                        result.add(item);
                    }
                }
                return result;
            } else {
                // Day boundaries use Europe/Lisbon midnight. todayMidnight holds today's midnight,
                // and its clone is five years earlier.
                final Calendar todayMidnight = Calendar.getInstance(TimeZone.getTimeZone("Europe/Lisbon"));
                todayMidnight.setTimeInMillis(now);
                todayMidnight.set(Calendar.HOUR_OF_DAY, 0);
                todayMidnight.set(Calendar.MINUTE, 0);
                todayMidnight.set(Calendar.SECOND, 0);
                todayMidnight.set(Calendar.MILLISECOND, 0);
                final Object midnightCopy = todayMidnight.clone();
                midnightCopy.getClass();
                final Calendar windowStart = (Calendar) midnightCopy;
                // windowStart is five calendar years before today's midnight and is the lower
                // bound for accepted dates.
                windowStart.add(Calendar.YEAR, -5);

                final long minTime = windowStart.getTimeInMillis();
                final String pattern = "yyyy-MM-dd";
                // Strict parsing rejects impossible dates such as month 13 instead of rolling them
                // over; the failure is caught below and falls back to year matching.
                final DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Lisbon"));

                final ArrayList eligibleItems = new ArrayList();
                for (Object itemObj : items) {
                    MediaItem item = (MediaItem) itemObj;

                    Long timeFromDate = null;
                    // Eligible items are non-adult movies or series whose rating source matches
                    // exactly and whose score is above 7.8 and at most 10.
                    if (!item.adult && (item.kind.equals("movie") || item.kind.equals("series"))) {
                        if (item.ratingSource.equals("TMDb") && item.recommendationScore > 7.8d && item.recommendationScore <= 10d) {
                            String dateString = item.releaseDate;
                            // A full date needs at least ten characters. Only the first ten are
                            // parsed, so a trailing time part is ignored.
                            if (dateString.length() >= 10) {
                                Object dateObj;
                                try {
                                    String datePart = StringsKt.take(dateString, 10);
                                    final Date date = dateFormat.parse(datePart);
                                    dateObj = date != null ? Long.valueOf(date.getTime()) : null;
                                } catch (Throwable failure) {
                                    dateObj = new Result.Failure(failure);
                                }
                                if (dateObj instanceof Result.Failure) {
                                    dateObj = null;
                                }
                                timeFromDate = (Long) dateObj;
                            }

                            // Accepts dates from windowStart through today's midnight, inclusive
                            // at both ends.
                            if (timeFromDate != null) {
                                long maxTime = todayMidnight.getTimeInMillis();
                                if (minTime <= timeFromDate && timeFromDate <= maxTime) {
                                    eligibleItems.add(itemObj);
                                    continue;
                                }
                                // An item with a parsed date outside the window is rejected here
                                // and gets no second chance through the year fallback.
                                continue;
                            }

                            // Reached when the date string is shorter than ten characters or fails
                            // to parse. The first four characters are tried as a year, then the
                            // separate year field.
                            Number parsedYear = StringsKt.toIntOrNull(StringsKt.take(dateString, 4));
                            if (parsedYear == null) {
                                parsedYear = StringsKt.toIntOrNull(item.year);
                            }

                            if (parsedYear == null) {
                                continue;
                            }

                            int year = parsedYear.intValue();

                            Calendar minCal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Lisbon"));
                            minCal.setTimeInMillis(minTime);
                            // If today's year is Y, windowStart falls in Y-5 and minYear is Y-4,
                            // so year-only items from Y-4 through Y qualify.
                            int minYear = minCal.get(Calendar.YEAR) + 1;

                            if (year <= todayMidnight.get(Calendar.YEAR) && minYear <= year) {
                                eligibleItems.add(itemObj);
                            }
                        }
                    }
                }

                // Drops repeated ids and keeps the first occurrence in input order.
                final HashSet seen = new HashSet();
                final ArrayList unique = new ArrayList();

                int size = eligibleItems.size();
                for (int i = 0; i < size; i++) {
                    Object itemObj = eligibleItems.get(i);
                    if (seen.add(((MediaItem) itemObj).id)) {
                        unique.add(itemObj);
                    }
                }

                // Stored picks are saved per watch scope, so different scopes keep separate
                // banners.
                final String day = DateUtil.formatDay(now);
                final String key = "home-banner-daily-v2:".concat(api.getWatchScope());
                Object storedResult;
                try {
                    // Missing or unparsable stored JSON becomes an empty object, which then
                    // matches no day.
                    String storedJson = api.prefs.getString(key, "{}");
                    if (storedJson == null) storedJson = "{}";
                    storedResult = new JSONObject(storedJson);
                } catch (Throwable failure) {
                    storedResult = new Result.Failure(failure);
                }

                if (storedResult instanceof Result.Failure) {
                    storedResult = new JSONObject();
                }
                final JSONObject storedPicks = (JSONObject) storedResult;

                // Stored ids are used only when the stored day matches today. Those
                // still present come first, so the banner holds steady through the day.
                final List existingIds = Intrinsics.areEqual(storedPicks.optString("day"), day) ?
                        stringList("ids", storedPicks) : EmptyList.INSTANCE;

                final long dayHash = day.hashCode();
                final String watchScope = api.getWatchScope();

                final int uniqueCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(unique, 10));
                final LinkedHashMap uniqueById = new LinkedHashMap(uniqueCapacity < 16 ? 16 : uniqueCapacity);
                for (Object itemObj : unique) {
                    uniqueById.put(((MediaItem) itemObj).id, itemObj);
                }

                // toMutableSet keeps first-seen order, so duplicate stored ids collapse while
                // their order is kept.
                final Iterable existingIdSet = CollectionsKt.toList(CollectionsKt.toMutableSet(existingIds));
                final ArrayList selected = new ArrayList();
                for (Object existingId : existingIdSet) {
                    final MediaItem item = (MediaItem) uniqueById.get(existingId);
                    if (item != null) {
                        selected.add(item);
                    }
                }

                // At most six of the kept picks survive, and only those still in today's eligible
                // set.
                List favorites = CollectionsKt.take(selected, 6);
                final ArrayList dailyPool = new ArrayList(favorites);

                // The seed combines the day hash and the scope hash, so one scope on one day
                // always gets the same shuffle.
                final int dailySeed = (int) (dayHash ^ watchScope.hashCode());

                // Sorting first gives the seeded shuffle a fixed input order, so the result does
                // not depend on the order of items as supplied.
                final List diverse = CollectionsKt.shuffled(
                        CollectionsKt.sortedWith(unique, new Sorter(14)),
                        RandomKt.Random(dailySeed)
                );

                final ArrayList seriesItems = new ArrayList();
                for (Object itemObj : unique) {
                    if (((MediaItem) itemObj).kind.equals("series")) {
                        seriesItems.add(itemObj);
                    }
                }

                // Up to six series, ordered by this comparator chain, form the id set given to the
                // second fillFrom call.
                final Sorter seriesSorter = new Sorter(13);
                final Iterable topSeries = CollectionsKt.take(
                        CollectionsKt.sortedWith(seriesItems, new DelegatingComparator(2, seriesSorter)), 6);

                final ArrayList seriesIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(topSeries, 10));
                for (Object itemObj : topSeries) {
                    seriesIds.add(((MediaItem) itemObj).id);
                }

                final Set seriesSet = CollectionsKt.toSet(seriesIds);

                // Both fillFrom calls run before the balancing loop, so anything they add to
                // dailyPool counts toward its movie and series totals.
                DateUtil.fillFrom(
                        dailyPool,
                        diverse,
                        new ItemComparator(27)
                );

                DateUtil.fillFrom(
                        dailyPool,
                        diverse,
                        new SetPredicate(12, seriesSet)
                );

                // Fills to six entries. Each round takes a movie while fewer than 3 movies are in
                // the pool, else a series while fewer than 3 series are, else CollectionsKt.firstOrNull(remaining).
                // Ids already picked are excluded, and the loop stops when no candidate is found.
                while (dailyPool.size() < 6) {
                    // The candidate list is rebuilt each round so items picked in earlier rounds
                    // drop out.
                    final ArrayList remaining = new ArrayList();
                    for (Object candidateObj : diverse) {
                        final MediaItem item = (MediaItem) candidateObj;
                        boolean alreadySelected = false;
                        for (Object selectedObj : dailyPool) {
                            if (((MediaItem) selectedObj).id.equals(item.id)) {
                                alreadySelected = true;
                                break;
                            }
                        }
                        if (!alreadySelected) {
                            remaining.add(candidateObj);
                        }
                    }

                    // Example: a pool with 2 movies and 1 series takes one movie, then series
                    // until there are 3, and is full at six. If no series remain, the firstOrNull
                    // branch adds further movies.
                    MediaItem next = null;

                    Object foundMovie = null;
                    for (Object candidateObj : remaining) {
                        final MediaItem item = (MediaItem) candidateObj;
                        if (item.kind.equals("movie")) {
                            int movieCount = 0;
                            for (Object selectedObj : dailyPool) {
                                if (((MediaItem) selectedObj).kind.equals("movie")) {
                                    movieCount++;
                                    if (movieCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }
                            if (movieCount >= 3) {
                            } else {
                                foundMovie = candidateObj;
                                break;
                            }
                        }
                    }
                    next = (MediaItem) foundMovie;

                    if (next == null) {
                        Object foundSeries = null;
                        for (Object candidateObj : remaining) {
                            final MediaItem item = (MediaItem) candidateObj;
                            if (item.kind.equals("series")) {
                                int seriesCount = 0;
                                if (!dailyPool.isEmpty()) {
                                    for (Object selectedObj : dailyPool) {
                                        if (((MediaItem) selectedObj).kind.equals("series")) {
                                            seriesCount++;
                                            if (seriesCount < 0) {
                                                throw new ArithmeticException("Count overflow has happened.");
                                            }
                                        }
                                    }
                                }
                                if (seriesCount < 3) {
                                    foundSeries = candidateObj;
                                    break;
                                }
                            }
                        }
                        next = (MediaItem) foundSeries;
                    }

                    if (next == null) {
                        next = (MediaItem) CollectionsKt.firstOrNull(remaining);
                    }

                    // With no candidates left the pool stays below six, so the banner can be
                    // short.
                    if (next == null) break;

                    dailyPool.add(next);
                }

                // Saves today's day and the chosen ids, which the next call on the same day puts
                // back at the front.
                SharedPreferences.Editor editor = api.prefs.edit();
                JSONObject jsonToSave = new JSONObject().put("day", day);
                List idsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dailyPool, 10));
                for (Object itemObj : dailyPool) {
                    idsList.add(((MediaItem) itemObj).id);
                }
                jsonToSave.put("ids", new JSONArray(idsList));

                final String resultString = jsonToSave.toString();
                editor.putString(key, resultString).apply();

                return dailyPool;
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions such as the parse failures unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns movies, series and "play" live channels. Server-chosen ids are used when homeJson
     * has a day; otherwise the sections are derived locally from items.
     */
    public static Label buildHomeSections(ControlApi api, List items) {
        try {
            final long now = api.serverTime();
            final String serverDay = api.homeJson.optString("day");
            serverDay.getClass();

            // A homeJson with a day carries server-chosen ids per section. Ids missing from items
            // are dropped.
            if (!StringsKt.isBlank(serverDay)) {
                // When items share an id the last one is kept, so each id maps to one MediaItem.
                final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                final LinkedHashMap itemsById = new LinkedHashMap(capacity >= 16 ? capacity : 16);

                for (Object itemObj : items) {
                    itemsById.put(((MediaItem) itemObj).id, itemObj);
                }

                return new Label(
                        selectSection(api, itemsById, "movies"),
                        selectSection(api, itemsById, "series"),
                        selectSection(api, itemsById, "play")
                );
            } else {
                // No backend home payload: derive sections locally from visible adult-filtered items.
                final ArrayList visibleItems = new ArrayList();
                // Adult items are excluded before deduplication, so an adult duplicate never hides
                // a visible item with the same id.
                for (Object itemObj : items) {
                    if (!((MediaItem) itemObj).adult) {
                        visibleItems.add(itemObj);
                    }
                }

                final HashSet seen = new HashSet();
                final ArrayList uniqueItems = new ArrayList();
                int size = visibleItems.size();
                for (int i = 0; i < size; i++) {
                    Object itemObj = visibleItems.get(i);
                    if (seen.add(((MediaItem) itemObj).id)) {
                        uniqueItems.add(itemObj);
                    }
                }

                // The formatted server day is parsed as UTC midnight and divided by milliseconds
                // per day, giving whole days since the epoch.
                final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = dateFormat.parse(DateUtil.formatDay(now));
                date.getClass();
                final long dayNumber = date.getTime() / (1000L * 60L * 60L * 24L);

                final ArrayList movieItems = new ArrayList();
                for (Object itemObj : uniqueItems) {
                    if (((MediaItem) itemObj).kind.equals("movie")) {
                        movieItems.add(itemObj);
                    }
                }
                // Each section keeps at most six items after sorting.
                final List topMovies = CollectionsKt.take(CollectionsKt.sortedWith(movieItems, new Sorter(16)), 6);

                final ArrayList seriesItems = new ArrayList();
                for (Object itemObj : uniqueItems) {
                    if (((MediaItem) itemObj).kind.equals("series")) {
                        seriesItems.add(itemObj);
                    }
                }
                final List topSeries = CollectionsKt.take(CollectionsKt.sortedWith(seriesItems, new Sorter(17)), 6);

                final ArrayList playCandidates = new ArrayList();
                for (Object itemObj : uniqueItems) {
                    final MediaItem item = (MediaItem) itemObj;
                    if (item.kind.equals("live")) {
                        // Live candidates are checked against the primary category and every entry
                        // in the categories list.
                        final List categories = CollectionsKt.plus(CollectionsKt.listOf(item.category), item.categories);
                        if (categories.isEmpty()) {
                            continue;
                        }

                        // A live item counts only when one of category or categories matches
                        // Portugal, trimmed and ignoring case.
                        boolean isPortugal = false;
                        for (Object categoryObj : categories) {
                            if (StringsKt.equals(StringsKt.trim((CharSequence) (String) categoryObj).toString(), "Portugal", true)) {
                                isPortugal = true;
                                break;
                            }
                        }
                        if (!isPortugal) {
                            continue;
                        }

                        // Matches titles that, after trimming, start with optional symbols or
                        // spaces and then the word "play" in any case. "★ Play Sports" matches;
                        // "Playoffs" does not, because \b needs a word end after "play".
                        final Pattern pattern = Pattern.compile("(?i)^[^\\p{L}\\p{N}]*play\\b");
                        pattern.getClass();
                        final String trimmedName = StringsKt.trim((CharSequence) item.title).toString();
                        trimmedName.getClass();

                        if (pattern.matcher(trimmedName).find()) {
                            playCandidates.add(itemObj);
                        }
                    }
                }

                // A fixed seed makes the shuffled order identical on every run. Day-to-day change
                // comes only from dayNumber in the index formula below.
                final int stableSeed = 20261108;
                ArrayList playItems = (ArrayList) CollectionsKt.shuffled(
                        CollectionsKt.sortedWith(playCandidates, new Sorter(15)),
                        RandomKt.Random(stableSeed)
                );

                final List playSelection;
                if (playItems.isEmpty()) {
                    playSelection = EmptyList.INSTANCE;
                } else {
                    // Takes up to three consecutive positions modulo the list size, so the picks
                    // are distinct. Example: dayNumber 19000 and 7 candidates gives 57000 % 7 = 6,
                    // so indexes 6, 0 and 1. The start moves by three each day.
                    int sampleSize = Math.min(3, playItems.size());
                    ArrayList selection = new ArrayList(sampleSize);
                    for (int pickIndex = 0; pickIndex < sampleSize; pickIndex++) {
                        selection.add(playItems.get((int) ((3 * dayNumber + pickIndex) % playItems.size())));
                    }
                    playSelection = selection;
                }

                return new Label(topMovies, topSeries, playSelection);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Resolves the named homeJson id list against byId in server order. Unknown ids are skipped
     * and repeated ids are kept.
     */
    public static final ArrayList selectSection(ControlApi api, LinkedHashMap byId, String sectionName) {
        Iterable parsedIds = stringList(sectionName, api.homeJson);

        ArrayList result = new ArrayList();
        for (Object idObj : parsedIds) {
            MediaItem item = (MediaItem) byId.get(idObj);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * An IOException always retries. A ProviderException retries for 404, 408, 429 and the listed
     * 5xx codes, unless its error starts with parental_. A null status never retries.
     */
    public static boolean isRetryable(Exception failure) {
        if (failure instanceof IOException) {
            return true;
        }

        if (failure instanceof ProviderException) {
            Integer statusCode = ((ProviderException) failure).status;

            List retryableCodes = CollectionsKt.listOf(new Integer[]{404, 408, 429, 500, 502, 503, 504});
            return retryableCodes.contains(statusCode)
                    && !StringsKt.startsWith(((ProviderException) failure).error, "parental_", false);
        }

        return false;
    }

    /**
     * id and kind are required, since getString throws JSONException. All other fields default to
     * empty, 0, false or EmptyList.INSTANCE. Cast entries must be objects.
     */
    public static MediaItem parseItem(JSONObject itemJson) throws JSONException {
        // The getClass calls only force a NullPointerException on null values. optString returns
        // "" for missing keys, so these checks pass for absent fields.
        itemJson.getClass();
        String id = itemJson.getString("id");
        id.getClass();
        String title = itemJson.optString("title");
        title.getClass();
        String kind = itemJson.getString("kind");
        kind.getClass();
        String category = itemJson.optString("category");
        category.getClass();
        String imageUrl = itemJson.optString("image");
        imageUrl.getClass();
        String plot = itemJson.optString("plot");
        plot.getClass();
        String genreString = itemJson.optString("genre");
        genreString.getClass();
        String year = itemJson.optString("year");
        year.getClass();
        String rating = itemJson.optString("rating");
        rating.getClass();
        boolean isAdult = itemJson.optBoolean("adult");
        int archiveDays = itemJson.optInt("archive_days");
        String season = itemJson.optString("season");
        season.getClass();
        String episode = itemJson.optString("episode");
        episode.getClass();
        double score = itemJson.optDouble("recommendation_score", 0.0d);
        String ratingSource = itemJson.optString("rating_source");
        ratingSource.getClass();
        String backdropUrl = itemJson.optString("backdrop");
        backdropUrl.getClass();
        String recommendationPlot = itemJson.optString("recommendation_plot");
        recommendationPlot.getClass();
        String parentId = itemJson.optString("parent_id");
        parentId.getClass();
        // genres, directors, creators and categories all go through stringList, so they come back
        // non-blank with order kept.
        List genres = stringList("genres", itemJson);

        List cast;
        JSONArray castArr = itemJson.optJSONArray("cast");
        if (castArr != null) {
            int castCount = castArr.length();
            IntRange castIndices = RangesKt.until(0, castCount);
            List castList = new ArrayList(CollectionsKt.collectionSizeOrDefault(castIndices, 10));

            IntIterator indexIterator = castIndices.iterator();
            while (indexIterator.hasNext()) {
                int castIndex = indexIterator.nextInt();
                JSONObject personJson = castArr.getJSONObject(castIndex);

                String name = personJson.optString("name");
                name.getClass();
                String image = personJson.optString("image");
                image.getClass();

                castList.add(new Actor(name, image));
            }
            cast = castList;
        } else {
            cast = EmptyList.INSTANCE;
        }

        // Arguments are positional and must follow the MediaItem constructor order. Missing
        // numeric keys become 0 and missing strings become "".
        return new MediaItem(
                id,
                title,
                kind,
                category,
                imageUrl,
                plot,
                genreString,
                year,
                rating,
                isAdult,
                archiveDays,
                season,
                episode,
                score,
                ratingSource,
                backdropUrl,
                recommendationPlot,
                parentId,
                genres,
                cast,
                stringList("directors", itemJson),
                stringList("creators", itemJson),
                itemJson.optInt("runtime_minutes"),
                itemJson.optString("release_date"),
                itemJson.optString("trailer_url"),
                itemJson.optString("trailer_language"),
                itemJson.optString("metadata_source"),
                itemJson.optInt("season_count"),
                itemJson.optInt("episode_count"),
                stringList("categories", itemJson),
                itemJson.optLong("added", 0L)
        );
    }

    /**
     * Order is kept. A non-object element, or any item missing id or kind, throws JSONException
     * and no list is returned.
     */
    public static ArrayList parseItems(JSONArray itemsArray) throws JSONException {
        int count = itemsArray.length();
        ArrayList items = new ArrayList(count);

        for (int i = 0; i < count; i++) {
            JSONObject itemJson = itemsArray.getJSONObject(i);
            itemJson.getClass();
            items.add(parseItem(itemJson));
        }

        return items;
    }

    /**
     * Resolves playback through the repository, wraps it with this device's platform and version,
     * and marks play and control status as loading for the new session id.
     */
    public final PlaybackSource openPlayback(MediaItem item, String unlockToken, String officialRequest, EpgEntry programme, boolean restart) {
        item.getClass();
        unlockToken.getClass();
        final DeviceInfo device = DeviceInfo.of(this);

        PlaybackSource source = PlaybackSource.create(repository.resolvePlayback(item, unlockToken, officialRequest, programme, restart),
                null, 0L, device.platform, device.version, 255);
        ApiStatus apiStatus = this.status;

        String sessionId = source.id;
        // Updating all status fields under the status monitor keeps the id, states and cleared
        // errors consistent for readers that also lock it.
        synchronized(apiStatus) {
            sessionId.getClass();
            apiStatus.playId = sessionId;
            apiStatus.playState = "loading";
            apiStatus.controlState = "loading";
            apiStatus.playError = null;
            apiStatus.controlError = null;
            return source;
        }
    }

    /**
     * Returns the remote play state as a string. It is "active" while unavailable is set, and ""
     * when the request or lookup fails.
     */
    public final String fetchState(PlaybackSource source) {
        Object stateResult;
        source.getClass();
        if (this.unavailable) return "active";

        try {
            // If we have local knowledge of the source, use its play ID
            PlaybackSource knownSource = (PlaybackSource)this.activePlays.get(source.id);
            // A replacement source from reportProgress takes precedence, because the remote play
            // was re-created under its id.
            PlaybackSource base = knownSource != null ? knownSource : source;

            JSONObject response = requestApi("GET", "/v3/line/play/" + base.id, null, "");

            stateResult = response.optString("state");
        } catch (Throwable failure) {
            stateResult = new Result.Failure(failure);
        }

        // Return the state on success, or an empty string on failure
        return (String) (stateResult instanceof Result.Failure ? "" : stateResult);
    }

    /**
     * Returns the newest checkpoint in the current watch scope, or null. Series are matched by
     * parent_id so the latest episode checkpoint is found; other kinds by content_id.
     */
    public final Checkpoint loadCheckpoint(MediaItem item, String scopeId) {
        item.getClass();
        scopeId.getClass();

        CheckpointDatabase db = this.historyDb;
        String scope = getWatchScope();

        synchronized(db) {
            SQLiteDatabase database = db.getReadableDatabase();
            String column = item.kind.equals("series") ? "parent_id" : "content_id";
            Cursor cursor = database.rawQuery(
                    "SELECT * FROM checkpoints WHERE scope=? AND " + column + "=? ORDER BY updated_at DESC LIMIT 1",
                    new String[]{scope, item.id}
            );
            try {
                // Reads only the first row, which is the latest by updated_at because of the ORDER
                // BY and LIMIT 1.
                Checkpoint checkpoint = cursor.moveToFirst() ? CheckpointDatabase.fromCursor(cursor) : null;
                return checkpoint;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Makes an authenticated request. A 401 expires the token, renews the session and resends
     * exactly once; a second 401 or any other error propagates.
     */
    public final JSONObject requestApi(String method, String path, JSONObject body, String unlockToken) throws IOException, NoSuchAlgorithmException, ProviderException {
        try {
            ensureSession();
            try {
                return sendRequest(method, path, body, true, unlockToken);
            } catch (ProviderException e) {
                if (e.status != 401) {
                    throw e;
                }
                expireToken();
                ensureSession();
                return sendRequest(method, path, body, true, unlockToken);
            }
        } catch (Exception failure) {
            // These four account errors, from either attempt or from session setup, discard the
            // stored permit. permitLoaded is set so the store does not reload the deleted file,
            // and the next refreshContinuity must fetch again.
            if ((failure instanceof ProviderException) && CollectionsKt.listOf(new String[]{"device_pending", "account_inactive", "session_invalid", "device_revoked"}).contains(((ProviderException) failure).error)) {
                ContinuityStore continuityStore = this.jsonStore;
                synchronized (continuityStore) {
                    continuityStore.cachedPermit = null;
                    continuityStore.permitLoaded = true;
                    new AtomicFile(continuityStore.fileFor("permit")).delete();
                }
                // Clearing unavailable lets fetchState and reportProgress reach the backend again
                // instead of short-circuiting.
                this.unavailable = false;
            }
            throw failure;
        }
    }

    /**
     * Sends one request and returns the parsed body on 2xx. Other statuses throw ProviderException
     * with the body's "error" field, or "request_failed" when there is none. The connection is
     * disconnected on every exit path.
     */
    public final JSONObject sendRequest(String method, String path, JSONObject body, boolean requiresAuth, String unlockToken) throws IOException, ProviderException {
        if (!StringsKt.startsWith(this.baseUrl, "https://", false)) {
            Failures.error("Secure control connection required");
            return null;
        }

        // path is appended verbatim to baseUrl, so it must begin with "/" and already be
        // URL-encoded.
        URLConnection openedConnection = new URL(baseUrl + path).openConnection();
        openedConnection.getClass();
        HttpURLConnection connection = (HttpURLConnection) openedConnection;

        // Redirects are not followed, so any 3xx reaches the status check below and becomes a
        // ProviderException.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("User-Agent", "vistaplay/agent1.1");
        connection.setRequestMethod(method);
        // Connect timeout is 3 seconds and read timeout 5 seconds, so a stalled call fails with an
        // IOException that isRetryable accepts.
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("X-BoxTV-Distribution", "direct");

        if (requiresAuth) {
            connection.setRequestProperty("Authorization", "Bearer " + this.token);
        }

        // The unlock header is sent only for a non-empty token.
        if (unlockToken.length() > 0) {
            connection.setRequestProperty("X-Parental-Unlock", unlockToken);
        }

        // A null body sends no payload and leaves doOutput off, which GET and DELETE need.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream outStream = connection.getOutputStream();
            try {
                String bodyText = body.toString();
                bodyText.getClass();
                byte[] bodyBytes = bodyText.getBytes(StandardCharsets.UTF_8);
                bodyBytes.getClass();
                outStream.write(bodyBytes);
            } finally {
                outStream.close();
            }
        }

        String responseBody;
        int statusCode;
        try {
            statusCode = connection.getResponseCode();
            // getDate is 0 when the Date header is absent, and updateServerOffset is skipped in
            // that case.
            long serverDate = connection.getDate();
            if (serverDate > 0L && StringsKt.startsWith(this.baseUrl, "https://", false)) {
                this.updateServerOffset(serverDate);
            }

            InputStream responseStream;
            // Error bodies are read from the error stream so the server's error code can be read
            // from them.
            if (200 <= statusCode && statusCode < 300) {
                responseStream = connection.getInputStream();
            } else {
                responseStream = connection.getErrorStream();
            }

            // A missing stream becomes "{}", so the code below can treat it as an empty object.
            if (responseStream == null) {
                responseBody = "{}";
            } else {
                InputStreamReader reader = new InputStreamReader(responseStream, StandardCharsets.UTF_8);
                BufferedReader buffered = new BufferedReader(reader, 8192);
                try {
                    responseBody = TextStreamsKt.readText(buffered);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } catch (Throwable failure) {
                        try {
                            buffered.close();
                            throw failure;
                        } catch (Throwable rethrown) {
                            connection.disconnect();
                            throw rethrown;
                        }
                    }
                }
                buffered.close();
            }

        } catch (Throwable failure) {
            connection.disconnect();
            throw failure;
        }

        JSONObject resultJson;
        try {
            try {
                // A body that is not a JSON object becomes an empty object, so a 502 page in HTML
                // still throws request_failed with its status.
                resultJson = new JSONObject(responseBody);
            } catch (Exception e) {
                resultJson = new JSONObject();
            }

            if (!(200 <= statusCode && statusCode < 300)) {
                Log.w("VistaplayApi", "status=" + statusCode + " error=" + resultJson.optString("error", "request_failed"));
                throw new ProviderException(Objects.requireNonNull(resultJson.optString("error", "request_failed")), statusCode, resultJson);
            }

        } catch (Throwable failure) {
            connection.disconnect();
            throw failure;
        }
        connection.disconnect();
        return resultJson;
    }

    /**
     * Synchronized with ensureSession and expireToken, so a session renewal cannot interleave with
     * clearing the token. The flag is persisted, and clearCaches(true) also wipes images on disk.
     */
    public final synchronized void signOut() {
        prefs.edit().putBoolean("signed-out", true).apply();
        this.token = "";
        this.tokenExpiry = 0L;
        this.sourceLabel = "";
        this.clearCaches(true);
    }

    /**
     * Forgets all local tracking for the source, then deletes the remote play unless the id is a
     * local continuity id.
     */
    public final void stopPlayback(PlaybackSource source) throws IOException, NoSuchAlgorithmException, ProviderException {
        source.getClass();
        String sourceId = source.id;

        // The replacement's id is the one deleted remotely, because it names the play that is
        // actually running.
        PlaybackSource knownSource = (PlaybackSource)this.activePlays.remove(sourceId);
        PlaybackSource base = knownSource != null ? knownSource : source;
        String id = base.id;

        this.versionOffsets.remove(sourceId);
        this.blockedIds.remove(sourceId);

        if (!StringsKt.startsWith(id, "continuity:", false)) {
            request(this, "DELETE", "/v3/line/play/" + id, null, 12);
        }
    }

    /**
     * The header map is built when called, so it carries whatever token is current at that moment.
     */
    public final Map _authHeader(PlaybackSource source) {
        // Direct sources get MapsKt.emptyMap(); all others carry the current bearer token.
        if (source.direct) {
            return MapsKt.emptyMap();
        }
        Map headers = Collections.singletonMap("Authorization", "Bearer " + this.token);
        headers.getClass();
        return headers;
    }

    /**
     * Reports position, duration and completion for a source. A blocked source first gets a fresh
     * play, and any retryable failure marks the source blocked and the control unavailable.
     */
    public final void reportProgress(PlaybackSource source, Checkpoint checkpoint, long timestamp) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException, ProviderException {
        checkpoint.getClass();
        try {
            // Runs first, so a missing permit or an account error stops the report before anything
            // is sent.
            refreshContinuity(false);
            // A source carrying a revision that does not equal repository.buildRevisionKey()
            // fails with source_changed 403.
            if (!StringsKt.isBlank(source.sourceRevision) && !Intrinsics.areEqual(source.sourceRevision, repository.buildRevisionKey())) {
                throw new ProviderException("source_changed", 403);
            }
            // If refreshContinuity left unavailable set, this IOException is retryable, so the
            // catch below keeps the source blocked.
            if (this.unavailable) {
                throw new IOException("Control temporarily unavailable");
            }

            boolean isBlocked = this.blockedIds.contains(source.id);
            boolean isContinuity = StringsKt.startsWith(source.id, "continuity:", false);
            // A continuity id with no replacement has no remote play yet, so it goes through the
            // same recovery as a blocked id.
            boolean missingPlay = isContinuity && !this.activePlays.containsKey(source.id);

            if (isBlocked || missingPlay) {
                PlaybackSource knownSource = (PlaybackSource)this.activePlays.get(source.id);
                PlaybackSource base = knownSource != null ? knownSource : source;
                String driverId = base.id;

                if (!StringsKt.startsWith(driverId, "continuity:", false)) {
                    JSONObject playInfo = this.requestApi("GET", "/v3/line/play/" + driverId, null, "");
                    String playState = playInfo.optString("state");
                    // These states end the play for good, and reporting stops with a non-retryable
                    // 403.
                    if (CollectionsKt.listOf(new String[]{"transferred", "support_stopped", "revoked", "stopped"}).contains(playState)) {
                        throw new ProviderException("playback_revoked", 403);
                    }
                }

                // Continuity is synchronized before the new source is resolved.
                MediaUiUtils.syncContinuity(this);
                String playToken = "";

                // Adult items need an unlock token to resolve again. It is fetched only when
                // StringsKt.isBlank(parentalPin) is false.
                if (source.item.adult && !StringsKt.isBlank(this.parentalPin)) {
                    JSONObject unlockResponse = this.requestApi("POST", "/v1/parental/unlock", new JSONObject().put("pin", this.parentalPin), "");
                    playToken = unlockResponse.getString("unlock_token");
                }

                // The replacement is keyed by the original source id, so later calls with the
                // caller's source still find it.
                PlaybackSource newSource = repository.resolvePlayback(source.item, playToken, null,
                        null, false);
                this.activePlays.put(source.id, newSource);
                // Example: version 500 at timestamp 120 stores 381, so this call reports 120 + 381
                // = 501 and later timestamps keep counting up from there.
                this.versionOffsets.put(source.id, newSource.version - timestamp + 1);
            }

            PlaybackSource knownSource = (PlaybackSource)this.activePlays.get(source.id);
            if (knownSource == null) {
                knownSource = source;
            }

            // If a replacement source is active, report the newer stored checkpoint
            Checkpoint actualCheckpoint = checkpoint;
            // An identity check: the stored checkpoint is only considered once a replacement
            // exists. If the stored updatedAt is equal or newer it wins, otherwise the caller's
            // checkpoint is sent.
            if (knownSource != source) {
                Checkpoint dbCheckpoint = this.historyDb.getCheckpoint(this.getWatchScope(), source.item.id);
                actualCheckpoint = dbCheckpoint != null && dbCheckpoint.updatedAt >= checkpoint.updatedAt ? dbCheckpoint : checkpoint;
            }

            JSONObject payload = new JSONObject()
                    .put("position_ms", actualCheckpoint.positionMs)
                    .put("duration_ms", actualCheckpoint.durationMs)
                    .put("completed", actualCheckpoint.completed);

            // Without a stored offset the raw timestamp is the version.
            Long offset = (Long) this.versionOffsets.get(source.id);
            long correction = (offset != null ? offset : 0L);
            long version = timestamp + correction;

            payload.put("version", version);

            JSONObject response = this.requestApi("POST", "/v3/line/watch/" + knownSource.id, payload, "");

            // A reply without ok=true becomes a retryable IOException, so the source is blocked
            // and retried next time.
            if (response.optBoolean("ok")) {
                this.blockedIds.remove(source.id);
            } else {
                throw new IOException("Control reply unavailable");
            }

        } catch (Exception e) {
            // line_in_use is turned into playback_revoked 403. isRetryable rejects 403, so this
            // does not block the source.
            if (e instanceof ProviderException) {
                if (Intrinsics.areEqual(((ProviderException) e).error, "line_in_use")) {
                    throw new ProviderException("playback_revoked", 403);
                }
            }
            // Only retryable failures block the source and raise unavailable. source_changed and
            // playback_revoked propagate without either.
            if (isRetryable(e)) {
                this.blockedIds.add(source.id);
                this.unavailable = true;
            }
            throw e;
        }
    }

    /**
     * Ensures a usable bearer token. Under the instance lock it registers the device if needed,
     * answers a signed challenge and stores the token and its expiry.
     */
    public final synchronized void ensureSession() {
        try {
            // Example: with expires_in 3600 the token is reused for 3570 seconds, and after that
            // each call renews it.
            if (token.length() > 0) {
                if (System.currentTimeMillis() < tokenExpiry - 30_000L) {
                    return;
                }
            }

            // With no stored device id the device registers first, and the returned id and pairing
            // code are persisted before the challenge.
            String deviceId = prefs.getString("id", null);
            if (deviceId == null) {
                JSONObject createJson = sendRequest(
                        "POST",
                        "/v1/devices",
                        new JSONObject().put("public_key", deviceKeys.publicKey())
                                .put("label", Build.MODEL),
                        false,
                        ""
                );

                deviceId = createJson.getString("device_id");
                prefs.edit()
                        .putString("id", deviceId)
                        .putString("code", createJson.getString("code"))
                        .apply();
            }

            JSONObject nonceJson;
            try {
                nonceJson = sendRequest("POST", "/v1/devices/" + deviceId + "/challenge", new JSONObject(), false, "");
            } catch (ProviderException e) {
                // The server no longer knows this id. It is forgotten, and the recursive call
                // registers a new device under the same reentrant lock.
                if (e.status == 404 && Intrinsics.areEqual(e.error, "device_not_found")) {
                    prefs.edit().remove("id").apply();
                    tokenExpiry = 0L;
                    token = "";
                    ensureSession();
                    return;
                } else {
                    throw e;
                }
            }

            String nonce = nonceJson.getString("nonce");

            // The signature covers both the device id and the nonce, so a nonce is only valid for
            // the device that requested it.
            JSONObject tokenRequest = new JSONObject()
                    .put("device_id", deviceId)
                    .put("nonce", nonce)
                    .put("signature", deviceKeys.sign(deviceId, nonce));

            JSONObject tokenJson = sendRequest("POST", "/v1/device-sessions", tokenRequest, false, "");

            String newToken = tokenJson.getString("token");
            newToken.getClass();
            token = newToken;
            // expires_in is in seconds, converted here to an absolute epoch-millisecond deadline.
            tokenExpiry = System.currentTimeMillis() + tokenJson.getLong("expires_in") * 1000;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads a bitmap sized for width and height. It tries memory, then disk, then the network, and
     * for absolute URLs a looked-up cover URL as a last resort. Failures return null.
     */
    public final Bitmap loadImage(String imagePath, String unlockToken, int width, int height, int attempt, int connectTimeout, int readTimeout) {
        imagePath.getClass();
        unlockToken.getClass();
        if (StringsKt.isBlank(imagePath)) {
            return null;
        }
        // Captured before any I/O, so a clearCaches during the download prevents the result from
        // being cached.
        long currentGen = this.generation.get();
        // The key includes watch scope, unlockToken and size, so differing scopes, unlock values and
        // sizes never share an entry.
        String cacheKey = this.getWatchScope() + ":" + imagePath + ":" + unlockToken + ":" + width + ":" + height;

        // Checks once without a lock for the fast path, then again under the stripe lock in case
        // another thread filled the entry meanwhile.
        Bitmap cachedBitmap = this.bitmapCache.get(cacheKey);
        if (cachedBitmap != null) {
            this.status.recordImage(true);
            return cachedBitmap;
        }

        // Masking clears the sign bit so the index is never negative. A hash of -7 becomes
        // 2147483641, and 2147483641 % 32 is 25.
        int lockIndex = ((cacheKey.hashCode() & Integer.MAX_VALUE) % this.locks.length);
        synchronized (this.locks[lockIndex]) {
            Bitmap innerCached = this.bitmapCache.get(cacheKey);
            if (innerCached != null) {
                this.status.recordImage(true);
                return innerCached;
            }

            byte[] diskBytes;
            // The disk cache is used only when StringsKt.isBlank(unlockToken) holds. Other calls always go to the
            // network and never write to disk.
            if (StringsKt.isBlank(unlockToken) && (diskBytes = this.diskCache.read(cacheKey)) != null) {
                // A disk entry that fails to decode falls through to a fresh download.
                Bitmap decoded = decodeSampled(width, height, this, currentGen, cacheKey, diskBytes);
                if (decoded != null) {
                    return decoded;
                }
            }

            // Relative paths are served by the control backend, so they need a session and carry
            // the bearer and unlock headers. Absolute URLs get neither.
            boolean isRemote = imagePath.startsWith("https://") || imagePath.startsWith("http://");
            if (!isRemote) {
                this.ensureSession();
            }

            // width and height are appended with & when imagePath already has a query.
            String separator = StringsKt.contains(imagePath, '?', false) ? "&" : "?";
            String requestUrl = null;
            HttpURLConnection connection = null;
            Bitmap resultBitmap = null;

            try {
                if (!isRemote) {
                    requestUrl = this.baseUrl + imagePath + separator + "width=" + width + "&height=" + height;
                } else {
                    // The repository builds absolute URLs, and the separator computed above is not
                    // used on this branch.
                    requestUrl = this.repository.buildImageUrl(width, height, imagePath);
                }

                URLConnection openedConnection = new URL(requestUrl).openConnection();
                openedConnection.getClass();
                connection = (HttpURLConnection) openedConnection;

                connection.setRequestProperty("User-Agent", "vistaplay/agent1.1");
                connection.setRequestProperty("Accept", "image/*");
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);

                if (!isRemote) {
                    connection.setRequestProperty("Authorization", "Bearer " + this.token);
                }
                if (!isRemote && !StringsKt.isBlank(unlockToken)) {
                    connection.setRequestProperty("X-Parental-Unlock", unlockToken);
                }

                boolean shouldRetry = false;
                // attempt is 0 on the first call and 1 on the retry, so a second 401 is not
                // retried.
                if (!isRemote && connection.getResponseCode() == 401) {
                    if (attempt == 0) {
                        connection.disconnect();
                        this.expireToken();
                        this.ensureSession();
                        shouldRetry = true;
                    }
                }
                if (shouldRetry) {
                    return this.loadImage(imagePath, unlockToken, width, height, 1, connectTimeout, readTimeout);
                }

                // Any status other than 200 leaves resultBitmap null, which leads to the cover
                // fallback or a failure record.
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    int totalLength = 0;
                    InputStream imageStream = connection.getInputStream();
                    try {
                        ByteArrayOutputStream imageBuffer = new ByteArrayOutputStream();
                        byte[] buffer = new byte[16384];

                        while (true) {
                            int readBytes = imageStream.read(buffer);
                            if (readBytes < 0) {
                                break;
                            }
                            totalLength += readBytes;
                            // Downloads stop with an IOException past 8 MiB (8388608 bytes). That
                            // exception is caught below and the result is null.
                            if (totalLength > 8388608) {
                                throw new IOException("Image too large");
                            }
                            imageBuffer.write(buffer, 0, readBytes);
                        }

                        byte[] downloadedBytes = imageBuffer.toByteArray();
                        if (downloadedBytes != null) {
                            Bitmap sampledBitmap = decodeSampled(width, height, this, currentGen, cacheKey, downloadedBytes);
                            resultBitmap = sampledBitmap;
                            // Disk writes need a decoded bitmap, no unlock token and an unchanged
                            // generation, so parental-unlocked images stay off disk.
                            if (resultBitmap != null && StringsKt.isBlank(unlockToken) && currentGen == this.generation.get()) {
                                this.diskCache.write(cacheKey, downloadedBytes);
                            }
                        }
                    } finally {
                        imageStream.close();
                    }
                }

                connection.disconnect();
            } catch (Exception e) {
                if (connection != null) {
                    connection.disconnect();
                }
                resultBitmap = null;
            } catch (Throwable failure) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw failure;
            }

            if (resultBitmap == null) {
                // For absolute URLs on the first attempt, a cover URL from repository.findCoverUrl
                // is tried once with attempt = 1. A hit is cached under the original key.
                if (isRemote && attempt == 0) {
                    Object coverLookup;
                    try {
                        coverLookup = this.repository.resolveCoverUrl(imagePath);
                    } catch (Throwable failure) {
                        coverLookup = new Result.Failure(failure);
                    }

                    String foundUrl = (String) (coverLookup instanceof Result.Failure ? null : coverLookup);
                    if (foundUrl != null && !StringsKt.isBlank(foundUrl) && !foundUrl.equals(imagePath)) {
                        // The recursive load records its own success or failure, which is why no
                        // failure is recorded here.
                        resultBitmap = this.loadImage(foundUrl, unlockToken, width, height, 1, connectTimeout, readTimeout);
                        if (resultBitmap != null && currentGen == this.generation.get()) {
                            this.bitmapCache.put(cacheKey, resultBitmap);
                        }
                    } else {
                        this.status.recordImage(false);
                    }
                } else {
                    this.status.recordImage(false);
                }
            }
            return resultBitmap;
        }
    }

    /**
     * Serves EPG entries from memory for up to 60 seconds per stream and provider pair, then
     * reloads.
     */
    public final List getEpg(String streamId, String providerId) {
        providerId.getClass();

        long currentGen = this.generation.get();
        String cacheKey = streamId + ":" + providerId;
        Pair cached = (Pair) this.epgCache.get(cacheKey);

        // The first Pair element is the wall-clock time of the fetch, so a clock change can
        // shorten or lengthen the freshness window.
        if (cached != null && System.currentTimeMillis() - ((Number) cached.getFirst()).longValue() < 60_000L) {
            return (List) cached.getSecond();
        }

        List freshEpg = loadEpg(streamId, providerId);
        // Results are still returned when a clear happened during the load, but they are not
        // cached.
        if (currentGen == this.generation.get()) {
            Long now = System.currentTimeMillis();
            this.epgCache.put(cacheKey, new Pair(now, freshEpg));
        }

        return freshEpg;
    }

    /**
     * Loads the full catalog and returns its items. It also refreshes category names, live
     * categories, sourceLabel and status, and resets homeJson.
     */
    public final ArrayList loadCatalog(String source, boolean force) {
        try {
            source.getClass();
            // A missing permit or an account error stops catalog loading before the repository is
            // called.
            refreshContinuity(force);

            JSONObject content;
            try {
                content = repository.buildCatalog(force);
            } catch (Exception e) {
                // status is reset before the error is rethrown, so stale catalog counts are not
                // shown after a failure.
                status.reset();
                throw e;
            }

            JSONArray categoryArray = content.getJSONArray("categories");

            int categoryTotal = categoryArray.length();
            IntRange categoryIndices = RangesKt.until(0, categoryTotal);
            List categories = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryIndices, 10));
            IntIterator indexIterator = categoryIndices.iterator();
            while (indexIterator.hasNext()) {
                int idx = indexIterator.nextInt();
                categories.add(categoryArray.getJSONObject(idx));
            }

            // Categories are grouped by their kind text; a missing kind is grouped under "".
            Map categoriesByKind = new LinkedHashMap();
            for (Object categoryObj : categories) {
                JSONObject category = (JSONObject) categoryObj;
                String kind = category.optString("kind");
                List kindCategories = (List) categoriesByKind.get(kind);
                if (kindCategories == null) {
                    kindCategories = new ArrayList();
                    categoriesByKind.put(kind, kindCategories);
                }
                kindCategories.add(category);
            }

            Map categoryNames = new LinkedHashMap(MapsKt.mapCapacity(categoriesByKind.size()));

            for (Map.Entry entry : (Set<Map.Entry>) categoriesByKind.entrySet()) {
                Object kind = entry.getKey();
                Iterable categoryList = (Iterable)entry.getValue();

                List names = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryList, 10));
                for (Object categoryObj : categoryList) {
                    JSONObject category = (JSONObject) categoryObj;
                    names.add(category.optString("name"));
                }

                // Removes duplicate names and keeps first-seen order, so ["News", "Sport", "News"]
                // becomes ["News", "Sport"].
                List distinctNames = CollectionsKt.toList(CollectionsKt.toMutableSet(names));
                categoryNames.put(kind, distinctNames);
            }

            this.namesByKind = categoryNames;

            int categoryCount = categoryArray.length();
            IntRange categoryRange = RangesKt.until(0, categoryCount);
            List allCategories = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryRange, 10));
            IntIterator categoryIndexIterator = categoryRange.iterator();
            while (categoryIndexIterator.hasNext()) {
                int idx = categoryIndexIterator.nextInt();
                allCategories.add(categoryArray.getJSONObject(idx));
            }

            List liveCategories = new ArrayList();
            for (Object categoryObj : allCategories) {
                JSONObject category = (JSONObject) categoryObj;
                if (Intrinsics.areEqual(category.optString("kind"), "live")) {
                    liveCategories.add(categoryObj);
                }
            }

            List liveEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(liveCategories, 10));
            for (Object categoryObj : liveCategories) {
                JSONObject category = (JSONObject) categoryObj;
                String name = Objects.requireNonNull(category.optString("name"));
                boolean isAdult = category.optBoolean("adult");
                liveEntries.add(new CategoryEntry(name, isAdult));
            }

            // Live categories are deduplicated by name, and the first entry's adult flag is the
            // one kept.
            Set nameSet = new HashSet();
            ArrayList distinctEntries = new ArrayList();
            for (Object entryObj : liveEntries) {
                CategoryEntry entry = (CategoryEntry) entryObj;
                if (nameSet.add(entry.name)) {
                    distinctEntries.add(entryObj);
                }
            }

            this.liveCategories = CollectionsKt.sortedWith(distinctEntries, new Sorter(9));
            // An empty homeJson has no day, so pickDaily and buildHomeSections switch to their
            // local selection.
            this.homeJson = new JSONObject();
            this.sourceLabel = repository.catalogRevision;
            JSONArray itemsArray = content.getJSONArray("items");

            // One malformed item makes parseItems throw, and the whole catalog load fails.
            List parsedItems = parseItems(itemsArray);

            ArrayList filteredItems = new ArrayList();
            for (Object itemObj : parsedItems) {
                MediaItem item = (MediaItem) itemObj;
                // Adult items are kept only when StringsKt.isBlank(source) is false.
                if (!item.adult || !StringsKt.isBlank(source)) {
                    filteredItems.add(itemObj);
                }
            }

            ApiStatus apiStatus = this.status;
            int size = filteredItems.size();
            // An empty catalog is reported as "partial", not as an error.
            synchronized (apiStatus) {
                apiStatus.catalogSize = size;
                apiStatus.catalogState = size > 0 ? "ok" : "partial";
            }

            return filteredItems;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the distinct category names stored by loadCatalog for a kind. Unknown kinds, and
     * calls before any load, return an empty list.
     */
    public final List getNamesForKind(String kind) {
        List result = (List) this.namesByKind.get(kind);
        if (result == null) {
            return EmptyList.INSTANCE;
        } else {
            return result;
        }
    }

    /**
     * Invalidates cached data. The EPG cache is always emptied, while memory and disk images are
     * cleared only when clearDisk is true.
     */
    public final void clearCaches(boolean clearDisk) {
        // Bumping the generation before evicting stops loads already in flight from refilling the
        // caches with old results.
        this.generation.incrementAndGet();

        // With clearDisk false, memory bitmaps survive too, but their new generation keeps
        // in-flight loads from adding entries.
        if (clearDisk) {
            this.bitmapCache.evictAll();
            DiskCache cache = this.diskCache;
            synchronized (cache) {
                File dir = cache.dir;
                File[] children = dir.listFiles();
                if (children != null) {
                    // Delete each cached file
                    for (File child : children) {
                        child.delete();
                    }
                }
            }
        }

        this.epgCache.evictAll();
    }

    /**
     * Builds up to twelve continue-watching titles from the latest 200 checkpoints in the current
     * scope, newest first.
     */
    public final List getContinueWatching() {
        try {
            IptvCatalogClient repo = this.repository;
            ControlApi api = repo.session;
            SQLiteOpenHelper db = api.historyDb;
            String scope = api.getWatchScope();
            List tuples;
            // The query and cursor walk are done under the helper's monitor, the same lock
            // loadCheckpoint takes.
            synchronized (db) {
                Cursor cursor = db.getReadableDatabase().rawQuery(
                        "SELECT * FROM checkpoints WHERE scope=? ORDER BY updated_at DESC LIMIT 200",
                        new String[]{scope}
                );
                try {
                    ListBuilder builder = new ListBuilder(10);
                    while (cursor.moveToNext()) {
                        Checkpoint checkpoint = CheckpointDatabase.fromCursor(cursor);
                        String parentId = cursor.getString(cursor.getColumnIndexOrThrow("parent_id"));
                        builder.add(new Pair(checkpoint, parentId));
                    }
                    tuples = CollectionsKt.build(builder);
                } finally {
                    cursor.close();
                }
            }

            List tuplesToConsider = new ArrayList();
            for (Object tupleObj : tuples) {
                Pair tuple = (Pair) tupleObj;
                Checkpoint checkpoint = (Checkpoint) tuple.getFirst();
                // Finished items are skipped before resolution, so they never appear.
                if (!checkpoint.completed) {
                    tuplesToConsider.add(tupleObj);
                }
            }

            List items = new ArrayList();
            for (Object tupleObj : tuplesToConsider) {
                Pair tuple = (Pair) tupleObj;
                Checkpoint checkpoint = (Checkpoint) tuple.getFirst();
                String parentId = (String) tuple.getSecond();

                // Episodes resolve through their parent id to the series entry; other checkpoints
                // use their own content id. Ids unknown to the repository are dropped.
                JSONObject itemJson = repo.itemsById.get(
                        StringsKt.isBlank(parentId) ? checkpoint.contentId : parentId
                );

                MediaItem resolvedItem = itemJson != null ? parseItem(itemJson) : null;
                if (resolvedItem != null) {
                    items.add(resolvedItem);
                }
            }

            List visibleItems = new ArrayList();
            for (Object itemObj : items) {
                MediaItem item = (MediaItem) itemObj;
                // Only non-adult movies and series are shown, so an episode whose parent id is
                // blank stays hidden.
                if (!item.adult) {
                    if (item.kind.equals("movie") || item.kind.equals("series")) {
                        visibleItems.add(itemObj);
                    }
                }
            }

            // Several episodes of one series collapse into a single series entry at the position
            // of its newest checkpoint.
            List uniqueItems = new ArrayList();
            Set seenIds = new HashSet();
            for (Object itemObj : visibleItems) {
                MediaItem item = (MediaItem) itemObj;
                if (seenIds.add(item.id)) {
                    uniqueItems.add(itemObj);
                }
            }

            return CollectionsKt.take(uniqueItems, 12);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Adds provider details to a known item, at most once per server day. A stale or original copy
     * is returned when fetching fails.
     */
    public final MediaItem enrichDetails(MediaItem item, String scopeId) throws JSONException {
        MediaItem parsedItem = null;

        item.getClass();
        scopeId.getClass();

        IptvCatalogClient repo = this.repository;
        ContinuityStore store = repo.session.jsonStore;
        String itemKind = item.kind;
        String cacheKey = "details:" + item.id;
        JSONObject content = repo.itemsById.get(item.id);
        // Items missing from the repository map are returned unchanged.
        if (content == null) {
            return item;
        }

        JSONObject cachedDetails = store.readCached(cacheKey);
        String cachedDay = cachedDetails != null ? cachedDetails.optString("_day") : null;
        String today = DateUtil.formatDay(repo.session.serverTime());

        // Cached details are reused only when their _day matches today's server day. A
        // stale copy still serves as the fallback when the fetch fails.
        if (Intrinsics.areEqual(cachedDay, today)) {
            return parseItem(cachedDetails);
        }

        try {
            // Items of kind movie use the VOD info call; every other kind uses the series info
            // call.
            String action = itemKind.equals("movie") ? "get_vod_info" : "get_series_info";
            String paramName = itemKind.equals("movie") ? "vod_id" : "series_id";
            String providerId = content.getString("_provider_id");
            Map params = Collections.singletonMap(paramName, providerId);
            params.getClass();

            JSONObject metaResponse = repo.requestPlayerApi(action, params);
            JSONObject infoJson;
            JSONObject metaInfo = metaResponse.optJSONObject("info");
            if (metaInfo != null) {
                infoJson = metaInfo;
            } else {
                infoJson = new JSONObject();
            }

            // Works on a copy made through text, so the shared map entry changes only when the
            // final put replaces it.
            JSONObject updatedContent = new JSONObject(content.toString());
            String plot = infoJson.optString("plot");
            plot.getClass();
            if (!StringsKt.isBlank(plot)) {
                updatedContent.put("plot", infoJson.optString("plot"));
            }

            String genreString = infoJson.optString("genre");
            genreString.getClass();
            List genres = IptvCatalogClient.splitGenres(genreString);
            if (!genres.isEmpty()) {
                JSONArray genresArray = new JSONArray(genres);
                String genreText = CollectionsKt.joinToString(genres, " · ", "", "", -1, "...", null);
                updatedContent.put("genres", genresArray).put("genre", genreText);
            }

            // Whole minutes, rounded down: 5430 seconds gives 90. A missing duration writes 0 over
            // any existing runtime.
            int runtimeMinutes = infoJson.optInt("duration_secs") / 60;
            updatedContent.put("runtime_minutes", runtimeMinutes);

            String directorString = infoJson.optString("director");
            directorString.getClass();
            // Directors and cast are comma-separated, trimmed and cleared of blanks. Cast members
            // get an empty image.
            Iterable directorParts = StringsKt.split(
                    IptvCatalogClient.nullToEmpty(directorString),
                    new char[]{','}, false, 0);
            List directors = new ArrayList(CollectionsKt.collectionSizeOrDefault(directorParts, 10));
            for (Object directorObj : directorParts) {
                directors.add(StringsKt.trim((CharSequence) (String) directorObj).toString());
            }
            List finalDirectors = new ArrayList();
            for (Object nameObj : directors) {
                if (!StringsKt.isBlank((String) nameObj)) {
                    finalDirectors.add(nameObj);
                }
            }

            updatedContent.put("directors", new JSONArray(finalDirectors));

            String castString = infoJson.optString("cast");
            castString.getClass();
            Iterable castParts = StringsKt.split(
                    IptvCatalogClient.nullToEmpty(castString),
                    new char[]{','}, false, 0);
            List castMembers = new ArrayList(CollectionsKt.collectionSizeOrDefault(castParts, 10));
            for (Object castObj : castParts) {
                castMembers.add(StringsKt.trim((CharSequence) (String) castObj).toString());
            }
            List finalCast = new ArrayList();
            for (Object memberObj : castMembers) {
                String memberName = (String) memberObj;
                if (!StringsKt.isBlank(memberName)) {
                    finalCast.add(memberName);
                }
            }

            List actorsJson = new ArrayList(CollectionsKt.collectionSizeOrDefault(finalCast, 10));
            for (Object nameObj : finalCast) {
                String name = (String) nameObj;
                JSONObject actorJson = new JSONObject();
                actorJson.put("name", name).put("image", "");
                actorsJson.add(actorJson);
            }
            updatedContent.put("cast", new JSONArray(actorsJson));

            // The id is taken from the stored item first, then tmdb_id, then tmdb. It is stored
            // only when it is all digits.
            String tmdbId = content.optString("_tmdb_id");
            if (StringsKt.isBlank(tmdbId)) {
                tmdbId = infoJson.optString("tmdb_id");
                if (StringsKt.isBlank(tmdbId)) {
                    tmdbId = infoJson.optString("tmdb");
                }
            }
            tmdbId.getClass();
            Pattern digitsPattern = Pattern.compile("[0-9]+");
            digitsPattern.getClass();
            if (digitsPattern.matcher(tmdbId).matches()) {
                updatedContent.put("_tmdb_id", tmdbId);
            }

            JSONObject movieData = metaResponse.optJSONObject("movie_data");
            if (movieData != null) {
                // The extension from movie_data wins; otherwise the current extension is kept, or
                // "mp4" when it is blank.
                String extension = content.optString("_extension", "mp4");
                extension.getClass();
                String safeExtension = IptvCatalogClient.nullToEmpty(extension);

                String newExtension = movieData.optString(
                        "container_extension",
                        StringsKt.isBlank(safeExtension) ? "mp4" : safeExtension
                );
                updatedContent.put("_extension", newExtension);
            }

            // Failures in this extra enrichment are ignored, so the provider details are still
            // saved.
            try {
                repo.enrichWithTmdb(updatedContent);
            } catch (Throwable ignored) {
            }

            // The _day stamp is what makes later calls on the same server day use the cache.
            updatedContent.put("_day", DateUtil.formatDay(repo.session.serverTime()));
            repo.itemsById.put(item.id, updatedContent);
            store.writeSigned(cacheKey, updatedContent);

            return parseItem(updatedContent);

        } catch (Throwable failure) {
            // A stale cached copy is preferred over the raw item, since it still carries earlier
            // enrichment.
            if (cachedDetails != null) {
                parsedItem = parseItem(cachedDetails);
            } else {
                parsedItem = item;
            }
        }

        return parsedItem;
    }

    /**
     * Returns the current permit, fetching it at most once a minute unless forced. It falls back
     * to the cached permit on transient errors and throws device_pending when none exists.
     */
    public final synchronized JSONObject refreshContinuity(boolean force) {
        try {
            JSONObject cachedPermit = this.jsonStore.currentPermit();

            boolean shouldSkipCheck;
            // The check is skipped only when a permit is cached and either 60 seconds have not
            // passed on an unforced call, or 10 seconds have not passed while unavailable.
            // Example: forced, unavailable, 4 seconds since the last check is skipped; forced and
            // available is fetched.
            if (cachedPermit != null && (
                    (!force && SystemClock.elapsedRealtime() - this.lastWatchCheck < 60_000L) ||
                            (this.unavailable && SystemClock.elapsedRealtime() - this.lastWatchCheck < 10_000L)
            )) {
                shouldSkipCheck = true;
            } else {
                shouldSkipCheck = false;
            }

            if (shouldSkipCheck) {
                return cachedPermit;
            }

            // Stamped before the request, so a failure also starts the throttle window.
            this.lastWatchCheck = SystemClock.elapsedRealtime();

            try {
                String etag = cachedPermit != null ? cachedPermit.optString("etag") : "";
                // A known etag is sent so the server can answer unchanged instead of resending the
                // permit.
                String query = "/v2/continuity" + (cachedPermit != null ? "?known=" + etag : "");

                JSONObject response = this.requestApi("GET", query, null, "");

                // An unchanged answer counts as success and clears unavailable.
                if (response.optBoolean("unchanged") && cachedPermit != null) {
                    this.unavailable = false;
                    return cachedPermit;
                }

                // The scope returned by storePermit becomes the watch-scope, which keys
                // checkpoints, banner picks and image cache keys.
                String authScope = this.jsonStore.storePermit(response);

                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putString("watch-scope", authScope).apply();

                this.unavailable = false;

            } catch (Exception e) {
                // With a cached permit, transient failures only set unavailable and the cached
                // permit is returned. Account errors, or any failure with no permit, propagate.
                boolean shouldThrow = false;

                if (cachedPermit != null) {
                    if (e instanceof ProviderException) {
                        List excludedCodes = CollectionsKt.listOf(
                                new String[]{"device_pending", "account_inactive", "session_invalid", "device_revoked"}
                        );
                        if (!excludedCodes.contains(((ProviderException) e).error)) {
                            this.unavailable = true;
                        } else {
                            shouldThrow = true;
                        }
                    } else {
                        this.unavailable = true;
                    }
                } else {
                    shouldThrow = true;
                }

                if (shouldThrow) {
                    throw e;
                }
            }

            // Read again because storePermit, or requestApi's wipe on account errors, may have
            // changed it.
            JSONObject finalPermit = this.jsonStore.currentPermit();
            if (finalPermit == null) {
                throw new ProviderException("device_pending", 403);
            }

            return finalPermit;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns EPG entries for a stream. It fetches the full table and falls back to the short EPG
     * when nothing is airing. Raw data is saved for offline use, and the status counters are
     * updated.
     */
    public final List loadEpg(String streamId, String providerId) {
        providerId.getClass();

        IptvCatalogClient repository = this.repository;
        List fallbackResult = EmptyList.INSTANCE;
        ControlApi api = repository.session;
        JSONObject item = repository.itemsById.get(streamId);
        // Streams the repository does not know skip every request and give an empty list.
        if (item != null) {
            String cacheKey = "epg:" + streamId;

            Object fetchResult;
            try {
                String providerRefId = item.getString("_provider_id");
                Map params = Collections.singletonMap("stream_id", providerRefId);
                params.getClass();

                Object simpleDataTableResponse;
                try {
                    simpleDataTableResponse = repository.requestPlayerApi("get_simple_data_table", params);
                } catch (Throwable failure) {
                    simpleDataTableResponse = new Result.Failure(failure);
                }

                // A failed table request continues with an empty object, so the short EPG can
                // still be tried.
                JSONObject simpleData = (JSONObject) (simpleDataTableResponse instanceof Result.Failure
                        ? new JSONObject() : simpleDataTableResponse);

                List parsedList = IptvCatalogClient.parseEpgListings(item, repository, simpleData);

                // Fall back to the short EPG when nothing is airing right now
                boolean hasCurrent = false;
                for (Object entryObj : parsedList) {
                    EpgEntry entry = (EpgEntry) entryObj;
                    // start and stop are in seconds and are compared with server time in
                    // milliseconds. A programme covering the current server moment counts as
                    // airing.
                    if (entry.start * 1000L <= api.serverTime() && entry.stop * 1000L > api.serverTime()) {
                        hasCurrent = true;
                        break;
                    }
                }

                // The short EPG replaces the table only when its request succeeds; otherwise the
                // table data is kept.
                if (!hasCurrent) {
                    Map shortEpgParams = Collections.singletonMap("limit", "20");
                    shortEpgParams.getClass();

                    Object shortEpgResponse;
                    try {
                        Map combinedParams = MapsKt.plus(params, shortEpgParams);
                        shortEpgResponse = repository.requestPlayerApi("get_short_epg", combinedParams);
                    } catch (Throwable failure) {
                        shortEpgResponse = new Result.Failure(failure);
                    }

                    if (!(shortEpgResponse instanceof Result.Failure)) {
                        simpleData = (JSONObject) shortEpgResponse;
                    }
                }

                // Raw data is stored before parsing, and the fallback below parses that stored
                // copy.
                api.jsonStore.writeSigned(cacheKey, simpleData);
                fetchResult = IptvCatalogClient.parseEpgListings(item, repository, simpleData);
            } catch (Throwable failure) {
                fetchResult = new Result.Failure(failure);
            }

            // On failure, listings come from the cached raw data, or EmptyList.INSTANCE when there is none.
            // Streams missing from itemsById also give EmptyList.INSTANCE.
            if (!(fetchResult instanceof Result.Failure)) {
                fallbackResult = (List) fetchResult;
            } else {
                JSONObject cachedData = api.jsonStore.readCached(cacheKey);
                if (cachedData != null) {
                    fallbackResult = IptvCatalogClient.parseEpgListings(item, repository, cachedData);
                }
            }
        }

        List finalList = fallbackResult;
        ApiStatus statusRef = this.status;
        int size = finalList.size();
        synchronized (statusRef) {
            statusRef.epgSize = size;
            statusRef.epgState = size > 0 ? "ok" : "partial";
        }

        return finalList;
    }

    /**
     * Returns a series' episodes as MediaItems and registers each one in the repository map. A
     * failed fetch falls back to a cached list built for the current revision.
     */
    public final ArrayList loadEpisodes(String seriesId, String scopeId) {
        try {
            scopeId.getClass();
            List permittedItems;

            // Holding the repository monitor for the whole fetch keeps concurrent calls from
            // interleaving itemsById updates.
            synchronized (this.repository) {
                this.repository.ensureLineActive();
                JSONObject seriesMeta = this.repository.itemsById.get(seriesId);
                // A series missing from the repository fails with a non-retryable-looking 404
                // content_not_found before any request.
                if (seriesMeta == null) {
                    throw new ProviderException("content_not_found", 404);
                }

                String cacheKey = "episodes:" + seriesId;

                Object fetchResult;
                try {
                    String providerId = seriesMeta.getString("_provider_id");
                    Map params = Collections.singletonMap("series_id", providerId);
                    params.getClass();

                    JSONObject response = this.repository.requestPlayerApi("get_series_info", params);
                    JSONObject episodesData = response.getJSONObject("episodes");

                    ArrayList flattenedEpisodes = new ArrayList();
                    Iterator keysIterator = episodesData.keys();
                    keysIterator.getClass();

                    // Seasons are walked in the JSON object's key order; the sort below sets the
                    // final order.
                    while (keysIterator.hasNext()) {
                        String seasonNum = (String) keysIterator.next();
                        JSONArray seasonEpisodes = episodesData.getJSONArray(seasonNum);
                        int epCount = seasonEpisodes.length();

                        for (int j = 0; j < epCount; j++) {
                            JSONObject ep = seasonEpisodes.getJSONObject(j);
                            String epId = ep.optString("id");
                            epId.getClass();

                            Pattern digitPattern = Pattern.compile("[0-9]{1,20}");
                            digitPattern.getClass();
                            // Episodes whose ids are not 1 to 20 digits are skipped.
                            if (digitPattern.matcher(epId).matches()) {
                                // Each episode starts as a copy of the series record, so fields
                                // such as image and adult are inherited unless overridden. Its id
                                // is the user's namespace plus "episode:" plus the provider id,
                                // and its category is the series title.
                                JSONObject epJson = new JSONObject(seriesMeta.toString())
                                        .put("id", this.repository.getUserInfo().getString("namespace") + "episode:" + epId)
                                        .put("kind", "episode")
                                        .put("title", ep.optString("title", "Episódio"))
                                        .put("parent_id", seriesId)
                                        .put("season", seasonNum)
                                        .put("episode", ep.optString("episode_num"))
                                        .put("category", seriesMeta.getString("title"))
                                        .put("_provider_id", epId);

                                String extension = ep.optString("container_extension");
                                extension.getClass();
                                String safeExt = IptvCatalogClient.nullToEmpty(extension);
                                // A blank container extension falls back to "mp4".
                                epJson.put("_extension", StringsKt.isBlank(safeExt) ? "mp4" : safeExt);

                                JSONObject epInfo = ep.optJSONObject("info");
                                String plot = null;
                                if (epInfo != null) {
                                    plot = epInfo.optString("plot");
                                }
                                if (plot == null) {
                                    plot = "";
                                }
                                epJson.put("plot", plot);
                                epJson.getClass();

                                flattenedEpisodes.add(epJson);
                            }
                        }
                    }

                    // Episodes are sorted by Transform(15) first and Transform(16) second.
                    Function1 seasonTransform = new Transform(15);
                    Function1 episodeTransform = new Transform(16);
                    CollectionsKt.sortWith(flattenedEpisodes, ComparisonsKt.compareBy(new Function1[]{seasonTransform, episodeTransform}));

                    // The revision is stored with the list so the fallback can reject caches built
                    // for another revision.
                    JSONObject cacheableJson = new JSONObject()
                            .put("items", new JSONArray(flattenedEpisodes))
                            .put("_revision", this.repository.revision);

                    this.repository.session.jsonStore.writeSigned(cacheKey, cacheableJson);
                    fetchResult = cacheableJson;

                } catch (Throwable failure) {
                    fetchResult = new Result.Failure(failure);
                }

                Object resolvedCache = fetchResult;
                if (fetchResult instanceof Result.Failure) {
                    JSONObject cached = this.repository.session.jsonStore.readCached(cacheKey);

                    // On fetch failure the cached list is used only when its _revision matches the
                    // current one. Otherwise the call fails with source_unavailable
                    // 502.
                    if (cached == null || !Intrinsics.areEqual(cached.optString("_revision"), this.repository.revision)) {
                        cached = null;
                    }

                    if (cached == null) {
                        throw new ProviderException("source_unavailable", 502);
                    }

                    resolvedCache = cached;
                }

                JSONObject episodesJson = (JSONObject) resolvedCache;
                JSONArray episodeArray = episodesJson.getJSONArray("items");

                int count = episodeArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject episode = episodeArray.getJSONObject(i);
                    // Registering each episode lets later lookups by episode id, such as playback,
                    // find its record.
                    this.repository.itemsById.put(episode.getString("id"), episode);
                }

                permittedItems = parseItems(episodeArray);
            }

            // Adult episodes are dropped only when scopeId is blank.
            ArrayList visibleItems = new ArrayList();
            for (Object itemObj : permittedItems) {
                MediaItem item = (MediaItem) itemObj;
                if (!item.adult || !StringsKt.isBlank(scopeId)) {
                    visibleItems.add(itemObj);
                }
            }

            return visibleItems;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only the expiry is zeroed. The token string remains until ensureSession replaces it, and the
     * next ensureSession call treats it as expired.
     */
    public final synchronized void expireToken() {
        this.tokenExpiry = 0L;
    }

    /**
     * Reads the stored favorite-dates object into a map of key to long in the JSON object's key
     * order. A missing record gives an empty map.
     */
    public final LinkedHashMap getFavoriteDates() {
        ContinuityStore store = this.repository.session.jsonStore;
        String key = "favorite-dates";
        JSONObject cached = store.readCached(key);

        JSONObject datesJson;
        if (cached != null) {
            datesJson = cached;
        } else {
            datesJson = new JSONObject();
        }

        Iterator jsonKeys = datesJson.keys();
        jsonKeys.getClass();
        Sequence jsonKeySequence = SequencesKt.asSequence(jsonKeys);
        Sequence keysSequence = SequencesKt.constrainOnce(jsonKeySequence);

        LinkedHashMap resultMap = new LinkedHashMap();
        Iterator keysIterator = keysSequence.iterator();
        while (keysIterator.hasNext()) {
            Object keyNameObj = keysIterator.next();
            String keyName = (String) keyNameObj;
            // Values that are not numbers become 0 through optLong.
            resultMap.put(keyName, datesJson.optLong(keyName));
        }

        return resultMap;
    }

    /**
     * Returns the pairing code saved at registration, or "" before one exists.
     */
    public final String getDeviceCode() {
        String deviceCode = this.prefs.getString("code", "");
        return deviceCode == null ? "" : deviceCode;
    }

    /**
     * Local wall-clock time plus the offset from the last Date header. An offset of -2000 means
     * the server is two seconds behind.
     */
    public final long serverTime() {
        return System.currentTimeMillis() + this.serverOffset;
    }

    public final boolean isSignedOut() {
        return this.prefs.getBoolean("signed-out", false);
    }

    /**
     * Uses the permit's scope when stored, otherwise the device id, otherwise "".
     */
    public final String getWatchScope() {
        SharedPreferences prefs = this.prefs;
        String scopeId = prefs.getString("id", "");
        String watchScope = prefs.getString("watch-scope", scopeId);
        return watchScope == null ? "" : watchScope;
    }

    /**
     * Records server time from a response. It persists the offset and stores the store's
     * high-water mark with the elapsed-realtime base. Non-positive values are ignored.
     */
    public final void updateServerOffset(long serverTime) {
        if (serverTime <= 0L) {
            return;
        }

        // Network latency is not subtracted, so the offset is off by the time between the server
        // stamping the Date header and this line running.
        this.serverOffset = serverTime - System.currentTimeMillis();
        this.prefs.edit().putLong("server-offset", this.serverOffset).apply();

        ContinuityStore store = this.jsonStore;
        synchronized(store) {
            if (serverTime > 0L) {
                store.bootTime = serverTime;
                store.bootElapsed = SystemClock.elapsedRealtime();
                store.preferences.edit().putLong("high-water", serverTime).apply();
                store.lastHighWater = serverTime;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
