// Stand-in for Compose UI's platform composition locals (not served for Android here): the
// pointer icon service that the host view provides.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.input.pointer.PointerIconService

val LocalPointerIconService = staticCompositionLocalOf<PointerIconService?> { null }
