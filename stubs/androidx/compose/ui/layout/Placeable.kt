// Stand-in for Compose UI's Placeable (not served for Android here): a measured size within its
// measurement constraints, placed at an offset (IntOffset and IntSize are packed longs: x or width
// in the high 32 bits). Its PlacementScope places placeables and reads ruler values.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

abstract class Placeable : Measured {
    /** The size that measuring gave, before the measurement constraints bound it. */
    @JvmField protected var measuredSize: Long = 0L

    @JvmField protected var measurementConstraints: Long = androidx.compose.ui.unit.Constraints(0, Constraints.Infinity, 0, Constraints.Infinity)

    val width: Int
        get() = (measuredSize shr 32).toInt().coerceIn(Constraints.getMinWidth(measurementConstraints), Constraints.getMaxWidth(measurementConstraints))
    val height: Int
        get() = measuredSize.toInt().coerceIn(Constraints.getMinHeight(measurementConstraints), Constraints.getMaxHeight(measurementConstraints))

    override val measuredWidth: Int get() = (measuredSize shr 32).toInt()
    override val measuredHeight: Int get() = measuredSize.toInt()

    /** The packed size as measuring gave it. */
    fun measuredSize(): Long = measuredSize

    /**
     * Always Unspecified unless a subclass overrides it; in Compose UI, Measured leaves this
     * abstract.
     */
    override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<Any?, Unit>?)

    abstract class PlacementScope {
        protected abstract val parentWidth: Int
        protected abstract val parentLayoutDirection: LayoutDirection

        /** The value that the layout being placed gave the ruler, NaN when it gave none. */
        protected open fun providedValue(ruler: Ruler): Float = Float.NaN

        /** The ruler's value: derived rulers calculate it, others take what a layout provided. */
        fun Ruler.current(defaultValue: Float): Float {
            val calculate = calculate
            if (calculate != null) return calculate(this@PlacementScope, defaultValue)
            val value = providedValue(this)
            return if (value.isNaN()) defaultValue else value
        }

        // Places at x, y directly, while Compose UI also shifts by half the gap between the
        // measured and the constrained size.
        fun Placeable.place(x: Int, y: Int, zIndex: Float) = placeAt(pack(x, y), zIndex, null)

        /** Mirrored for a right-to-left parent. */
        fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float) {
            val placedX = if (parentLayoutDirection == LayoutDirection.Ltr || parentWidth == 0) x else parentWidth - width - x
            placeAt(pack(placedX, y), zIndex, null)
        }
    }

    companion object {
        @JvmStatic fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
