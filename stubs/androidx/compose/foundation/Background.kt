// Stand-in for Compose foundation's background modifier (not served for Android here): drawing is
// a no-op, so a colour background only keeps its colour and shape for whoever reads the modifier
// chain, and a brush background leaves the modifier as it is.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

data class BackgroundElement(val color: Long, val shape: Shape) : Modifier.Element

fun Modifier.background(color: Long, shape: Shape): Modifier = then(BackgroundElement(color, shape))

/**
 * Returns the modifier unchanged, unlike Compose, which adds a brush-drawing element.
 */
fun Modifier.background(brush: androidx.compose.ui.graphics.Brush, shape: Shape, alpha: Float): Modifier = this
