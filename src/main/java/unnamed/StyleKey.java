/*
 * Describes a vector image by label, outer and inner sizes, root group, tint colour, mode and
 * enabled flag. It also stamps each instance with a serial taken from a shared counter, which
 * equality ignores.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;

public final class StyleKey {
    /**
     * Read and incremented only while holding locks, so keys built at the same time never get the
     * same serial. The first key gets 0, and values wrap to negative after Integer.MAX_VALUE.
     */
    public static int instanceCounter;
    public static final Object locks = new Object();

    public final String label;
    public final float width;
    public final float height;
    public final float innerWidth;
    public final float innerHeight;
    public final VectorGroup root;
    public final long color;
    public final int mode;
    public final boolean enabled;
    public final int serial;

    public StyleKey(String label, float width, float height, float innerWidth, float innerHeight, VectorGroup root, long color,
            int mode, boolean enabled) {
        int id;
        synchronized (locks) {
            id = instanceCounter;
            instanceCounter++;
        }
        this.label = label;
        this.width = width;
        this.height = height;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.root = root;
        this.color = color;
        this.mode = mode;
        this.enabled = enabled;
        this.serial = id;
    }

    /**
     * serial is left out, so two keys built from the same values are equal. Width and height
     * compare through Dp.equals, and the inner sizes with plain float ==.
     */
    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof StyleKey)) return false;
        StyleKey other = (StyleKey) otherObject;
        return Intrinsics.areEqual(this.label, other.label)
                && Dp.equals(this.width, other.width)
                && Dp.equals(this.height, other.height)
                && this.innerWidth == other.innerWidth
                && this.innerHeight == other.innerHeight
                && this.root.equals(other.root)
                && Color.equals(this.color, other.color)
                && this.mode == other.mode
                && this.enabled == other.enabled;
    }

    /**
     * Mixes the same fields as equals, so equal keys hash equally. The last term adds 1231 when
     * enabled and 1237 otherwise, as Boolean.hashCode does.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.label.hashCode() * 31;
        int withWidth = HashSteps.add(this.width, hashCode, 31);
        int withHeight = HashSteps.add(this.height, withWidth, 31);
        int withInner = HashSteps.add(this.innerHeight, HashSteps.add(this.innerWidth, withHeight, 31), 31);
        int rootHash = this.root.hashCode();
        long color = this.color;
        return ((HashSteps.add(color, (rootHash + withInner) * 31, 31) + this.mode) * 31) + (this.enabled ? 1231 : 1237);
    }
}
