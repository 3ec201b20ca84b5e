// Stand-in for Material 3's elevation animation (not served for Android here): moves an
// Animatable of Dp to its target with the spec that the interactions choose, the incoming one's
// when there is one (120 ms), else the outgoing one's (150 ms, 120 ms after a hover); with
// neither it snaps. Easings are left out, as nothing is interpolated.
package androidx.compose.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

private val DefaultIncomingSpec = TweenSpec<Dp>(120, 0, LinearEasing)
private val DefaultOutgoingSpec = TweenSpec<Dp>(150, 0, LinearEasing)
private val HoveredOutgoingSpec = TweenSpec<Dp>(120, 0, LinearEasing)

suspend fun Animatable<Dp, *>.animateElevation(target: Dp, from: Interaction?, to: Interaction?) {
    val spec = when {
        to != null -> when (to) {
            is PressInteraction.Press, is DragInteraction.Start, is HoverInteraction.Enter, is FocusInteraction.Focus -> DefaultIncomingSpec
            else -> null
        }
        from != null -> when (from) {
            is PressInteraction.Press, is DragInteraction.Start, is FocusInteraction.Focus -> DefaultOutgoingSpec
            is HoverInteraction.Enter -> HoveredOutgoingSpec
            else -> null
        }
        else -> null
    }
    if (spec != null) animateTo(target, spec) else snapTo(target)
}
