// Stand-in for Material 3's CircularProgressIndicator (not served for Android here): a node that
// says that something is loading.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

fun CircularProgressIndicator(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
    composer: Composer, changed: Int, defaults: Int,
) {
    Layout(null, modifier ?: Modifier, { "CircularProgressIndicator" }, composer, 0)
}
