// Stand-in for Compose foundation's background modifier (not served for Android here): drawing is
// a no-op, so a background leaves the modifier as it is.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

fun Modifier.background(color: Long, shape: Shape): Modifier = this

fun Modifier.background(brush: androidx.compose.ui.graphics.Brush, shape: Shape, alpha: Float): Modifier = this
