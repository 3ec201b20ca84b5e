// Stand-in for Compose foundation's Column (not served for Android here): a node whose children
// are its content, printed in order.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

fun Column(modifier: Modifier, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    Layout(content, modifier, { "Column" }, composer, changed)
}
