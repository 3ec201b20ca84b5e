// Stand-in for Compose foundation's Spacer (not served for Android here): an empty node.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

fun Spacer(modifier: Modifier, composer: Composer, changed: Int) {
    Layout(null, modifier, { "Spacer" }, composer, 0)
}
