// Stand-in for Compose UI's Brush and SolidColor (not served for Android here): the fill that a
// vector path carries; drawing is a no-op, so a brush only keeps its colour.
package androidx.compose.ui.graphics

abstract class Brush

data class SolidColor(val value: Long) : Brush()
