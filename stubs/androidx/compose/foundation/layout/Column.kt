// Stand-in for Compose foundation's Column (not served for Android here): a node whose children
// are its content, printed in order, and the measure policy that names such a node.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

fun Column(modifier: Modifier, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    Layout(content, modifier, { "Column" }, composer, changed)
}

/**
 * Ignores arrangement and alignment, unlike Compose's policy, which uses them to place children.
 */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    MeasurePolicy { "Column" }

/** The scope that a column's content (a rail's items) runs in. */
interface ColumnScope

object ColumnScopeInstance : ColumnScope
