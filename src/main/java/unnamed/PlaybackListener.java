/*
 * Bridges player callbacks to Compose. Both a playback-state change and an is-playing change
 * recompute DisplayState from the attached player's current values, so each update reflects the
 * player as it is now. attach first detaches from the previous player, so only one player drives
 * state, and computes the state at once rather than waiting for the next callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.Player;

/**
 * Follows one player at a time and publishes its DisplayState in state, which the player screen
 * reads. attach moves the listener to another player; attaching the same player again does
 * nothing.
 */
public final class PlaybackListener implements Player.Listener {
    public final MutableState state = SnapshotStateKt.mutableStateOf(DisplayState.IDLE, SnapshotStateKt.structuralEqualityPolicy());
    public Player player;

    public final void attach(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        player.addListener(this);
        update();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        update();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        update();
    }

    private void update() {
        Player player = this.player;
        // Reads this.player, which attach has set before adding the listener; callbacks come only
        // from a player this listener was added to.
        this.state.setValue(DisplayState.of(player.getPlaybackState(), player.isPlaying()));
    }
}
