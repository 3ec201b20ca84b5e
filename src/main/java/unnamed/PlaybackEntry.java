/*
 * Holds the playback screen's snapshot states and starts every play. play takes a new id from
 * latestRequest, clears the message and line-in-use states, marks the item as opening and busy,
 * and launches a ChannelSelectionTask with that id and the counter itself; its Job goes into job.
 * retryHere replays the saved retry item, programme and restart flag, passing the other play's id
 * from lineInUse. checkTransfer launches a TransferSyncJob with the ended source and the shared
 * states. Both checkTransfer and close reload continue watching on the IO dispatcher.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The one way into playback, which the guide, the details screen and the root call: invoked with
 * an item and a programme (a channel live, or one of its programmes again) or with an item and
 * whether to start over (a film or an episode), it opens the item's playback (ChannelSelectionTask)
 * as the newest request; an older request that ends later is dropped. Its states say what the
 * screen shows: the playing source, the item being opened, the line taken by another screen (with
 * the other play's id, for "Continuar aqui"), the message of a failed open, and what the transfer
 * check found when a play ended (TransferSyncJob, mode 1).
 */
public final class PlaybackEntry implements Function2 {
    public final CoroutineScope scope;
    public final ControlApi api;
    public final MutableState unlockToken;
    public final MutableState catalogue;
    public final MutableState continueWatching;
    /**
     * Shared by reference with ChannelSelectionTask and TransferSyncJob, so either of them can
     * read the newest request id at any moment.
     */
    public final AtomicLong latestRequest = new AtomicLong();
    public final MutableState loading = state(Boolean.FALSE);
    public final MutableState title = state(null);
    public final MutableState source = state(null);
    public final MutableState failedSource = state(null);
    public final MutableState lineInUse = state(null);
    public final MutableState message = state(null);
    public final MutableState opening = state(null);
    /**
     * The three retry states are passed to ChannelSelectionTask and read back by retryHere.
     */
    public final MutableState retryItem = state(null);
    public final MutableState retryProgramme = state(null);
    public final MutableState retryRestart = state(null);
    public final MutableState errorCode = state(null);
    public final MutableState busy = state(Boolean.FALSE);
    /**
     * Holds the Job of the most recent open launched by play.
     */
    public final MutableState job = state(null);
    public final MutableState transferred = state(Boolean.FALSE);
    public final MutableState stopped = state(Boolean.FALSE);
    /**
     * Set to the ended source's id by checkTransfer and handed to TransferSyncJob along with the
     * other states.
     */
    public final MutableState checking = state(null);
    public final MutableState shown = state(Boolean.FALSE);
    /** The items that play next to the one on screen: a series' episodes, when it was opened from them. */
    public final MutableState episodes = state(CollectionsKt.emptyList());

    public PlaybackEntry(CoroutineScope scope, ControlApi api, MutableState unlockToken, MutableState catalogue, MutableState continueWatching) {
        this.scope = scope;
        this.api = api;
        this.unlockToken = unlockToken;
        this.catalogue = catalogue;
        this.continueWatching = continueWatching;
    }

    private static MutableState state(Object initial) {
        return SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** (item, programme or null) from the guide; (item, start over) from the details screen. */
    @Override
    public final Object invoke(Object item, Object second) {
        // Dispatches on the second argument's type. A Boolean means start over from the details
        // screen; anything else, including a null programme for a live channel, is cast to
        // EpgEntry and played with restart false. For example, (film, true) starts the film over,
        // and (channel, null) plays the channel live.
        if (second instanceof Boolean) {
            play((MediaItem) item, null, (Boolean) second, null);
        } else {
            play((MediaItem) item, (EpgEntry) second, false, null);
        }
        return Unit.INSTANCE;
    }

    /** Plays an episode with the episodes around it, which the player offers next. */
    public final void playEpisode(MediaItem item, List episodes, boolean restart) {
        // The episodes are set before play is called, because play keeps them only for an item
        // whose kind is "episode". For any other kind, play clears them again.
        this.episodes.setValue(episodes);
        play(item, null, restart, null);
    }

    /**
     * Opens the item's playback as the newest request. replaceSessionId names another screen's
     * play that this one takes over, or is null.
     */
    public final void play(MediaItem item, EpgEntry programme, boolean restart, String replaceSessionId) {
        // A null item, such as retryHere passes when no retry item was saved, does nothing and
        // consumes no request id.
        if (item == null) {
            return;
        }
        // Incremented before the task is built, so from here on this request's id is the newest
        // and any task holding a smaller id is older.
        long id = latestRequest.incrementAndGet();
        // Only episodes keep the list that playEpisode set; any other item clears it, so the
        // player offers no next items.
        if (!item.kind.equals("episode")) {
            episodes.setValue(CollectionsKt.emptyList());
        }
        opening.setValue(item);
        busy.setValue(Boolean.TRUE);
        // Clears the message and line-in-use state of an earlier attempt before the new attempt
        // starts.
        message.setValue(null);
        lineInUse.setValue(null);
        // The unlock token is read now, so a token set after this call does not reach this task.
        ChannelSelectionTask task = new ChannelSelectionTask(id, latestRequest, api, item, programme, restart, loading, (String) unlockToken.getValue(),
                replaceSessionId, title, source, failedSource, lineInUse, message, opening, retryItem, retryProgramme, retryRestart, errorCode, busy);
        // The task runs as a suspend lambda in scope. Only the empty context is added, so the
        // scope's own dispatcher applies.
        Job started = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (taskScope, continuation) -> task.run((Continuation) continuation));
        job.setValue(started);
    }

    /** "Continuar aqui": opens the item that found the line in use again, taking the other screen's play over. */
    public final void retryHere() {
        // Takes the other play's id and clears lineInUse first; play clears it too, so the retry
        // starts without the line-in-use prompt.
        String other = (String) lineInUse.getValue();
        lineInUse.setValue(null);
        Boolean restart = (Boolean) retryRestart.getValue();
        // A missing restart flag counts as false.
        play((MediaItem) retryItem.getValue(), (EpgEntry) retryProgramme.getValue(), restart != null && restart, other);
    }

    /** Leaves the player; what was watched shows in continue watching. */
    public final void close() {
        source.setValue(null);
        refreshContinueWatching();
    }

    /**
     * A play that ended or was stopped: the transfer check asks the control API why. Taken by
     * another screen or stopped by support, the screen says so; any other end shows the message.
     * The player closes, and an open still running is dropped.
     */
    public final void checkTransfer(PlaybackSource ended, String endMessage) {
        checking.setValue(ended.id);
        TransferSyncJob check = new TransferSyncJob(ended, api, endMessage, source, opening, transferred, message, stopped, latestRequest, retryProgramme,
                title, checking);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (checkScope, continuation) -> check.invoke((CoroutineScope) checkScope, (Continuation) continuation));
        // Continue watching is reloaded right away, alongside the transfer check rather than after
        // it.
        refreshContinueWatching();
    }

    /** Reads continue watching again, off the main thread. */
    private void refreshContinueWatching() {
        // getContinueWatching runs on the IO dispatcher, and its result is copied into a new
        // ArrayList before being published to the state.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (refreshScope, continuation) -> {
            continueWatching.setValue(new ArrayList(api.getContinueWatching()));
            return Unit.INSTANCE;
        });
    }
}
