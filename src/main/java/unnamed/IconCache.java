/*
 * Keeps each icon as a single shared StyleKey. The public fields are read and written directly by
 * other code. The private ones are filled lazily by synchronized getters, which lock the class so
 * no icon is built twice. Every path is drawn on a 24 by 24 grid and turned into an icon by build.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * The app's vector icons. The rounded Material icons are built by their callers and kept here
 * once built; the plain ones below are built here on first use.
 */
public final class IconCache {
    /**
     * Read and written without the class lock that the getters below use.
     */
    public static StyleKey forwardIcon;
    public static StyleKey searchIcon;
    public static StyleKey replayIcon;
    public static StyleKey chevronIcon;
    public static StyleKey aspectRatioIcon;
    public static StyleKey contentCopy;
    private static StyleKey backIcon;
    private static StyleKey channelsIcon;
    private static StyleKey shareIcon;
    private static StyleKey playIcon;
    private static StyleKey pauseIcon;

    private IconCache() {
    }

    /** An arrow pointing left. */
    public static synchronized StyleKey back() {
        if (backIcon == null) {
            PathBuilder path = new PathBuilder();
            // The shaft runs from x 20 to 7.83 between y 11 and 13, and the head's tip is at (4,
            // 12).
            path.moveTo(20.0f, 11.0f);
            path.lineTo(7.83f, 11.0f);
            path.lineTo(13.42f, 5.41f);
            path.lineTo(12.0f, 4.0f);
            path.lineTo(4.0f, 12.0f);
            path.lineTo(12.0f, 20.0f);
            path.lineTo(13.41f, 18.59f);
            path.lineTo(7.83f, 13.0f);
            path.lineTo(20.0f, 13.0f);
            path.close();
            backIcon = build("Back", path);
        }
        return backIcon;
    }

    /** Three bars, one a channel row. */
    public static synchronized StyleKey channelsIcon() {
        if (channelsIcon == null) {
            PathBuilder path = new PathBuilder();
            for (int row = 0; row < 3; row++) {
                // Bars start at y 5, 11 and 17 and are each 2 units tall, leaving 4 units between
                // them.
                float top = 5.0f + row * 6.0f;
                path.moveTo(3.0f, top);
                path.lineTo(21.0f, top);
                path.lineTo(21.0f, top + 2.0f);
                path.lineTo(3.0f, top + 2.0f);
                path.close();
            }
            channelsIcon = build("Channels", path);
        }
        return channelsIcon;
    }

    /** A screen outline with a stand, for showing the picture on the TV. */
    public static synchronized StyleKey shareIcon() {
        if (shareIcon == null) {
            PathBuilder path = new PathBuilder();
            // A 20 by 13 rectangle from (2, 4) to (22, 17), then an 8 by 2 bar from (8, 19) to
            // (16, 21) beneath it.
            path.moveTo(2.0f, 4.0f);
            path.lineTo(22.0f, 4.0f);
            path.lineTo(22.0f, 17.0f);
            path.lineTo(2.0f, 17.0f);
            path.close();
            path.moveTo(8.0f, 19.0f);
            path.lineTo(16.0f, 19.0f);
            path.lineTo(16.0f, 21.0f);
            path.lineTo(8.0f, 21.0f);
            path.close();
            shareIcon = build("ShareToTv", path);
        }
        return shareIcon;
    }

    /** A triangle pointing right. */
    public static synchronized StyleKey playIcon() {
        if (playIcon == null) {
            PathBuilder path = new PathBuilder();
            // The vertices are (8, 5), (19, 12) and (8, 19), so the point sits on the centre line
            // y 12.
            path.moveTo(8.0f, 5.0f);
            path.lineTo(19.0f, 12.0f);
            path.lineTo(8.0f, 19.0f);
            path.close();
            playIcon = build("Play", path);
        }
        return playIcon;
    }

    /** Two upright bars. */
    public static synchronized StyleKey pauseIcon() {
        if (pauseIcon == null) {
            PathBuilder path = new PathBuilder();
            // Two 4 by 14 bars, from x 6 to 10 and from 14 to 18, both spanning y 5 to 19.
            path.moveTo(6.0f, 5.0f);
            path.lineTo(10.0f, 5.0f);
            path.lineTo(10.0f, 19.0f);
            path.lineTo(6.0f, 19.0f);
            path.close();
            path.moveTo(14.0f, 5.0f);
            path.lineTo(18.0f, 5.0f);
            path.lineTo(18.0f, 19.0f);
            path.lineTo(14.0f, 19.0f);
            path.close();
            pauseIcon = build("Pause", path);
        }
        return pauseIcon;
    }

    private static StyleKey build(String name, PathBuilder path) {
        // 24 dp wide and high over a 24 by 24 viewport, so path units map one to one onto dp.
        ImageVectorBuilder builder = new ImageVectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        // Every path is filled with solid black.
        ImageVectorBuilder.addPath(builder, path.getNodes(), new SolidColor(Color.Companion.getBlack()));
        return builder.build();
    }
}
