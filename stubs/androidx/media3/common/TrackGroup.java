// Stand-in for Media3's TrackGroup (not served here): formats of one group of tracks that carry the
// same content, and the track type of the first one. Copies that R8 inlined read the formats field,
// which the stand-in makes public.
package androidx.media3.common;

import java.util.Arrays;

public final class TrackGroup {
    public final String id;
    public final int length;
    public final int type;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this("", formats);
    }

    public TrackGroup(String id, Format... formats) {
        if (formats.length == 0) {
            throw new IllegalArgumentException();
        }
        this.id = id;
        this.formats = formats;
        this.length = formats.length;
        // Only sampleMimeType decides the type here, while Media3 falls back to containerMimeType
        // when that gives unknown.
        this.type = MimeTypes.getTrackType(formats[0].sampleMimeType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroup other = (TrackGroup) obj;
        return id.equals(other.id) && Arrays.equals(formats, other.formats);
    }

    @Override
    public int hashCode() {
        return 31 * (527 + id.hashCode()) + Arrays.hashCode(formats);
    }
}
