// Stand-in for Material 3's Typography and its composition local (not served for Android here):
// the text styles that the theme gives; without a theme, the default styles.
package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Holds only bodySmall, and of its default style only the 12 sp size.
 */
class Typography(val bodySmall: TextStyle = TextStyle(fontSize = 12.sp))

val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
