// Stand-in for Compose UI's Painter (not served for Android here): nothing is drawn, so a painter
// only stands for a picture that a caller hands on.
package androidx.compose.ui.graphics.painter

abstract class Painter
