package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the size of [animatable] to [target], snapping when [animate] is false and animating
 * otherwise. Kind 0 picks the starting interaction from the current size and the [ButtonElevation]
 * in [source]; kind 1 starts from the interaction kept in [source] and then stores [interaction]
 * there.
 */
@Suppress("UNCHECKED_CAST")
class SizeAnimation private constructor(
    private val kind: Int,
    private val animatable: Animatable<Dp, *>,
    private val target: Float,
    private val animate: Boolean,
    private val interaction: Interaction?,
    private val source: Any
) {
    constructor(
        animatable: Animatable<Dp, *>,
        target: Float,
        animate: Boolean,
        levels: ButtonElevation,
        interaction: Interaction?
    ) : this(0, animatable, target, animate, interaction, levels)

    constructor(
        animatable: Animatable<Dp, *>,
        target: Float,
        animate: Boolean,
        interaction: Interaction?,
        source: MutableState<Interaction?>
    ) : this(1, animatable, target, animate, interaction, source)

    suspend operator fun invoke(scope: CoroutineScope) {
        val dimension = this.animatable.targetValue
        // At the target size nothing happens, and in kind 1 the stored interaction is not replaced
        // either.
        if (Dp.equals(dimension.value, target)) {
            return
        }
        if (kind == 0) {
            val levels = source as ButtonElevation
            if (!animate) {
                this.animatable.snapTo(Dp(target))
            } else {
                val current = this.animatable.targetValue.value
                // The starting interaction depends on which level the size sits at now; any other
                // size animates with no starting interaction.
                val from: Interaction? = when {
                    Dp.equals(current, levels.pressedElevation) -> PressInteraction.Press(0L)
                    Dp.equals(current, levels.hoveredElevation) -> HoverInteraction.Enter()
                    Dp.equals(current, levels.focusedElevation) -> FocusInteraction.Focus()
                    else -> null
                }
                this.animatable.animateElevation(Dp(target), from, interaction)
            }
            return
        }
        val specState = source as MutableState<Interaction?>
        if (!animate) {
            this.animatable.snapTo(Dp(target))
        } else {
            val spec = specState.value
            this.animatable.animateElevation(Dp(target), spec, interaction)
        }
        // Stored after both snapping and animating, so the next kind 1 call starts from it.
        specState.value = interaction
    }
}
