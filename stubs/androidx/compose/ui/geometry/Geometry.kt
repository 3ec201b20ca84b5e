// Stand-in for Compose UI's geometry values (not served for Android here). Offset and Size are
// value classes that Java sees as packed longs (two floats); boxed, they keep the packed value.
package androidx.compose.ui.geometry

class Offset(@JvmField val packedValue: Long) {
    companion object {
        /** Offset.minus-MK-Hz9U: the difference of two packed offsets, component by component. */
        @JvmStatic
        fun minus(value: Long, other: Long): Long {
            val x = java.lang.Float.intBitsToFloat((value shr 32).toInt()) - java.lang.Float.intBitsToFloat((other shr 32).toInt())
            val y = java.lang.Float.intBitsToFloat(value.toInt()) - java.lang.Float.intBitsToFloat(other.toInt())
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }
    }
}

class Size(@JvmField val packedValue: Long)

class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** The centre as a packed Offset (x in the high 32 bits, y in the low ones). */
    val center: Long
        get() = (java.lang.Float.floatToRawIntBits((left + right) / 2f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits((top + bottom) / 2f).toLong() and 0xffffffffL)
}
