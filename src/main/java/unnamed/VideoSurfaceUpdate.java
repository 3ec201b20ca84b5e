/*
 * Runs on each update of the video view. It points the player at the view only when the view's tag
 * is not already this player, then attaches the listener to the player every time.
 */
package unnamed;

import android.view.SurfaceView;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Update of the player screen's video view (kind 28): sends the player's video to the view the
 * first time the view meets this player (the view's tag remembers it), and lets the listener
 * follow the player.
 */
public final class VideoSurfaceUpdate implements Function1 {
    public final int kind;
    public final PlaybackListener listener;
    public final ExoPlayer player;

    public VideoSurfaceUpdate(int kind, PlaybackListener listener, ExoPlayer player) {
        this.kind = kind;
        this.listener = listener;
        this.player = player;
    }

    @Override
    public final Object invoke(Object view) {
        SurfaceView surfaceView = (SurfaceView) view;
        ExoPlayer player = this.player;
        // An identity check against the tag: repeated updates with the same player skip
        // setVideoSurfaceView, while a different player sets it again.
        if (surfaceView.getTag() != player) {
            player.setVideoSurfaceView(surfaceView);
            surfaceView.setTag(player);
        }
        this.listener.attach(player);
        return Unit.INSTANCE;
    }
}
