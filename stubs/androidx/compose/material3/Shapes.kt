// Stand-in for Material 3's Shapes (not served for Android here): the theme's five corner shapes.
package androidx.compose.material3

import androidx.compose.ui.graphics.Shape

/**
 * Unlike Compose, none of these shapes has a default.
 */
class Shapes(
    @JvmField val extraSmall: Shape,
    @JvmField val small: Shape,
    @JvmField val medium: Shape,
    @JvmField val large: Shape,
    @JvmField val extraLarge: Shape,
)
