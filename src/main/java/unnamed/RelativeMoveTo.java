/*
 * Path node that moves the pen by the offset (dx, dy) from the current point, with value equality
 * over both floats.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

public final class RelativeMoveTo extends PathNode {

    public final float dx;

    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(false, false);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo other = (RelativeMoveTo) otherObject;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f; floatToIntBits in
        // hashCode follows the same rules, so equal nodes always hash alike.
        if (Float.compare(this.dx, other.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.dx);
        result = result * 31;
        result += Float.floatToIntBits(this.dy);
        return result;
    }

    @Override
    public final String toString() {
        return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
