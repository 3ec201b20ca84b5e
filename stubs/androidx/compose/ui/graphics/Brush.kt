// Stand-in for Compose UI's Brush and SolidColor (not served for Android here): the fill that a
// vector path carries; drawing is a no-op, so a brush only keeps its colour.
package androidx.compose.ui.graphics

abstract class Brush

data class SolidColor(val value: Long) : Brush()

/** A vertical gradient through the colours (packed values), top to bottom. */
data class LinearGradient(val colors: List<Long>) : Brush() {
    companion object {
        /** Brush.verticalGradient(colors) */
        @JvmStatic fun verticalGradient(colors: List<Long>): Brush = LinearGradient(colors)
    }
}
