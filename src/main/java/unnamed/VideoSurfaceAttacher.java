/*
 * Polls on the owner's handler until the VLC video layout has a usable size, then on the first
 * success attaches the player to it and starts playback. On later runs it only moves the player
 * onto a different layout. Nothing happens once the owner is released.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

public final class VideoSurfaceAttacher implements Runnable {
    public final PlayerController owner;

    public final boolean isLiveStream;

    public final VLCVideoLayout layout;

    public final long startTimeMs;

    public VideoSurfaceAttacher(PlayerController owner, boolean isLiveStream, VLCVideoLayout layout, long startTimeMs) {
        this.owner = owner;
        this.isLiveStream = isLiveStream;
        this.layout = layout;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final void run() {
        PlayerController owner = this.owner;
        boolean isLiveStream = this.isLiveStream;
        VLCVideoLayout layout = this.layout;
        long startTimeMs = this.startTimeMs;
        if (owner.released.get()) {
            return;
        }
        MediaPlayer player = owner.mediaPlayer;
        // True for live streams, for layouts at least as wide as tall, or once 1200 ms have passed
        // since startTimeMs, which must come from SystemClock.elapsedRealtime. A 1080 by 1920
        // on-demand layout is therefore retried until 1.2 s have passed.
        boolean shouldWaitForGeometry = (isLiveStream || layout.getWidth() >= layout.getHeight() || SystemClock.elapsedRealtime() - startTimeMs >= 1_200L);
        boolean geometryReady = layout.isAttachedToWindow()
                && layout.getWidth() > 0
                && layout.getHeight() > 0
                && shouldWaitForGeometry;
        if (!geometryReady) {
            // Retries about every 16 ms by reposting this same runnable.
            owner.handler.postDelayed(this, 16L);
            return;
        }
        // The compare-and-set lets only one run do the full setup, so repeated posts never set the
        // media or start playback twice.
        if (owner.surfaceReady.compareAndSet(false, true)) {
            owner.attachedLayout = layout;
            Log.i(
                    "BoxTVPlayback",
                    "surface_ready channel=" + owner.source.item.id + " width=" + layout.getWidth() + " height=" + layout.getHeight()
            );
            player.attachViews(layout, null, false, false);
            owner.applyScaleMode(owner.scaleMode);
            SurfaceLayoutListener listener = new SurfaceLayoutListener(0, owner);
            layout.addOnLayoutChangeListener(listener);
            owner.layoutListener = listener;
            player.setMedia(owner.media);
            player.setEventListener(new PlayerEventListener(3, owner));
            player.play();
            new Thread(new LiveInputRunnable(owner, this), "BoxTV-live-input").start();
            return;
        }
        if (owner.attachedLayout != layout) {
            player.detachViews();
            player.attachViews(layout, null, false, false);
            owner.attachedLayout = layout;
        }
    }
}
