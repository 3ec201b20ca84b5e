// Stand-in for Compose UI's TextLayoutResult and TextRange (not served for Android here). Text is
// not laid out, so a result only keeps the text it was made for; a TextRange is a packed long
// (start in the high 32 bits, end in the low 32 bits).
package androidx.compose.ui.text

/**
 * Only holds text; Compose's also holds the layout input, size and the multi-paragraph.
 */
class TextLayoutResult(val text: String)

object TextRange {
    @JvmStatic fun getStart(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun getEnd(range: Long): Int = range.toInt()
    @JvmStatic fun getCollapsed(range: Long): Boolean = getStart(range) == getEnd(range)
    @JvmStatic fun getMax(range: Long): Int = maxOf(getStart(range), getEnd(range))
    @JvmStatic fun getMin(range: Long): Int = minOf(getStart(range), getEnd(range))
    /** TextRange.equals-impl0. */
    @JvmStatic fun equals(first: Long, second: Long) = first == second
    /** TextRange(start, end). */
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
