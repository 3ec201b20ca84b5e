// Stand-in for Media3's Player (not served here): the playback calls and listener callbacks that
// the project uses; an implementation is the device that plays.
package androidx.media3.common;

import android.view.SurfaceView;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int DISCONTINUITY_REASON_SEEK = 1;

    void play();

    void pause();

    boolean isPlaying();

    int getPlaybackState();

    void seekTo(long positionMs);

    long getCurrentPosition();

    void setVideoSurfaceView(SurfaceView surfaceView);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    int COMMAND_GET_TIMELINE = 17;
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;
    int COMMAND_GET_TRACKS = 30;

    boolean isCommandAvailable(int command);

    boolean getPlayWhenReady();

    boolean isPlayingAd();

    PlaybackException getPlayerError();

    Timeline getCurrentTimeline();

    int getCurrentPeriodIndex();

    int getCurrentMediaItemIndex();

    Tracks getCurrentTracks();

    VideoSize getVideoSize();

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    /**
     * Lacks Media3's onEvents(Player, Events), which Media3 sends after each batch of these
     * callbacks.
     */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onAvailableCommandsChanged(Commands availableCommands) {
        }

        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerErrorChanged(PlaybackException error) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        default void onAudioSessionIdChanged(int audioSessionId) {
        }

        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        }

        default void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onCues(List<Cue> cues) {
        }

        default void onCues(CueGroup cueGroup) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }
    }

    /** The commands that a player allows; the project only receives it in a listener callback. */
    final class Commands {
        /**
         * Holds no commands, while Media3's Commands is a flag set queried with contains.
         */
        private Commands() {}
    }

    /** A playback position, as a discontinuity reports it: where the player was and where it is. */
    final class PositionInfo {
        /**
         * Holds only the position, while Media3's PositionInfo also carries the window and period
         * uids, the media item and period indices, the content position and the ad indices.
         */
        public final long positionMs;

        public PositionInfo(long positionMs) {
            this.positionMs = positionMs;
        }
    }
}
