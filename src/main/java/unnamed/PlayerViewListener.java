package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import java.util.List;

/**
 * Passes player events on to the PlayerView. Callbacks with empty bodies ignore their event.
 */
public final class PlayerViewListener implements Player.Listener, View.OnClickListener, PlayerControlView.VisibilityListener, PlayerControlView.OnFullScreenModeChangedListener {
    public Object lastTimeline;
    public final PlayerView playerView;
    /**
     * One period object is reused by every timeline.getPeriod lookup in onTracksChanged.
     */
    public final Timeline.Period period;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        this.period = new Timeline.Period();
    }

    @Override
    public final void onMediaItemTransition(androidx.media3.common.MediaItem item, int reason) {
    }

    @Override
    public final void onIsLoadingChanged(boolean value) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        PlayerView view = this.playerView;
        View surface = view.surfaceView;
        // Only on API level 34, only for a SurfaceView, and only while the workaround is enabled.
        // The work is posted to the main looper's handler rather than run inside this callback.
        if (Build.VERSION.SDK_INT == 34 && surface instanceof SurfaceView && view.enableComposeSurfaceSyncWorkaround) {
            PlayerView.SurfaceSyncGroupCompatV34 syncGroup = view.surfaceSyncGroupV34;
            syncGroup.getClass();
            Handler handler = view.mainLooperHandler;
            SurfaceView surfaceView = (SurfaceView) surface;
            Runnable callback = view::invalidate;
            syncGroup.postRegister(handler, surfaceView, callback);
        }
    }

    @Override
    public final void onCues(CueGroup cues) {
        SubtitleView subtitleView = this.playerView.subtitleView;
        if (subtitleView != null) {
            subtitleView.setCues(cues.cues);
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        PlayerView view = this.playerView;
        Player player = view.player;
        player.getClass();
        Timeline timeline;
        // Without COMMAND_GET_TIMELINE the empty timeline is used.
        if (player.isCommandAvailable(Player.COMMAND_GET_TIMELINE)) {
            timeline = player.getCurrentTimeline();
        } else {
            timeline = Timeline.EMPTY;
        }
        if (timeline.isEmpty()) {
            this.lastTimeline = null;
        } else {
            boolean available = player.isCommandAvailable(Player.COMMAND_GET_TRACKS);
            Timeline.Period period = this.period;
            // When COMMAND_GET_TRACKS is available and there are tracks, remember the
            // uid of the current period.
            if (available && !player.getCurrentTracks().getGroups().isEmpty()) {
                this.lastTimeline = timeline.getPeriod(player.getCurrentPeriodIndex(), period, true).uid;
            } else {
                // Otherwise the remembered value is kept only if it is still in the timeline and
                // its window is the current one. In that case the method returns early and skips
                // view.updateForCurrentTrackSelections(false). Every other case clears it.
                Object previous = this.lastTimeline;
                if (previous != null) {
                    int index = timeline.getIndexOfPeriod(previous);
                    if (index != -1) {
                        int windowIndex = timeline.getPeriod(index, period, false).windowIndex;
                        if (player.getCurrentMediaItemIndex() == windowIndex) {
                            return;
                        }
                    }
                    this.lastTimeline = null;
                }
            }
        }
        view.updateForCurrentTrackSelections(false);
    }

    @Override
    public final void onIsPlayingChanged(boolean value) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        // The unknown size is ignored. The aspect ratio is updated only when a player exists and
        // is not idle.
        if (!size.equals(VideoSize.UNKNOWN)) {
            PlayerView view = this.playerView;
            Player player = view.player;
            if (player != null && player.getPlaybackState() != Player.STATE_IDLE) {
                view.updateAspectRatio();
            }
        }
    }

    @Override
    public final void onVisibilityChange(int value) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        PlayerView view = this.playerView;
        if (view.isPlayingAd() && view.controllerHideDuringAds) {
            PlayerControlView controller = view.controller;
            if (controller != null) {
                controller.hide();
            }
        }
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean value) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerView view = this.playerView;
        View shutter = view.shutterView;
        // Nothing happens without a shutter view. If an image track is selected, the image is
        // hidden too; otherwise it is hidden and cleared.
        if (shutter != null) {
            shutter.setVisibility(View.INVISIBLE);
            if (view.hasSelectedImageTrack()) {
                ImageView imageView = view.imageView;
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                view.hideAndClearImage();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        this.playerView.toggleControllerVisibility();
    }

    @Override
    public final void onFullScreenModeChanged(boolean value) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
        PlayerView view = this.playerView;
        // updateBuffering() runs before the controller check, so it runs even on the early return.
        view.updateBuffering();
        if (view.isPlayingAd() && view.controllerHideDuringAds) {
            PlayerControlView controller = view.controller;
            if (controller != null) {
                controller.hide();
            }
            return;
        }
        view.maybeShowController(false);
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters size) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PlayerView view = this.playerView;
        // updateBuffering() and updateErrorMessage() run before the controller check, so they run
        // on both paths.
        view.updateBuffering();
        view.updateErrorMessage();
        if (view.isPlayingAd() && view.controllerHideDuringAds) {
            PlayerControlView controller = view.controller;
            if (controller != null) {
                controller.hide();
            }
            return;
        }
        view.maybeShowController(false);
    }
}
