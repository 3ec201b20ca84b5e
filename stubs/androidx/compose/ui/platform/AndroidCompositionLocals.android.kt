// Stand-in for Compose UI's Android composition locals (not served for Android here): the host
// view provides its Configuration, Context and itself (LocalView) to the content that it sets.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static here; Compose uses compositionLocalOf(neverEqualPolicy()), recomposing only readers on
 * change.
 */
@JvmField
val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    staticCompositionLocalOf { error("CompositionLocal LocalConfiguration not present") }

@JvmField
val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

@JvmField
val LocalView: ProvidableCompositionLocal<View> =
    staticCompositionLocalOf { error("CompositionLocal LocalView not present") }
