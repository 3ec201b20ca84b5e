/*
 * Maps a Media3 Player playback state and its playing flag to the one state that the player screen
 * draws.
 */
package unnamed;

import androidx.media3.common.Player;

/**
 * What the player screen shows of the player: nothing loaded yet, buffering, playing, paused or
 * at the end.
 */
public enum DisplayState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED;

    /** The state for a Player playback state (STATE_IDLE to STATE_ENDED) and its playing flag. */
    public static DisplayState of(int playbackState, boolean playing) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return BUFFERING;
            case Player.STATE_READY:
                // STATE_READY splits on the flag: playing gives PLAYING, ready but not playing
                // gives PAUSED.
                return playing ? PLAYING : PAUSED;
            case Player.STATE_ENDED:
                return ENDED;
            // STATE_IDLE and any unknown value both give IDLE.
            default:
                return IDLE;
        }
    }
}
