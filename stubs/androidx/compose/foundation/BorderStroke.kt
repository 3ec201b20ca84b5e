// Stand-in for Compose foundation's BorderStroke (not served for Android here): a border's width
// in dp and its brush; borders are not drawn.
package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush

class BorderStroke(val width: Float, val brush: Brush)
