// Stand-in for Media3's mp3 Seeker (not served here): a seek map that also maps a byte position
// back to a time.
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.SeekMap;

public interface Seeker extends SeekMap {
    long getTimeUs(long position);

    long getDataEndPosition();

    int getAverageBitrate();
}
