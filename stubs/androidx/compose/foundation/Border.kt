// Stand-in for Compose foundation's border modifier element (not served for Android here): a
// border's width in dp, its brush and its shape; borders are not drawn.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

class BorderModifierNodeElement(val width: Float, val brush: Brush, val shape: Shape) : Modifier.Element
