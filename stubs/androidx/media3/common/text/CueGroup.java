// Stand-in for Media3's CueGroup (not served here): the cues shown at one presentation time.
package androidx.media3.common.text;

import java.util.List;

public final class CueGroup {
    public final List<Cue> cues;
    public final long presentationTimeUs;

    public CueGroup(List<Cue> cues, long presentationTimeUs) {
        this.cues = List.copyOf(cues);
        this.presentationTimeUs = presentationTimeUs;
    }
}
