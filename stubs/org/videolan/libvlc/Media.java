// Stand-in for libVLC's Media (not served here): the location that a player opens, with the
// options added to it and the input and output statistics that the player keeps.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    public final LibVLC libVLC;
    public final Uri uri;
    public final List<String> options = new ArrayList<>();
    final Stats stats = new Stats();

    /** The media's statistics: bytes read from the input, pictures shown and lost. */
    public static class Stats {
        public volatile long readBytes;
        public volatile int displayedPictures;
        public volatile int lostPictures;
    }

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Stats getStats() {
        Stats copy = new Stats();
        copy.readBytes = stats.readBytes;
        copy.displayedPictures = stats.displayedPictures;
        copy.lostPictures = stats.lostPictures;
        return copy;
    }

    public void addOption(String option) {
        options.add(option);
    }

    /**
     * Empty here; libVLC's Media release drops its native reference.
     */
    public void release() {
    }
}
