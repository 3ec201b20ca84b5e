// Stand-in for Compose UI's geometry values (not served for Android here). Offset and Size are
// value classes that Java sees as packed longs (two floats); boxed, they keep the packed value.
package androidx.compose.ui.geometry

class Offset(@JvmField val packedValue: Long)

class Size(@JvmField val packedValue: Long) {
    companion object {
        /** Size.equals-impl0. */
        @JvmStatic fun equals(first: Long, second: Long) = first == second
    }
}

class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** The centre as a packed Offset (x in the high 32 bits, y in the low ones). */
    val center: Long
        get() = (java.lang.Float.floatToRawIntBits((left + right) / 2f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits((top + bottom) / 2f).toLong() and 0xffffffffL)
}
