// Stand-in for libVLC's MediaPlayer (not served here): opens the media over HTTP on a worker
// thread and reads its bytes (counted in the media's stats), reports opening, buffering, playing,
// paused, stopped, end and error to its listener on the main looper, and advances the position on
// the clock while playing (seekable when the server gives a length through X-Content-Duration, in
// milliseconds). A paused player resumes without opening the media again.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MediaPlayer {
    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;

        public final int type;
        private final long time;

        public Event(int type, long time) {
            this.type = type;
            this.time = time;
        }

        public long getTimeChanged() {
            return time;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final LibVLC libVLC;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Media media;
    private EventListener listener;
    private VLCVideoLayout layout;
    private volatile boolean playing;
    private volatile long length;
    private long basePosition;
    private long startedAt;
    private volatile int generation;
    private boolean opened;
    private boolean released;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long time = getTime();
            countPictures();
            if (length > 0 && time >= length) {
                basePosition = length;
                playing = false;
                send(Event.EndReached);
                return;
            }
            send(Event.TimeChanged);
            handler.postDelayed(this, 250L);
        }
    };

    public MediaPlayer(LibVLC libVLC) {
        this.libVLC = libVLC;
    }

    /**
     * Only records the layout: the display manager, subtitle and texture flags are ignored and no
     * video is drawn, unlike libVLC, which sets up its video surfaces here.
     */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        this.layout = layout;
        layout.attached = this;
    }

    public void detachViews() {
        if (layout != null) {
            layout.attached = null;
        }
        layout = null;
    }

    public boolean isAttached() {
        return layout != null;
    }

    public void setMedia(Media media) {
        generation++;
        this.media = media;
        opened = false;
        playing = false;
        handler.removeCallbacks(tick);
        basePosition = 0L;
        length = 0L;
    }

    public Media getMedia() {
        return media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Opens the media on a worker thread when it was not open yet, else resumes. */
    public void play() {
        if (released || media == null || playing) {
            return;
        }
        if (opened) {
            startedAt = SystemClock.elapsedRealtime();
            playing = true;
            send(Event.Playing);
            handler.postDelayed(tick, 250L);
            return;
        }
        final int opening = ++generation;
        final Media target = media;
        send(Event.Opening);
        send(Event.Buffering);
        final String location = target.uri.toString();
        new Thread(() -> {
            boolean ok;
            long duration = 0L;
            HttpURLConnection connection = null;
            try {
                // Only HTTP(S) locations open here; any other scheme fails the cast and ends in
                // EncounteredError, while libVLC also opens files, RTSP and many other protocols.
                connection = (HttpURLConnection) new URL(location).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                ok = connection.getResponseCode() / 100 == 2;
                String header = connection.getHeaderField("X-Content-Duration");
                if (header != null) {
                    duration = Long.parseLong(header.trim());
                }
                if (ok) {
                    // The body is read to its end, as a player buffers what it plays.
                    byte[] buffer = new byte[16384];
                    long total = 0L;
                    try (InputStream in = connection.getInputStream()) {
                        // Playing begins only after the whole body is read, while libVLC starts
                        // once enough is buffered.
                        for (int count; (count = in.read(buffer)) >= 0 && opening == generation; ) {
                            total += count;
                            target.stats.readBytes = total;
                        }
                    }
                    ok = total > 0;
                }
            } catch (Exception e) {
                ok = false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final boolean reachable = ok;
            final long mediaLength = duration;
            handler.post(() -> {
                if (released || opening != generation) {
                    return;
                }
                if (!reachable) {
                    send(Event.EncounteredError);
                    return;
                }
                opened = true;
                length = mediaLength;
                startedAt = SystemClock.elapsedRealtime();
                playing = true;
                send(Event.Playing);
                handler.postDelayed(tick, 250L);
            });
        }, "vlc-open").start();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePosition = getTime();
        countPictures();
        playing = false;
        handler.removeCallbacks(tick);
        send(Event.Paused);
    }

    public void stop() {
        generation++;
        basePosition = getTime();
        countPictures();
        opened = false;
        playing = false;
        handler.removeCallbacks(tick);
        send(Event.Stopped);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSeekable() {
        return length > 0;
    }

    public long getTime() {
        return playing ? basePosition + SystemClock.elapsedRealtime() - startedAt : basePosition;
    }

    public long getLength() {
        return length;
    }

    /**
     * Only moves the clock; nothing is fetched for the new position, whereas libVLC seeks in the
     * stream.
     */
    public void setTime(long time) {
        long target = Math.max(0L, length > 0 ? Math.min(time, length) : time);
        basePosition = target;
        startedAt = SystemClock.elapsedRealtime();
        send(Event.TimeChanged);
    }

    public void release() {
        stop();
        detachViews();
        released = true;
        listener = null;
    }

    public boolean isReleased() {
        return released;
    }

    /** The pictures shown so far: 25 a second of the time played. */
    private void countPictures() {
        if (media != null) {
            media.stats.displayedPictures = (int) (Math.min(getTime(), length > 0 ? length : Long.MAX_VALUE) * 25L / 1000L);
        }
    }

    private void send(int type) {
        EventListener current = listener;
        if (current != null) {
            current.onEvent(new Event(type, getTime()));
        }
    }
}
