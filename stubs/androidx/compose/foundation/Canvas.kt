// Stand-in for Compose foundation's Canvas (not served for Android here): a node whose drawing
// block is never run, since nothing is drawn.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

interface DrawScope

fun Canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) {
    // onDraw is never called, unlike Compose, which runs it when drawing.
    Layout(null, modifier, { "Canvas" }, composer, 0)
}
