// Stand-in for Media3 UI's PlayerView (not served here): the player's surface, shutter, artwork
// image, subtitles, buffering and error views and its controls, with the updates that the
// project's component listener (PlayerViewListener) calls. Measuring and drawing are no-ops.
package androidx.media3.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.window.SurfaceSyncGroup;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public class PlayerView extends FrameLayout {
    public final View shutterView;
    public final View surfaceView;
    public final ImageView imageView;
    public final SubtitleView subtitleView;
    public final View bufferingView;
    public final TextView errorMessageView;
    public final PlayerControlView controller;
    public final Handler mainLooperHandler = new Handler(Looper.getMainLooper());
    public final SurfaceSyncGroupCompatV34 surfaceSyncGroupV34 = new SurfaceSyncGroupCompatV34();
    public boolean enableComposeSurfaceSyncWorkaround;
    public boolean controllerHideDuringAds = true;
    public float videoAspectRatio;
    public Player player;

    public PlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        shutterView = new View(context);
        imageView = new ImageView(context);
        imageView.setVisibility(INVISIBLE);
        subtitleView = new SubtitleView(context);
        bufferingView = new ProgressBar(context);
        bufferingView.setVisibility(GONE);
        errorMessageView = new TextView(context);
        errorMessageView.setVisibility(GONE);
        controller = new PlayerControlView(context);
        for (View child : new View[] {surfaceView, shutterView, imageView, subtitleView, bufferingView, errorMessageView, controller}) {
            addView(child);
        }
    }

    public void setPlayer(Player player) {
        this.player = player;
        controller.setPlayer(player);
        updateBuffering();
        updateErrorMessage();
        updateForCurrentTrackSelections(true);
    }

    /** An ad plays while the player is set to play. */
    public boolean isPlayingAd() {
        return player != null && player.isCommandAvailable(16) && player.isPlayingAd() && player.getPlayWhenReady();
    }

    /** Shows the controls unless an ad plays and they hide during ads. */
    public void maybeShowController(boolean isForced) {
        // Ignores isForced and whether controls are in use; Media3 shows them only when forced or
        // when they should stay shown indefinitely.
        if (isPlayingAd() && controllerHideDuringAds) {
            return;
        }
        controller.show();
    }

    public void toggleControllerVisibility() {
        if (controller.isFullyVisible()) {
            controller.hide();
        } else {
            maybeShowController(true);
        }
    }

    /** The aspect ratio of the video (width times pixel ratio over height), 0 while unknown. */
    public void updateAspectRatio() {
        VideoSize videoSize = player != null ? player.getVideoSize() : VideoSize.UNKNOWN;
        // Only stores the ratio in this stub; Media3 passes it to its aspect-ratio frame to resize
        // the video.
        videoAspectRatio = videoSize.height == 0 || videoSize.width == 0 ? 0 : (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height;
    }

    /** The buffering view shows while the player buffers and is set to play. */
    public void updateBuffering() {
        // Fixed to one mode in this stub; Media3 also lets buffering show always or never, per its
        // show-buffering setting.
        boolean showBuffering = player != null && player.getPlaybackState() == Player.STATE_BUFFERING && player.getPlayWhenReady();
        bufferingView.setVisibility(showBuffering ? VISIBLE : GONE);
    }

    public void updateErrorMessage() {
        // Always shows the error's own message; Media3 prefers a custom message or one from an
        // error message provider.
        PlaybackException error = player != null ? player.getPlayerError() : null;
        errorMessageView.setText(error != null ? error.getMessage() : null);
        errorMessageView.setVisibility(error != null ? VISIBLE : GONE);
    }

    /** Closes the shutter when no video track is selected, and clears the image unless an image track is. */
    public void updateForCurrentTrackSelections(boolean isNewPlayer) {
        boolean hasVideo = player != null && player.isCommandAvailable(30) && player.getCurrentTracks().isTypeSelected(2);
        if (!hasVideo) {
            shutterView.setVisibility(VISIBLE);
        }
        if (hasSelectedImageTrack()) {
            imageView.setVisibility(VISIBLE);
        } else {
            hideAndClearImage();
        }
    }

    public boolean hasSelectedImageTrack() {
        return player != null && player.isCommandAvailable(30) && player.getCurrentTracks().isTypeSelected(4);
    }

    public void hideAndClearImage() {
        imageView.setImageDrawable(null);
        imageView.setVisibility(INVISIBLE);
    }

    /** On API 34, keeps a resized SurfaceView in step with the window's next draw. */
    public static final class SurfaceSyncGroupCompatV34 {
        private SurfaceSyncGroup surfaceSyncGroup;

        public void postRegister(Handler mainLooperHandler, SurfaceView surfaceView, Runnable invalidate) {
            mainLooperHandler.post(() -> {
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                if (rootSurfaceControl == null) {
                    return;
                }
                surfaceSyncGroup = new SurfaceSyncGroup("exo-sync-b-334901521");
                surfaceSyncGroup.add(rootSurfaceControl, () -> {});
                invalidate.run();
                rootSurfaceControl.applyTransactionOnDraw(new SurfaceControl.Transaction());
            });
        }
    }
}
