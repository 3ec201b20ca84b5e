/*
 * Converts between Compose geometry values and animation vectors, and picks shapes from Material3
 * Shapes. Kinds 0 to 8 handle two-component values packed into one long, with the first component
 * in the high 32 bits and the second in the low 32. Kinds 9 and 10 map a Rect to and from a
 * four-component vector, and kind 11 reads a one-component value. Kinds 12 to 16 pick a Shapes
 * slot, and any other kind returns the Shape it was given.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function1;

/**
 * The kind selects one conversion, and value must be the type that branch casts to. The even kinds
 * from 0 to 4 pack AnimationVector2D into a long, and the odd kinds from 1 to 3 unpack it.
 */
public final class ValueConverter implements Function1 {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                AnimationVector2D vector = (AnimationVector2D) value;
                float first = vector.v1;
                float second = vector.v2;
                long firstBits = Float.floatToRawIntBits(first);
                long high = firstBits << 32;
                // Masking stops a negative second component, whose raw bits have the sign bit set,
                // from sign-extending into the high half. For example, v1 = 1f and v2 = -2f pack
                // as 0x3F800000_C0000000.
                long low = Float.floatToRawIntBits(second) & 0xffffffffL;
                return new DpOffset(high | low);
            }
            case 1: {
                Offset offset = (Offset) value;
                // Each cast to int keeps 32 bits of its half, so the sign extension from >> never
                // reaches the result.
                return new AnimationVector2D(Float.intBitsToFloat((int) (offset.packedValue >> 32)), Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL)));
            }
            case 2: {
                AnimationVector2D vector = (AnimationVector2D) value;
                float first = vector.v1;
                float second = vector.v2;
                long firstBits = Float.floatToRawIntBits(first);
                long high = firstBits << 32;
                long low = Float.floatToRawIntBits(second) & 0xffffffffL;
                return new Offset(high | low);
            }
            case 3: {
                Size size = (Size) value;
                return new AnimationVector2D(Float.intBitsToFloat((int) (size.packedValue >> 32)), Float.intBitsToFloat((int) (size.packedValue & 0xffffffffL)));
            }
            case 4: {
                AnimationVector2D vector = (AnimationVector2D) value;
                float first = vector.v1;
                float second = vector.v2;
                long firstBits = Float.floatToRawIntBits(first);
                long high = firstBits << 32;
                long low = Float.floatToRawIntBits(second) & 0xffffffffL;
                return new Size(high | low);
            }
            case 5: {
                IntOffset intVec = (IntOffset) value;
                // Integer components widen to float, so an IntOffset of (3, -4) becomes the vector
                // (3.0, -4.0).
                return new AnimationVector2D((int) (intVec.packedValue >> 32), (int) (intVec.packedValue & 0xffffffffL));
            }
            case 6: {
                AnimationVector2D vector = (AnimationVector2D) value;
                // Math.round rounds halves up: 2.5 becomes 3 and -2.5 becomes -2.
                int roundedFirst = Math.round(vector.v1);
                long high = roundedFirst;
                long low = Math.round(vector.v2);
                // The low half is masked so that a negative second component such as -4 does not
                // overwrite the first.
                return new IntOffset((high << 32) | (low & 0xffffffffL));
            }
            case 7: {
                IntSize size = (IntSize) value;
                return new AnimationVector2D((int) (size.packedValue >> 32), (int) (size.packedValue & 0xffffffffL));
            }
            case 8: {
                // Negative components are clamped to zero
                AnimationVector2D vector = (AnimationVector2D) value;
                // For example, v1 = -1.6 rounds to -2 and is then set to 0, while 7.5 rounds to 8.
                int roundedFirst = Math.round(vector.v1);
                if (roundedFirst < 0) roundedFirst = 0;
                long high = roundedFirst;
                int roundedSecond = Math.round(vector.v2);
                int low = roundedSecond < 0 ? 0 : roundedSecond;
                return new IntSize((high << 32) | (low & 0xffffffffL));
            }
            case 9: {
                Rect bounds = (Rect) value;
                // Component order is left, top, right, bottom, and kind 10 reads them back in that
                // order, so the two kinds round-trip.
                return new AnimationVector4D(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
            case 10: {
                AnimationVector4D bounds = (AnimationVector4D) value;
                return new Rect(bounds.v1, bounds.v2, bounds.v3, bounds.v4);
            }
            case 11:
                // Returns the float boxed as a Float.
                return ((AnimationVector1D) value).value;
            case 12:
                return ((Shapes) value).extraLarge;
            case 13:
                return ((Shapes) value).extraSmall;
            case 14:
                return ((Shapes) value).large;
            case 15:
                return ((Shapes) value).small;
            case 16:
                return ((Shapes) value).medium;
            default: {
                Shape shape = (Shape) value;
                // Throws NullPointerException when value is null; otherwise the shape is returned
                // as given.
                shape.getClass();
                return shape;
            }
        }
    }
}
