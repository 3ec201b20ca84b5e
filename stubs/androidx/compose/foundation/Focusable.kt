// Stand-in for Compose foundation's focusable and focusGroup modifiers (not served for Android
// here): marks the node as focusable, or as a focus group, in its semantics.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Only marks semantics; unlike Compose, no focus node is added.
 */
fun Modifier.focusable(enabled: Boolean, interactionSource: MutableInteractionSource?): Modifier =
    if (enabled) semantics("Focusable" to true) else this

fun Modifier.focusGroup(): Modifier = semantics("FocusGroup" to true)
