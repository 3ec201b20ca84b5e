/*
 * Sorts WebvttCueInfo cues by ascending startTimeUs, and equal starts compare as 0. Both arguments
 * must be WebvttCueInfo, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.Comparator;

/** Orders timed cue entries by their start time. */
public final class BoundaryComparator implements Comparator<Object> {

    public final int kind;

    public BoundaryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((WebvttCueInfo) a).startTimeUs, ((WebvttCueInfo) b).startTimeUs);
    }
}
