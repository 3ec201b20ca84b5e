// Stand-in for Compose UI's graphicsLayer modifier (not served for Android here): drawing is a
// no-op, so the layer's block is never run and the modifier stays as it is.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

interface GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var shadowElevation: Float
}

/**
 * The block is dropped; Compose runs it on a layer node.
 */
fun Modifier.graphicsLayer(block: (GraphicsLayerScope) -> Unit): Modifier = this
