/*
 * Static holder for tryPlay, which works on state that the player screen owns and passes in: the
 * closed flag, the track state's tried set and current format, and the error state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The player's audio retries.
 */
public final class Closeables {

    private Closeables() {
    }

    /**
     * Plays the source with the audio format formatId, once for each format: the format becomes the
     * play's current one and the error clears; a player that failed opens the stream again where
     * it was. Answers whether it did: not for a player being closed, a missing format or one that
     * was already tried.
     */
    public static boolean tryPlay(PlaybackSource source, AtomicBoolean closed, PlayerController player, TrackState tracks, CheckpointTracker tracker,
            MutableState errorState, String formatId) {
        // tried.add both tests and records the format, so a repeat call with the same id returns
        // false. The closed and null checks come first, so nothing is recorded in those cases.
        if (closed.get() || formatId == null || !tracks.tried.add(formatId)) {
            return false;
        }
        tracks.current = formatId;
        errorState.setValue(Boolean.FALSE);
        // Only a player in error is reopened, at its current position; otherwise the format is
        // just marked current.
        if (player.getPlayerError() != null) {
            player.open(player.positionMs());
        }
        return true;
    }
}
