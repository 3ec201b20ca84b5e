// Stand-in for Compose UI's Layout (not served for Android here): emits one LayoutNode with its
// measure policy and modifier through the real runtime's Composer, then composes its content.
// A policy names the kind of node in the printed tree; unless it measures otherwise, it measures
// like a box. The host itself does not measure.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

fun interface MeasurePolicy {
    /**
     * An extra abstract member of this stub; in Compose UI, measure is MeasurePolicy's only
     * abstract method.
     */
    fun kind(): String

    /** Measures the children within loosened constraints and takes the largest, placed at the start. */
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        val loose = Constraints(0, Constraints.getMaxWidth(constraints), 0, Constraints.getMaxHeight(constraints))
        val placeables = measurables.map { it.measure(loose) }
        val width = constrainWidth(constraints, placeables.maxOfOrNull { it.width } ?: 0)
        val height = constrainHeight(constraints, placeables.maxOfOrNull { it.height } ?: 0)
        return scope.layout(width, height, emptyMap()) { placement ->
            with(placement) { placeables.forEach { it.place(0, 0, 0f) } }
        }
    }

    /**
     * These defaults take the largest child value; Compose UI's defaults instead derive intrinsics
     * by running the measure block.
     */
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int =
        measurables.maxOfOrNull { it.minIntrinsicWidth(height) } ?: 0
    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int =
        measurables.maxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0
    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int =
        measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int =
        measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
}

fun Layout(content: ((Composer, Int) -> Any?)?, modifier: Modifier, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1323940314)
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
    set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    set(composer, composer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    set(composer, modifier, ComposeUiNode.SetModifier)
    set(composer, composer.compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
    content?.invoke(composer, changed)
    composer.endNode()
    composer.endReplaceGroup()
}

/** Updater.set: applies the value to the current node when it is new or changed. */
private fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply<V, ComposeUiNode>(value, block)
    }
}

