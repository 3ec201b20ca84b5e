// Stand-in for Compose UI's AlignmentLine (not served for Android here): a line that a layout
// reports, merged across children with its merger.
package androidx.compose.ui.layout

sealed class AlignmentLine(internal val merger: (Int, Int) -> Int) {
    companion object {
        const val Unspecified = Int.MIN_VALUE
    }
}

class HorizontalAlignmentLine(merger: (Int, Int) -> Int) : AlignmentLine(merger)

class VerticalAlignmentLine(merger: (Int, Int) -> Int) : AlignmentLine(merger)

/** The merged value of a line that two children report. */
fun AlignmentLine.merge(position1: Int, position2: Int) = merger(position1, position2)
