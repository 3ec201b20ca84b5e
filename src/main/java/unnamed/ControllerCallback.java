/*
 * One Function1 serves two roles, chosen by kind. Kind 2 turns a dispose-effect scope into the
 * cleanup that runs when the effect leaves; any other kind takes a player event type and updates
 * the screen's states. Each constructor fills only the fields its role reads and leaves the others
 * null, so a kind has to be paired with the matching constructor.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.videolan.libvlc.MediaPlayer;

/**
 * Kind 1: the player's event listener. Playing ends the loading state; an error ends it too and
 * marks the playback failed (the player's listener shows why); the end of the stream runs the end
 * action.
 * Kind 2: the player screen's dispose effect. When the source changes or the screen goes, the
 * tracker saves its last checkpoint, the player is released and the control API hears that the
 * play stopped (off the main thread).
 */
public final class ControllerCallback implements Function1 {
    public final int kind;
    public final MutableState failedState;
    public final State onStopped;
    public final MutableState loadingState;
    public final State onEnded;
    public final ControlApi api;
    public final PlaybackSource source;
    public final PlayerController player;
    public final CheckpointTracker tracker;

    public ControllerCallback(MutableState failedState, State onStopped, MutableState loadingState, State onEnded, int kind) {
        this.kind = kind;
        this.failedState = failedState;
        this.onStopped = onStopped;
        this.loadingState = loadingState;
        this.onEnded = onEnded;
        this.api = null;
        this.source = null;
        this.player = null;
        this.tracker = null;
    }

    public ControllerCallback(ControlApi api, PlaybackSource source, PlayerController player, CheckpointTracker tracker, int kind) {
        this.kind = kind;
        this.failedState = null;
        this.onStopped = null;
        this.loadingState = null;
        this.onEnded = null;
        this.api = api;
        this.source = source;
        this.player = player;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 2) {
            ((DisposableEffectScope) value).getClass();
            // Runs once, when the effect is disposed.
            return (DisposableEffectResult) () -> {
                // Both readings are taken before release() below, so they come from the live
                // player.
                long duration = player.durationMs();
                // A play that reached its end, or that the screen marked seen (the next episode), ends completed at its full duration.
                boolean completed = player.ended || MediaUiUtils.readBooleanState(player.completed);
                // Example: with a duration of 5400000 and a completed play, 5400000 is saved even
                // if the player stood at 5397000. When no duration is known (0 or less), the last
                // position is kept.
                long position = completed && duration > 0 ? duration : player.positionMs();
                player.release();
                tracker.shutdown(position, duration, completed, new CountDownLatch(1));
                // The stop call runs on its own thread so the dispose doesn't wait on the network;
                // the thread is never joined.
                new Thread(() -> {
                    try {
                        api.stopPlayback(source);
                    } catch (Exception e) {
                        // The play ends on the server when its reports stop.
                    }
                }, "player-stop").start();
            };
        }
        int type = (Integer) value;
        // On EndReached, the end action is read from its State when the event arrives, so the
        // latest one set is the one that runs. Any other event type changes nothing.
        if (type == MediaPlayer.Event.Playing) {
            loadingState.setValue(Boolean.FALSE);
        } else if (type == MediaPlayer.Event.EncounteredError) {
            loadingState.setValue(Boolean.FALSE);
            // This callback only ever sets the failed state to true.
            failedState.setValue(Boolean.TRUE);
        } else if (type == MediaPlayer.Event.EndReached) {
            ((Function0) onEnded.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }
}
