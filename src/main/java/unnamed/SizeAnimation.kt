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
 * Moves the size of [param] to [lambda], snapping when [boolean] is false and animating otherwise.
 * Kind 0 picks the starting interaction from the current size and the [ButtonElevation] in
 * [animationSpec]; kind 1 starts from the interaction kept in [animationSpec] and then stores
 * [instant] there.
 */
@Suppress("UNCHECKED_CAST")
class SizeAnimation private constructor(
    private val kind: Int,
    private val param: Animatable<Dp, *>,
    private val lambda: Float,
    private val boolean: Boolean,
    private val instant: Interaction?,
    private val animationSpec: Any
) {
    constructor(
        param: Animatable<Dp, *>,
        lambda: Float,
        boolean: Boolean,
        levels: ButtonElevation,
        instant: Interaction?
    ) : this(0, param, lambda, boolean, instant, levels)

    constructor(
        param: Animatable<Dp, *>,
        lambda: Float,
        boolean: Boolean,
        instant: Interaction?,
        animationSpec: MutableState<Interaction?>
    ) : this(1, param, lambda, boolean, instant, animationSpec)

    suspend operator fun invoke(scope: CoroutineScope) {
        val dimension = this.param.targetValue
        // At the target size nothing happens, and in kind 1 the stored interaction is not replaced
        // either.
        if (Dp.equals(dimension.value, lambda) == true) {
            return
        }
        if (kind == 0) {
            val levels = animationSpec as ButtonElevation
            if (boolean == false) {
                this.param.snapTo(Dp(lambda))
            } else {
                val current = this.param.targetValue.value
                // The starting interaction depends on which level the size sits at now; any other
                // size animates with no starting interaction.
                val from: Interaction? = when {
                    Dp.equals(current, levels.pressedElevation) -> PressInteraction.Press(0L)
                    Dp.equals(current, levels.hoveredElevation) -> HoverInteraction.Enter()
                    Dp.equals(current, levels.focusedElevation) -> FocusInteraction.Focus()
                    else -> null
                }
                this.param.animateElevation(Dp(lambda), from, instant)
            }
            return
        }
        val specState = animationSpec as MutableState<Interaction?>
        if (boolean == false) {
            this.param.snapTo(Dp(lambda))
        } else {
            val spec = specState.value
            this.param.animateElevation(Dp(lambda), spec, instant)
        }
        // Stored after both snapping and animating, so the next kind 1 call starts from it.
        specState.value = instant
    }
}
