// Stand-in for Compose UI's platform composition locals (not served for Android here): the focus
// manager and the pointer icon service that the host view provides to the content that it sets.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerIconService

@JvmField
val LocalFocusManager: ProvidableCompositionLocal<FocusManager> =
    staticCompositionLocalOf { error("CompositionLocal LocalFocusManager not present") }

val LocalPointerIconService = staticCompositionLocalOf<PointerIconService?> { null }
