// Stand-in for Compose foundation's focusable modifier (not served for Android here): marks the
// node as focusable in its semantics.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

fun Modifier.focusable(enabled: Boolean, interactionSource: MutableInteractionSource?): Modifier =
    if (enabled) semantics("Focusable" to true) else this
