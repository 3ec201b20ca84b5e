// Stand-in for Compose UI's Constraints (not served for Android here): a value class that Java sees
// as a long, with its members as statics under plain names. Each bound takes 16 bits; 0xffff is
// Infinity.
package androidx.compose.ui.unit

class Constraints private constructor() {
    companion object {
        const val Infinity = Int.MAX_VALUE

        private fun field(constraints: Long, shift: Int): Int =
            ((constraints ushr shift) and 0xffffL).toInt().let { if (it == 0xffff) Infinity else it }

        @JvmStatic fun getMinWidth(constraints: Long) = field(constraints, 48)
        @JvmStatic fun getMaxWidth(constraints: Long) = field(constraints, 32)
        @JvmStatic fun getMinHeight(constraints: Long) = field(constraints, 16)
        @JvmStatic fun getMaxHeight(constraints: Long) = field(constraints, 0)
        @JvmStatic fun getHasBoundedWidth(constraints: Long) = getMaxWidth(constraints) != Infinity
        @JvmStatic fun getHasBoundedHeight(constraints: Long) = getMaxHeight(constraints) != Infinity
        @JvmStatic fun getHasFixedWidth(constraints: Long) = getMinWidth(constraints) == getMaxWidth(constraints)
        @JvmStatic fun getHasFixedHeight(constraints: Long) = getMinHeight(constraints) == getMaxHeight(constraints)

        @JvmStatic fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) =
            Constraints(minWidth, maxWidth, minHeight, maxHeight)

        @JvmStatic fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
    }
}

fun Constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    require(maxWidth >= minWidth && maxHeight >= minHeight && minWidth >= 0 && minHeight >= 0) {
        "maxWidth($maxWidth) >= minWidth($minWidth) and maxHeight($maxHeight) >= minHeight($minHeight) expected"
    }
    // Sizes above 0xfffe are clamped here, so a maxWidth of 70000 reads back as 65534; Compose's
    // Constraints throws when it cannot represent a size.
    fun bits(value: Int): Long = if (value == Constraints.Infinity) 0xffffL else value.coerceAtMost(0xfffe).toLong()
    return (bits(minWidth) shl 48) or (bits(maxWidth) shl 32) or (bits(minHeight) shl 16) or bits(maxHeight)
}

/** Constraints.constrainWidth: the width kept within the bounds. */
fun constrainWidth(constraints: Long, width: Int) =
    width.coerceIn(Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints))

fun constrainHeight(constraints: Long, height: Int) =
    height.coerceIn(Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints))

/** Constraints.constrain(IntSize): a packed size kept within the bounds. */
fun constrain(constraints: Long, size: Long): Long =
    (constrainWidth(constraints, (size shr 32).toInt()).toLong() shl 32) or
        (constrainHeight(constraints, size.toInt()).toLong() and 0xffffffffL)

/** Constraints.offset: each bound moved by the amount (never below 0); Infinity stays. */
fun offset(constraints: Long, horizontal: Int, vertical: Int): Long {
    fun addMax(max: Int, value: Int) = if (max == Constraints.Infinity) max else (max + value).coerceAtLeast(0)
    return Constraints(
        (Constraints.getMinWidth(constraints) + horizontal).coerceAtLeast(0), addMax(Constraints.getMaxWidth(constraints), horizontal),
        (Constraints.getMinHeight(constraints) + vertical).coerceAtLeast(0), addMax(Constraints.getMaxHeight(constraints), vertical),
    )
}
