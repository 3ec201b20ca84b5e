// Stand-in for Media3's SeekPoint (not served here): a time and the byte position to seek to for it.
package androidx.media3.extractor;

public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
