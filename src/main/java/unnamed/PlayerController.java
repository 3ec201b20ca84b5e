/*
 * Wraps one libVLC player behind Media3's ExoPlayer interface for a single playback source. open
 * binds a loopback server socket and points a new libVLC media at it; the play starts at once, or
 * later through a posted VideoSurfaceAttacher once a layout is attached. onEvent then turns each
 * libVLC event into the Player state, the playing flag and listener calls, and refreshes the
 * decoder counts and playbackInfo. pendingSeekMs ties open, onEvent and positionMs together by
 * holding the start until the first Playing event. After release, attach, open and play return at
 * once.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * The player of one playback source: libVLC plays it into the layout that it is attached to, and
 * the player speaks Media3's Player to the rest of the app. libVLC reads the stream from a local
 * address that the player's input thread (LiveInputRunnable) serves through the app's own video
 * connection (PlaybackDataSource over LaunchAndNetUtils.openVideoConnection, one connection at a
 * time through the player's ConnectionGate, with the headers that the progress loop hands over).
 * libVLC's events go to the listener (each event type, on the main thread) and, as playback
 * states, playing changes, first frame, seeks and errors, to the Player listeners. The states that
 * the screen reads (status text, position, duration, seekable, completed) are kept here.
 */
public final class PlayerController implements ExoPlayer, Consumer<Map> {
    public final Context context;
    public final PlaybackSource source;
    public final ControlApi api;
    public final Function1 listener;
    public final LibVLC libVLC;
    /**
     * Created from libVLC in the constructor and released before it in release.
     */
    public final MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper; it carries the posted surface attachers, and release drops
     * everything still pending on it.
     */
    public final Handler handler;
    /**
     * Set once by release; attach, open and play check it and do nothing afterwards, and onEvent
     * stops calling the listener.
     */
    public final AtomicBoolean released;
    /**
     * When set, open hands the new media to libVLC and plays at once instead of posting an
     * attacher.
     */
    public final AtomicBoolean surfaceReady;
    /**
     * Closed by release on a thread of its own rather than on the caller's thread.
     */
    public final ConnectionGate gate;
    /**
     * The layout libVLC currently draws into. applyScaleMode relayouts it, and release removes
     * layoutListener from it and then clears it.
     */
    public VLCVideoLayout attachedLayout;
    /** The layout most recently given to attach. */
    public VLCVideoLayout videoLayout;
    public View.OnLayoutChangeListener layoutListener;
    public ScaleMode scaleMode;
    /**
     * Replaced by each open; updateProgress reads the picture counts from whichever media is
     * current at the time.
     */
    public Media media;
    /**
     * Made by the first open on a free loopback port and kept for later opens, so the media URL's
     * port stays the same; closed by release.
     */
    public ServerSocket input;
    /**
     * Set by EndReached and cleared by open and by play from the ended state; volatile, so other
     * threads read the latest value.
     */
    public volatile boolean ended;
    /** A start position waiting for the stream to play, or 0. */
    public long pendingSeekMs;
    /** The request headers that the input sends upstream, as the progress loop last gave them. */
    public volatile Map requestHeaders;

    /**
     * Starts with the preparing text; PlayerControlsContent compares it with its playing and
     * paused texts.
     */
    public final MutableState status;
    public final MutableLongState position;
    public final MutableLongState duration;
    public final MutableState seekable;
    public final MutableState completed;

    /**
     * Filled by updateProgress under its own lock, so a reader that also locks it sees both counts
     * from the same stats.
     */
    public final DecoderCounters videoDecoderCounters;
    /**
     * Replaced as a whole by updateProgress rather than changed in place, and volatile, so another
     * thread always reads a state, buffering flag and buffered amount that belong together.
     */
    public volatile PlaybackInfo playbackInfo;
    public androidx.media3.common.Format currentFormat;
    public Object videoOutput;
    private final CopyOnWriteArrayList<Player.Listener> listeners;
    private int playbackState;
    private boolean playing;
    private boolean playWhenReady;
    private boolean firstFrame;
    /**
     * Set by an error event and cleared by open; getPlayerError returns it, and the screen's retry
     * button shows while it is set.
     */
    private PlaybackException playerError;
    private TrackSelectionParameters trackSelectionParameters;

    /**
     * The player starts idle, not playing and with no listeners; libVLC is built with a 1500 ms
     * network cache, which open also sets on each media.
     */
    public PlayerController(Context context, PlaybackSource source, ControlApi api, Function1 listener) {
        this.context = context;
        this.source = source;
        this.api = api;
        this.listener = listener;
        this.scaleMode = ScaleMode.FIT;
        this.handler = new Handler(Looper.getMainLooper());
        this.released = new AtomicBoolean();
        this.surfaceReady = new AtomicBoolean();
        this.gate = new ConnectionGate(1);
        this.requestHeaders = MapsKt.emptyMap();
        this.status = SnapshotStateKt.mutableStateOf("A preparar o teu vídeo…", SnapshotStateKt.structuralEqualityPolicy());
        this.position = new MutableLongState(0L);
        this.duration = new MutableLongState(0L);
        this.seekable = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.completed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.videoDecoderCounters = new DecoderCounters();
        this.playbackInfo = new PlaybackInfo(STATE_IDLE, false, 0L);
        this.listeners = new CopyOnWriteArrayList<>();
        this.playbackState = STATE_IDLE;
        this.trackSelectionParameters = TrackSelectionParameters.DEFAULT;
        ArrayList options = new ArrayList();
        options.add("--network-caching=1500");
        this.libVLC = new LibVLC(context, options);
        this.mediaPlayer = new MediaPlayer(libVLC);
    }

    /** Draws into the layout: the first layout starts the play once the stream is open, a later one takes its place. */
    public final void attach(VLCVideoLayout layout) {
        // Giving the same layout again does nothing. Before any open there is no media, so the
        // layout is only kept, and open posts the attacher later.
        if (released.get() || videoLayout == layout) {
            return;
        }
        videoLayout = layout;
        if (media != null) {
            handler.post(new VideoSurfaceAttacher(this, isLive(), layout, SystemClock.elapsedRealtime()));
        }
    }

    /**
     * Opens the stream and plays it, from startMs when that is above zero: the media reads from
     * the player's input. The play starts once a layout is ready (VideoSurfaceAttacher); a player
     * that already plays into one opens the stream again at once.
     */
    public final void open(long startMs) {
        if (released.get()) {
            return;
        }
        // Clears what a previous play left, so a reopened stream starts with no error and not
        // ended, and its first Playing event again counts as the first frame.
        ended = false;
        firstFrame = false;
        playerError = null;
        completed.setValue(Boolean.FALSE);
        try {
            if (input == null) {
                // Port 0 lets the system pick a free port; the socket listens on loopback only,
                // with a backlog of 4.
                input = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
            }
        } catch (IOException e) {
            // A socket that can't be bound is reported through the same error event as a failed
            // stream, so listeners and the retry button treat both alike.
            onEvent(new MediaPlayer.Event(MediaPlayer.Event.EncounteredError, 0L));
            return;
        }
        media = new Media(libVLC, Uri.parse("http://127.0.0.1:" + input.getLocalPort() + "/" + Uri.encode(source.id)));
        media.addOption(":network-caching=1500");
        // A negative start becomes 0, which means no pending seek; otherwise onEvent makes the
        // seek at the first Playing event.
        pendingSeekMs = Math.max(0L, startMs);
        playWhenReady = true;
        // With no surface and no layout yet, nothing starts here; attach posts the attacher once a
        // layout arrives.
        if (surfaceReady.get()) {
            mediaPlayer.setMedia(media);
            mediaPlayer.play();
        } else if (videoLayout != null) {
            handler.post(new VideoSurfaceAttacher(this, isLive(), videoLayout, SystemClock.elapsedRealtime()));
        }
    }

    public final boolean isLive() {
        // Compares against "live" exactly; every other kind counts as not live, which also makes
        // updateProgress report a buffered amount.
        return source.item.kind.equals("live");
    }

    /**
     * A libVLC event, on the main thread: opening and buffering are the buffering state, playing
     * is ready and playing (the first time, also the first frame; a waiting start position is
     * sought), paused is ready and not playing, the end is the ended state and an error the idle
     * state with the player's error. The position, the duration and the decoder counts follow
     * each event.
     */
    public final void onEvent(MediaPlayer.Event event) {
        int type = event.type;
        if (type == MediaPlayer.Event.Opening || type == MediaPlayer.Event.Buffering) {
            setState(STATE_BUFFERING, false);
        } else if (type == MediaPlayer.Event.Playing) {
            // The pending start is cleared before setTime, so positionMs reports libVLC's time
            // from then on; a start of 0 never seeks.
            if (pendingSeekMs > 0) {
                long start = pendingSeekMs;
                pendingSeekMs = 0;
                mediaPlayer.setTime(start);
            }
            // Refreshed on every Playing event; the screen chooses between its live and its film
            // controls from this value.
            seekable.setValue(mediaPlayer.isSeekable());
            setState(STATE_READY, true);
            // Reported only once per open, because open resets firstFrame.
            if (!firstFrame) {
                firstFrame = true;
                for (Player.Listener each : listeners) {
                    each.onRenderedFirstFrame();
                }
            }
        } else if (type == MediaPlayer.Event.Paused) {
            setState(STATE_READY, false);
        } else if (type == MediaPlayer.Event.EndReached) {
            ended = true;
            setState(STATE_ENDED, false);
        } else if (type == MediaPlayer.Event.EncounteredError) {
            // The error stays until the next open; each listener gets the changed callback first
            // and then the error callback.
            PlaybackException error = new PlaybackException("The stream could not be read", null, 2001);
            playerError = error;
            setState(STATE_IDLE, false);
            for (Player.Listener each : listeners) {
                each.onPlayerErrorChanged(error);
                each.onPlayerError(error);
            }
        } else if (type == MediaPlayer.Event.Stopped && playbackState != STATE_ENDED) {
            setState(STATE_IDLE, false);
        }
        // Progress is refreshed after every event type, including those that change no state, and
        // the listener receives the raw event type.
        updateProgress();
        if (!released.get()) {
            listener.invoke(type);
        }
    }

    /** The position, duration, decoder counts and buffered time that the screen and the progress loop read. */
    private void updateProgress() {
        Media current = media;
        if (current != null) {
            Media.Stats stats = current.getStats();
            synchronized (videoDecoderCounters) {
                videoDecoderCounters.renderedOutputBufferCount = stats.displayedPictures;
                videoDecoderCounters.droppedBufferCount = stats.lostPictures;
            }
        }
        // A live stream reports nothing buffered; otherwise it reports the remaining time, so a
        // length of 60000 and a time of 45000 give 15000, which is stored times 1000.
        long buffered = isLive() ? 0L : Math.max(0L, durationMs() - positionMs());
        playbackInfo = new PlaybackInfo(playbackState, playbackState == STATE_BUFFERING, buffered * 1000L);
    }

    /** Moves to a playback state and playing flag, then tells the listeners of what changed. */
    private void setState(int state, boolean nowPlaying) {
        // Both changes are measured against the old values before they are overwritten. Listeners
        // hear the state first and the playing flag second, and hear nothing for an unchanged
        // value.
        boolean stateChanged = state != playbackState;
        boolean playingChanged = nowPlaying != playing;
        playbackState = state;
        playing = nowPlaying;
        if (stateChanged) {
            for (Player.Listener each : listeners) {
                each.onPlaybackStateChanged(state);
            }
        }
        if (playingChanged) {
            for (Player.Listener each : listeners) {
                each.onIsPlayingChanged(nowPlaying);
            }
        }
    }

    @Override
    public final boolean isPlaying() {
        return playing;
    }

    /** Pauses a playing stream, or resumes a paused one. */
    public final void togglePause() {
        // Decided by the playing flag from the last event, not by playWhenReady.
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public final void play() {
        if (released.get()) {
            return;
        }
        // From the ended state the time first goes back to 0, so play starts the stream again from
        // its beginning.
        if (playbackState == STATE_ENDED) {
            mediaPlayer.setTime(0L);
            ended = false;
        }
        setPlayWhenReady(true);
        mediaPlayer.play();
    }

    @Override
    public final void pause() {
        setPlayWhenReady(false);
        mediaPlayer.pause();
    }

    /**
     * Listeners hear only real changes; open sets the flag directly without telling them.
     */
    private void setPlayWhenReady(boolean value) {
        if (playWhenReady == value) {
            return;
        }
        playWhenReady = value;
        for (Player.Listener each : listeners) {
            each.onPlayWhenReadyChanged(value, 1);
        }
    }

    @Override
    public final boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Moves by deltaMs within the stream, when it can seek. */
    public final void seekBy(long deltaMs) {
        // Only the lower end is clamped: at 5000 with a delta of -10000 the seek goes to 0, and no
        // upper limit is applied here.
        seekTo(Math.max(0L, positionMs() + deltaMs));
    }

    /** Seeks within a stream that can seek, and tells the listeners of the jump. */
    @Override
    public final void seekTo(long positionMs) {
        // A stream that can't seek ignores the call, and listeners hear no discontinuity.
        if (!mediaPlayer.isSeekable()) {
            return;
        }
        // The old and new positions are read on either side of setTime, and progress is refreshed
        // before listeners are told.
        Player.PositionInfo from = new Player.PositionInfo(positionMs());
        mediaPlayer.setTime(Math.max(0L, positionMs));
        Player.PositionInfo to = new Player.PositionInfo(positionMs());
        updateProgress();
        for (Player.Listener each : listeners) {
            each.onPositionDiscontinuity(from, to, DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public final long getCurrentPosition() {
        return positionMs();
    }

    /** The position in the stream; before the stream plays, the start position that waits for it. */
    public final long positionMs() {
        // A pending start wins, so the screen shows the resume point before playback begins; a
        // negative libVLC time reads as 0.
        return pendingSeekMs > 0 ? pendingSeekMs : Math.max(0L, mediaPlayer.getTime());
    }

    public final long durationMs() {
        // A negative length reads as 0, which makes updateProgress's buffered amount 0 as well.
        return Math.max(0L, mediaPlayer.getLength());
    }

    public final int playbackState() {
        return playbackState;
    }

    @Override
    public final int getPlaybackState() {
        return playbackState;
    }

    public final boolean isSeekable() {
        return mediaPlayer.isSeekable();
    }

    /** The player is used from the main thread only. */
    public final void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The headers for the input's next connections (the progress loop hands them over each second). */
    @Override
    public final void accept(Map headers) {
        // Volatile, so the input thread sees the newest map without locking; the map is stored as
        // it is given.
        this.requestHeaders = headers;
    }

    /** Keeps the picture mode; the picture is fitted when the layout is next drawn. */
    public final void applyScaleMode(ScaleMode mode) {
        // With no attached layout, only the mode is stored.
        this.scaleMode = mode;
        if (attachedLayout != null) {
            attachedLayout.requestLayout();
        }
    }

    /** The ExoPlayer screen's surface: kept as the video output; libVLC draws into the attached layout. */
    @Override
    public final void setVideoSurfaceView(SurfaceView surfaceView) {
        this.videoOutput = surfaceView;
    }

    @Override
    public final void addListener(Player.Listener playerListener) {
        // Adding the same listener twice keeps one entry; the copy-on-write list lets the loops in
        // onEvent and setState run while listeners are added or removed.
        listeners.addIfAbsent(playerListener);
    }

    @Override
    public final void removeListener(Player.Listener playerListener) {
        listeners.remove(playerListener);
    }

    @Override
    public final void addAnalyticsListener(AnalyticsListener analyticsListener) {
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        return true;
    }

    @Override
    public final boolean isPlayingAd() {
        return false;
    }

    @Override
    public final PlaybackException getPlayerError() {
        return playerError;
    }

    @Override
    public final Timeline getCurrentTimeline() {
        return Timeline.EMPTY;
    }

    @Override
    public final int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public final int getCurrentMediaItemIndex() {
        return 0;
    }

    @Override
    public final Tracks getCurrentTracks() {
        return Tracks.EMPTY;
    }

    @Override
    public final VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public final TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    @Override
    public final void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
    }

    public final void stop() {
        mediaPlayer.stop();
    }

    /** Ends the play: the input closes (its connection too), libVLC lets go of the layout and the stream. */
    public final void release() {
        // Only the first call gets past this check, so every step below runs exactly once.
        if (!released.compareAndSet(false, true)) {
            return;
        }
        // Pending attachers are dropped and listeners cleared first, so nothing is started or
        // reported after this point.
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        // A connection still opening would hold the main thread up; the gate closes on its own thread.
        new Thread(gate::close, "video-gate-close").start();
        try {
            if (input != null) {
                // Closing the socket also wakes any thread blocked in accept on it, with an
                // exception.
                input.close();
            }
        } catch (IOException e) {
            // The input is closed either way.
        }
        if (attachedLayout != null && layoutListener != null) {
            attachedLayout.removeOnLayoutChangeListener(layoutListener);
        }
        // The media player was made from libVLC, so it is released first.
        mediaPlayer.release();
        libVLC.release();
        attachedLayout = null;
    }
}
