// Stand-in for Compose foundation's Box pieces (not served for Android here): the measure policy
// that names a node "Box", and the box scope's align, which places nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicy { "Box" }

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier
}

object BoxScopeInstance : BoxScope {
    /**
     * Returns the modifier unchanged, unlike Compose, which adds an alignment element.
     */
    override fun Modifier.align(alignment: Alignment): Modifier = this
}

/** Box(modifier): a box with no content. */
fun Box(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    androidx.compose.ui.layout.Layout(null, modifier, { "Box" }, composer, 0)
}
