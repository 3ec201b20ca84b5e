// Stand-in for material-ripple's StateLayer (not served for Android here): the hover, focus and
// drag interactions still active, the one that the layer shows and the layer's animated alpha;
// and the ripple's default tween.
package androidx.compose.material.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.Interaction

class StateLayer {
    var bounded = false
    var rippleAlpha: (() -> Any?)? = null
    lateinit var animatedAlpha: Animatable<Float, AnimationVector1D>
    lateinit var interactions: MutableList<Interaction>
    var currentInteraction: Interaction? = null
}

val DefaultTweenSpec = TweenSpec<Float>(15, 0, LinearEasing)
