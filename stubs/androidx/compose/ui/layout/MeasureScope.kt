// Stand-in for Compose UI's MeasureScope, IntrinsicMeasureScope, MeasureResult and RulerScope (not
// served for Android here): layout() gives a result that keeps its size, alignment lines and
// ruler values and runs its placement block when its children are placed.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface IntrinsicMeasureScope : Density {
    val layoutDirection: LayoutDirection
}

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<AlignmentLine, Int>
    fun placeChildren()
}

interface RulerScope {
    fun Ruler.provides(value: Float)
}

interface MeasureScope : IntrinsicMeasureScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: Function1<Placeable.PlacementScope, Unit>): MeasureResult =
        layout(width, height, alignmentLines, null, placementBlock)

    /**
     * There is no size check here; Compose UI's layout throws when the width or height is outside
     * its allowed range.
     */
    fun layout(
        width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, rulers: Function1<RulerScope, Unit>?,
        placementBlock: Function1<Placeable.PlacementScope, Unit>,
    ): MeasureResult {
        val provided = HashMap<Ruler, Float>()
        rulers?.invoke(object : RulerScope { override fun Ruler.provides(value: Float) { provided[this] = value } })
        val direction = layoutDirection
        return object : MeasureResult {
            override val width = width
            override val height = height
            override val alignmentLines = alignmentLines
            override fun placeChildren() {
                placementBlock(object : Placeable.PlacementScope() {
                    override val parentWidth = width
                    override val parentLayoutDirection = direction
                    override fun providedValue(ruler: Ruler) = provided[ruler] ?: Float.NaN
                })
            }
        }
    }
}
