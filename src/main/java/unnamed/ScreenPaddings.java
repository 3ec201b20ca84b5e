/*
 * Three PaddingValues built once as constants. PaddingValues takes start, top, end and bottom in
 * that order, so topBar has no bottom padding, panel has no top padding, and overlay puts 8 dp on
 * all four sides.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;

/**
 * The player screen's safe-area paddings, in dp: TV pictures can lose their edges to overscan, so
 * the bars keep their content 48 dp from the sides and 27 dp from the top (topBar) or the bottom
 * (panel). The compact overlay adds a small margin of its own (overlay).
 */
public final class ScreenPaddings {
    public static final PaddingValues topBar = PaddingKt.PaddingValues(48.0f, 27.0f, 48.0f, 0.0f);
    public static final PaddingValues panel = PaddingKt.PaddingValues(48.0f, 0.0f, 48.0f, 27.0f);
    public static final PaddingValues overlay = PaddingKt.PaddingValues(8.0f);

    private ScreenPaddings() {
    }
}
