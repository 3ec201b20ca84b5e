/*
 * Runnable with two modes chosen by kind: kind 5 saves a checkpoint and counts down a latch, and
 * every other kind enriches a JSON entry. Each constructor fills only its own mode's fields and
 * leaves the rest null, so it must be paired with the matching kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Kind 8: enriches a recent catalogue entry from TMDb and keeps what changed as the day's
 * suggestion for it. Kind 5: the last report of a closing checkpoint tracker, after which the
 * latch is released.
 */
public final class RecommendationTask implements Runnable {

    public final int kind;
    public final IptvCatalogClient client;
    public final JSONObject item;
    public final String dayKey;
    public final Checkpoint checkpoint;
    public final CheckpointTracker tracker;
    public final CountDownLatch latch;

    public RecommendationTask(IptvCatalogClient client, JSONObject item, String dayKey, int kind) {
        this.kind = kind;
        this.client = client;
        this.item = item;
        this.dayKey = dayKey;
        this.checkpoint = null;
        this.tracker = null;
        this.latch = null;
    }

    public RecommendationTask(Checkpoint checkpoint, CheckpointTracker tracker, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.client = null;
        this.item = null;
        this.dayKey = null;
        this.checkpoint = checkpoint;
        this.tracker = tracker;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (kind == 5) {
            try {
                if (checkpoint != null) {
                    tracker.persist(checkpoint);
                }
            } finally {
                if (latch != null) {
                    latch.countDown();
                }
            }
            return;
        }
        try {
            // TMDb enrichment runs on a copy made by reparsing item, so the entry itself changes
            // only in the copy-back loop below.
            JSONObject enriched = new JSONObject(item.toString());
            client.enrichWithTmdb(enriched);
            JSONObject suggestion = new JSONObject();
            for (Iterator<String> keys = enriched.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = enriched.get(key);
                // Values are compared as strings, and a key missing from item compares against
                // "null". For example, if item has title "A" and the copy comes back with title
                // "A" and a new year 2020, the suggestion holds only the year.
                if (!String.valueOf(value).equals(String.valueOf(item.opt(key)))) {
                    suggestion.put(key, value);
                }
            }
            for (Iterator<String> keys = suggestion.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.put(key, suggestion.get(key));
            }
            // _day is added after the copy-back, so it goes into the stored suggestion but not
            // into item. getString throws when the entry has no id, and by then item has already
            // been updated.
            suggestion.put("_day", dayKey);
            client.session.jsonStore.writeSigned("suggestion:" + item.getString("id"), suggestion);
        } catch (Exception e) {
            // A failed lookup leaves the entry as it was.
        }
    }
}
