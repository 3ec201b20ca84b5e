/*
 * Tracks the playback position for one request, writing each change to a local checkpoint table
 * (live items excepted) and reporting progress to the session on one background thread.
 * saveCheckpoint builds or reuses the current Checkpoint and, when asked to notify and the saving
 * flag was clear, queues a NotifyTask. persist sends the report, bumps the revision and marks the
 * local row clean. shutdown saves a final checkpoint without notifying, stops the periodic task on
 * the main looper, queues a RecommendationTask and shuts the executor down, after which
 * saveCheckpoint does nothing. A 401 or 403 from the report posts a ReauthTask to the main thread.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CheckpointTracker {
    public final ControlApi session;
    public final PlaybackSource request;
    public final Function0 listener;
    public final ExecutorService executor;
    public final String scope;
    public final Handler handler;
    public final AtomicBoolean saving;
    public final AtomicBoolean unauthorized;
    public final PeriodicRunnable periodicTask;
    /**
     * Starts at the request's version and is incremented in persist before every report, even one
     * that then fails.
     */
    public long revision;
    public volatile Checkpoint checkpoint;
    public volatile boolean finished;
    public volatile boolean closed;
    /**
     * Elapsed-realtime milliseconds, set 35 000 ms ahead at construction and moved to 35 000 ms
     * past the start of each successful report.
     */
    public volatile long deadline;

    public CheckpointTracker(ControlApi session, PlaybackSource request, Function0 listener) {
        this.session = session;
        this.request = request;
        this.listener = listener;
        // A single thread runs NotifyTask and RecommendationTask one at a time, in the order they
        // were submitted.
        this.executor = Executors.newSingleThreadExecutor();
        this.saving = new AtomicBoolean(false);
        this.handler = new Handler(Looper.getMainLooper());
        this.scope = session.getWatchScope();
        this.revision = request.version;
        this.deadline = SystemClock.elapsedRealtime() + 35000;
        this.unauthorized = new AtomicBoolean(false);
        // Posted to the main looper only when the request asks for auto-save; shutdown removes it
        // again.
        this.periodicTask = new PeriodicRunnable(3, this);
        if (request.autoSave) {
            handler.post(periodicTask);
        }
    }

    // bit 4 of defaults clears completed, bit 8 clears notify
    public static void saveCheckpointWithDefaults(
            CheckpointTracker checkpointTracker, long position, long duration,
            boolean completed, boolean notify, int defaults) {
        // For example, shutdown passes 8, so notify is forced to false while completed passes
        // through; 12 would clear both.
        checkpointTracker.saveCheckpoint(
                position,
                duration,
                (defaults & 4) != 0 ? false : completed,
                (defaults & 8) != 0 ? false : notify);
    }

    public final void shutdown(long position, long duration, boolean completed, CountDownLatch countDownLatch) {
        // A repeated call returns here, so the final save, the recommendation task and the
        // executor shutdown are not repeated.
        if (finished) {
            return;
        }
        // Must run before finished is set, because saveCheckpoint returns at once when finished is
        // true.
        saveCheckpointWithDefaults(this, position, duration, completed, false, 8);
        finished = true;
        handler.removeCallbacks(periodicTask);
        // Takes a snapshot of the checkpoint just saved, to hand to the final task.
        Checkpoint checkpoint = this.checkpoint;
        executor.execute(
                new RecommendationTask(checkpoint, this, countDownLatch, 5));
        // Already queued tasks, including the one above, still run, but any later execute call is
        // rejected.
        executor.shutdown();
    }

    public final void saveCheckpoint(
            long position, long duration, boolean completed, boolean notify) {
        if (finished || closed) {
            return;
        }
        // Negative inputs are clamped to zero; for example, a position of -500 is stored as 0.
        long clampedPosition = Math.max(0L, position);
        long clampedDuration = Math.max(0L, duration);
        Checkpoint checkpoint = this.checkpoint;
        // A new checkpoint is built only when none exists or the position, duration or completed
        // flag changed; otherwise the current object is kept and can still trigger a notify.
        if (checkpoint == null
                || checkpoint.positionMs != clampedPosition
                || checkpoint.durationMs != clampedDuration
                || checkpoint.completed != completed) {
            // Live items skip the database, and their checkpoint always has completed false and
            // revision 0.
            if (this.request.item.kind.equals("live")) {
                // live content is never stored locally
                checkpoint = new Checkpoint(
                        this.request.item.id, clampedPosition, clampedDuration, false, this.session.serverTime(), false, 0L);
            } else {
                ControlApi apiClient = this.session;
                CheckpointDatabase checkpointDatabase = apiClient.historyDb;
                String scope = this.scope;
                MediaItem content = this.request.item;
                long serverTime = apiClient.serverTime();
                // Locks the database object so that reading the stored revision and writing
                // revision + 1 cannot interleave with other writers that lock it; for example, a
                // stored 7 is written back as 8.
                synchronized (checkpointDatabase) {
                    Checkpoint previous = checkpointDatabase.getCheckpoint(scope, content.id);
                    long revision = previous != null ? previous.revision : 0L;
                    long newRevision = revision + 1;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("scope", scope);
                    contentValues.put("content_id", content.id);
                    contentValues.put("parent_id", content.parentId);
                    contentValues.put("position", Long.valueOf(clampedPosition));
                    contentValues.put("duration", Long.valueOf(clampedDuration));
                    contentValues.put("completed", Integer.valueOf(completed ? 1 : 0));
                    contentValues.put("updated_at", Long.valueOf(serverTime));
                    // Marks the row as not yet reported; persist clears this through markClean
                    // once a report succeeds.
                    contentValues.put("dirty", 1);
                    contentValues.put("revision", Long.valueOf(newRevision));
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes on a unique constraint is replaced instead of raising an error.
                    checkpointDatabase.getWritableDatabase().insertWithOnConflict("checkpoints", null, contentValues, 5);
                    CheckpointDatabase database = checkpointDatabase;
                    checkpoint = new Checkpoint(content.id, clampedPosition, clampedDuration, completed, serverTime, true, newRevision);
                }
            }
        }
        // Stored even when unchanged, so later calls compare against the latest checkpoint.
        this.checkpoint = checkpoint;
        // compareAndSet queues a NotifyTask only while the flag is clear; a notify that finds it
        // set queues nothing, but the newer checkpoint is still kept in the field.
        if (notify && this.saving.compareAndSet(false, true)) {
            this.executor.execute(new NotifyTask(25, this, checkpoint));
        }
    }

    public final void persist(Checkpoint checkpoint) {
        try {
            this.revision++;
            // Taken before the call, so the new deadline counts from the start of the report, not
            // from its end.
            long now = SystemClock.elapsedRealtime();
            this.session.reportProgress(this.request, checkpoint, this.revision);
            this.deadline = now + 35000;
            // Live items have no local row to mark clean.
            if (!this.request.item.kind.equals("live")) {
                this.session.historyDb.markClean(this.scope, checkpoint);
            }
        } catch (Exception exc) {
            // re-authenticate once on 401 or 403
            if (!this.finished && (exc instanceof ProviderException) && CollectionsKt.listOf(new Integer[]{401, 403}).contains(Integer.valueOf(((ProviderException) exc).status)) && !this.finished && this.unauthorized.compareAndSet(false, true)) {
                // Reached only for a ProviderException with status 401 or 403 while not finished
                // and while the unauthorized flag was clear; any other exception is swallowed and
                // this report is lost.
                this.handler.post(new ReauthTask(24, this));
            }
        }
    }
}
