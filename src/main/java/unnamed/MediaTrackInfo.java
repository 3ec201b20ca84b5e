/*
 * Mutable per-track record of timing, addressing, labelling and segment data, filled in field by
 * field after construction; only trackId and headers are fixed.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaTrackInfo {

    public long startTimeUs;
    public long endTimeUs;
    public final String trackId;
    public final HashMap headers;
    public Uri uri;
    public Uri fallbackUri;
    public String label;
    public String language;
    public String codecs;
    public long durationUs;
    public long bitrateBps;
    public boolean isDefault;
    public long presentationOffsetUs;
    public Boolean forced;
    public ArrayList cues;
    public long segmentCount;
    public ArrayList segments;
    public ArrayList ranges;

    public long timeOffsetUs;

    public long clipEndUs;

    public MediaTrackInfo(String trackId) {
        this.trackId = trackId;
        this.headers = new HashMap<>();
        // Each time, bitrate and count field starts at Long.MIN_VALUE + 1 rather than zero, so an
        // unset value stays distinct from a real zero; isDefault starts false and forced stays
        // null.
        this.startTimeUs = -9223372036854775807L;
        this.endTimeUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.presentationOffsetUs = -9223372036854775807L;
        // The lists start empty and never null, so callers can append to them without checks.
        this.cues = new ArrayList<>();
        this.bitrateBps = -9223372036854775807L;
        this.segmentCount = -9223372036854775807L;
        this.segments = new ArrayList<>();
        this.ranges = new ArrayList<>();
        this.timeOffsetUs = -9223372036854775807L;
        this.clipEndUs = -9223372036854775807L;
    }
}
