// Stand-in for Compose UI's Measurable and IntrinsicMeasurable (not served for Android here).
// Constraints are the stand-in's packed longs.
package androidx.compose.ui.layout

interface IntrinsicMeasurable {
    val parentData: Any? get() = null
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

interface Measurable : IntrinsicMeasurable {
    fun measure(constraints: Long): Placeable
}

interface Measured {
    val measuredWidth: Int
    val measuredHeight: Int
    operator fun get(alignmentLine: AlignmentLine): Int
}
