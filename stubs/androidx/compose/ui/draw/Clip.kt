// Stand-in for Compose UI's clip modifier (not served for Android here): drawing is a no-op, so
// clipping to a shape leaves the modifier as it is.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Returns the chain unchanged; Compose adds a clipping graphics layer.
 */
fun Modifier.clip(shape: Shape): Modifier = this
