// Stand-in for Compose foundation's clickable modifier (not served for Android here): puts the
// click handler, its label and role, and the disabled flag into a semantics element, which the
// host dispatches clicks through.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics

/**
 * Only semantics are set; no pointer or key input calls onClick, unlike Compose.
 */
fun Modifier.clickable(enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): Modifier =
    semantics(
        SemanticsKeys.ON_CLICK to onClick,
        SemanticsKeys.DISABLED to !enabled,
        SemanticsKeys.ROLE to role,
        "OnClickLabel" to onClickLabel,
    )

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClickLabel: String?,
    role: Role?, onClick: () -> Unit,
): Modifier = clickable(enabled, onClickLabel, role, onClick)
