// Stand-in for Compose foundation's Row pieces (not served for Android here): the measure policy
// that names a node "Row", and the row scope that a row's content (a button's label) runs in.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Ignores arrangement and alignment, unlike Compose.
 */
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    MeasurePolicy { "Row" }

interface RowScope

object RowScopeInstance : RowScope
