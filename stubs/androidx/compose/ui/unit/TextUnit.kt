// Stand-in for Compose UI's TextUnit (not served for Android here): a value class that Java sees
// as a long; the sp unit is kept in the high bits and the float value in the low 32 bits.
package androidx.compose.ui.unit

private const val UNIT_SP = 1L shl 32

/** Int.sp */
val Int.sp: Long get() = UNIT_SP or (toFloat().toRawBits().toLong() and 0xffffffffL)

/** Float.sp */
val Float.sp: Long get() = UNIT_SP or (toRawBits().toLong() and 0xffffffffL)
