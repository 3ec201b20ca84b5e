// Stand-in for Compose UI's geometry values (not served for Android here). Offset and Size are
// value classes that Java sees as packed longs (two floats); boxed, they keep the packed value.
package androidx.compose.ui.geometry

class Offset(@JvmField val packedValue: Long) {
    companion object {
        private fun pack(x: Float, y: Float) =
            (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        private fun x(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
        private fun y(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())

        /** Offset.equals-impl0. */
        @JvmStatic fun equals(first: Long, second: Long) = first == second
        @JvmStatic fun minus(first: Long, second: Long) = pack(x(first) - x(second), y(first) - y(second))
        @JvmStatic fun plus(first: Long, second: Long) = pack(x(first) + x(second), y(first) + y(second))
    }
}

class Size(@JvmField val packedValue: Long) {
    companion object {
        /** Size.equals-impl0. */
        @JvmStatic fun equals(first: Long, second: Long) = first == second

        private fun width(size: Long) = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        private fun height(size: Long) = java.lang.Float.intBitsToFloat(size.toInt())

        /** Size.isEmpty: no area (Unspecified sizes are not asked). */
        @JvmStatic fun isEmpty(size: Long) = width(size) <= 0f || height(size) <= 0f

        /** Size.center as a packed Offset. */
        @JvmStatic fun center(size: Long): Long =
            (java.lang.Float.floatToRawIntBits(width(size) / 2f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height(size) / 2f).toLong() and 0xffffffffL)
    }
}

class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** The centre as a packed Offset (x in the high 32 bits, y in the low ones). */
    val center: Long
        get() = (java.lang.Float.floatToRawIntBits((left + right) / 2f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits((top + bottom) / 2f).toLong() and 0xffffffffL)
}
