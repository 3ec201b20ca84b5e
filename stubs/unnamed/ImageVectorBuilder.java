// Stands in for Compose UI's ImageVector.Builder (its $default constructor and addPath) for the
// project's own copy of ImageVector, StyleKey: collects filled paths and builds the icon.
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorNode;
import androidx.compose.ui.graphics.vector.VectorPath;
import androidx.compose.ui.graphics.vector.VectorKt;
import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    private final String name;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float viewportWidth;
    private final float viewportHeight;
    private final long tintColor;
    private final int tintBlendMode;
    private final boolean autoMirror;
    private final ArrayList<VectorNode> children = new ArrayList<>();

    /** defaults: the $default mask; tint and blend mode keep the values given. */
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
        // The mask is ignored for every argument, unlike ImageVector.Builder, which puts its
        // defaults in for the masked ones.
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
    }

    /** addPath$default: a path with the default fill type and the given fill. */
    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List<PathNode> pathData, Brush fill) {
        builder.children.add(new VectorPath("", new ArrayList<>(pathData), VectorKt.getDefaultFillType(), fill));
        return builder;
    }

    public StyleKey build() {
        // Unlike ImageVector.Builder, which throws when reused, this builds any number of times.
        return new StyleKey(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
                new VectorGroup("", new ArrayList<>(children)), tintColor, tintBlendMode, autoMirror);
    }
}
