// Stand-in for Compose UI's GraphicsLayer (not served for Android here): nothing is drawn into
// layers, so a layer is only passed along.
package androidx.compose.ui.graphics.layer

/**
 * Holds nothing here; Compose's layer records drawing.
 */
class GraphicsLayer
