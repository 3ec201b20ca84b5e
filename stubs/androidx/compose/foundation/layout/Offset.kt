// Stand-in for Compose foundation's offset modifier (not served for Android here): nothing is
// placed, so the element only keeps the offset (in dp) for whoever reads the modifier chain.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

data class OffsetElement(val x: Float, val y: Float) : Modifier.Element

fun Modifier.offset(x: Float, y: Float): Modifier = then(OffsetElement(x, y))
