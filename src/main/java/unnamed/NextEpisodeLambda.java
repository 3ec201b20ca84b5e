/*
 * A click handler that runs on the calling thread in a fixed order: busy and completed state
 * first, then the pause, then the checkpoint, and the request for the next item last. Whatever
 * reacts to nextRequest therefore finds the current episode already paused and saved.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "next episode" button: marks the button busy (opening), counts this episode as completed
 * (completed, so the progress loop saves it as the full duration), pauses, saves a completed
 * checkpoint at the duration and asks for the next item by putting it into nextRequest, which the
 * screen's owner opens.
 */
public final class NextEpisodeLambda implements Function0 {
    public final ExoPlayer player;
    public final CheckpointTracker tracker;
    public final MutableState opening;
    public final MutableState completed;
    public final MutableLongState duration;
    public final MediaItem nextItem;
    public final MutableState nextRequest;

    public NextEpisodeLambda(ExoPlayer player, CheckpointTracker tracker, MutableState opening, MutableState completed, MutableLongState duration,
            MediaItem nextItem, MutableState nextRequest) {
        this.player = player;
        this.tracker = tracker;
        this.opening = opening;
        this.completed = completed;
        this.duration = duration;
        this.nextItem = nextItem;
        this.nextRequest = nextRequest;
    }

    @Override
    public final Object invoke() {
        this.opening.setValue(Boolean.TRUE);
        this.completed.setValue(Boolean.TRUE);
        this.player.pause();
        // The duration is read once and passed as both position and duration, so a 2700000
        // duration is saved as position 2700000 of 2700000.
        long duration = this.duration.getLongValue();
        this.tracker.saveCheckpoint(duration, duration, true, true);
        // The next item is requested only after the pause and the save have been issued.
        this.nextRequest.setValue(this.nextItem);
        return Unit.INSTANCE;
    }
}
