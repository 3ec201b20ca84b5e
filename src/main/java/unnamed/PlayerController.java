package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * The player of one playback source, on libVLC: it opens the source's stream, draws into the
 * layout that it is attached to, and reports each player event type to its listener on the main
 * thread.
 */
public final class PlayerController {
    public final Context context;
    public final PlaybackSource source;
    public final ControlApi api;
    public final Function1 listener;
    public final LibVLC libVLC;
    public final MediaPlayer mediaPlayer;
    public VLCVideoLayout attachedLayout;
    public ScaleMode scaleMode;
    public volatile boolean ended;
    public volatile boolean released;
    /** A start position waiting for the stream to play, or 0. */
    public long pendingSeekMs;

    public PlayerController(Context context, PlaybackSource source, ControlApi api, Function1 listener) {
        this.context = context;
        this.source = source;
        this.api = api;
        this.listener = listener;
        this.scaleMode = ScaleMode.FIT;
        ArrayList options = new ArrayList();
        options.add("--network-caching=1500");
        this.libVLC = new LibVLC(context, options);
        this.mediaPlayer = new MediaPlayer(libVLC);
        this.mediaPlayer.setEventListener(event -> {
            if (event.type == MediaPlayer.Event.Playing && pendingSeekMs > 0) {
                long start = pendingSeekMs;
                pendingSeekMs = 0;
                mediaPlayer.setTime(start);
            }
            if (event.type == MediaPlayer.Event.EndReached) {
                ended = true;
            }
            if (!released) {
                listener.invoke(event.type);
            }
        });
    }

    /** Draws into the layout; a different layout takes the place of the one attached before. */
    public final void attach(VLCVideoLayout layout) {
        if (released || attachedLayout == layout) {
            return;
        }
        if (attachedLayout != null) {
            mediaPlayer.detachViews();
        }
        mediaPlayer.attachViews(layout, null, false, false);
        attachedLayout = layout;
    }

    /** Opens the stream and plays it, from startMs when that is above zero. */
    public final void open(long startMs) {
        if (released) {
            return;
        }
        ended = false;
        Media media = new Media(libVLC, Uri.parse(source.url));
        media.addOption(":network-caching=1500");
        mediaPlayer.setMedia(media);
        media.release();
        pendingSeekMs = Math.max(0L, startMs);
        mediaPlayer.play();
    }

    public final boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /** Pauses a playing stream, or resumes a paused one. */
    public final void togglePause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (!released) {
            mediaPlayer.play();
        }
    }

    /** Moves by deltaMs within the stream, when it can seek. */
    public final void seekBy(long deltaMs) {
        if (mediaPlayer.isSeekable()) {
            mediaPlayer.setTime(Math.max(0L, mediaPlayer.getTime() + deltaMs));
        }
    }

    public final long positionMs() {
        return Math.max(0L, mediaPlayer.getTime());
    }

    public final long durationMs() {
        return Math.max(0L, mediaPlayer.getLength());
    }

    /** Keeps the picture mode; the picture is fitted when the layout is next drawn. */
    public final void applyScaleMode(ScaleMode mode) {
        this.scaleMode = mode;
        if (attachedLayout != null) {
            attachedLayout.requestLayout();
        }
    }

    public final void stop() {
        mediaPlayer.stop();
    }

    public final void release() {
        if (released) {
            return;
        }
        released = true;
        mediaPlayer.release();
        libVLC.release();
        attachedLayout = null;
    }
}
