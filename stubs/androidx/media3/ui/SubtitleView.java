// Stand-in for Media3 UI's SubtitleView (not served here): shows the text of the current cues, one
// cue a line.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.media3.common.text.Cue;
import java.util.List;

public final class SubtitleView extends FrameLayout {
    private final TextView output;

    public SubtitleView(Context context) {
        super(context);
        output = new TextView(context);
        addView(output);
    }

    /**
     * Joins cue text into lines; Media3 also draws cue position, style and bitmaps.
     */
    public void setCues(List<Cue> cues) {
        StringBuilder text = new StringBuilder();
        if (cues != null) {
            for (Cue cue : cues) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(cue.text);
            }
        }
        output.setText(text);
    }
}
