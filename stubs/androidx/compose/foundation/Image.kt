// Stand-in for Compose foundation's Image (not served for Android here): a node that carries the
// image's description; drawing is a no-op. The ImageBitmap form under its plain name; null
// alignment, scale or filter are the defaults.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics

fun Image(
    bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, changed: Int, defaults: Int,
) {
    // Keeps only contentDescription; the bitmap is never drawn, unlike Compose.
    Layout(null, (modifier ?: Modifier).semantics(SemanticsKeys.CONTENT_DESCRIPTION to contentDescription), { "Image" }, composer, changed)
}
