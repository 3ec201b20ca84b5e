package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the size of [param] to [lambda], snapping when [boolean] is false and animating otherwise.
 * Kind 0 picks the starting spec from the current size and the [SizeLevels] in [animationSpec];
 * kind 1 starts from the spec kept in [animationSpec] and then stores [instant] there.
 */
@Suppress("UNCHECKED_CAST")
class SizeAnimation private constructor(
    private val kind: Int,
    private val param: AnimationHost,
    private val lambda: Float,
    private val boolean: Boolean,
    private val instant: AnimationSpecHolder?,
    private val animationSpec: Any
) {
    constructor(
        param: AnimationHost,
        lambda: Float,
        boolean: Boolean,
        levels: SizeLevels,
        instant: AnimationSpecHolder?
    ) : this(0, param, lambda, boolean, instant, levels)

    constructor(
        param: AnimationHost,
        lambda: Float,
        boolean: Boolean,
        instant: AnimationSpecHolder?,
        animationSpec: MutableState<AnimationSpecHolder?>
    ) : this(1, param, lambda, boolean, instant, animationSpec)

    suspend operator fun invoke(scope: CoroutineScope) {
        val dimension = this.param.size
        // At the target size nothing happens, and in kind 1 the stored spec is not replaced
        // either.
        if (AnimatedSize.equal(dimension.value, lambda) == true) {
            return
        }
        if (kind == 0) {
            val levels = animationSpec as SizeLevels
            if (boolean == false) {
                this.param.resize(AnimatedSize(lambda))
            } else {
                val current = this.param.size.value
                // The starting spec depends on which level the size sits at now; any other size
                // animates with no starting spec.
                val from: AnimationSpecHolder? = when {
                    AnimatedSize.equal(current, 0.0f) -> PressSpec(0L)
                    AnimatedSize.equal(current, levels.hovered) -> HoverSpec()
                    AnimatedSize.equal(current, 0.0f) -> FocusSpec()
                    else -> null
                }
                this.param.animate(lambda, from, instant)
            }
            return
        }
        val specState = animationSpec as MutableState<AnimationSpecHolder?>
        if (boolean == false) {
            this.param.resize(AnimatedSize(lambda))
        } else {
            val spec = specState.value
            this.param.animate(lambda, spec, instant)
        }
        // Stored after both snapping and animating, so the next kind 1 call starts from this spec.
        specState.value = instant
    }
}
