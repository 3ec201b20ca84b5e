// Stand-in for animation-core's Animatable (not served for Android here): a value held in snapshot
// state with its target. Nothing is interpolated: snapTo sets the value at once; animateTo sets
// the target at once and the value when the spec's time has passed (a tween's delay and
// duration; any other spec takes no time), and isRunning holds meanwhile.
package androidx.compose.animation.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>?,
    val visibilityThreshold: T? = null,
    val label: String = "Animatable"
) {
    var value: T by mutableStateOf(initialValue)
        private set
    var targetValue: T by mutableStateOf(initialValue)
        private set
    var isRunning: Boolean by mutableStateOf(false)
        private set

    /**
     * A running animateTo is not cancelled and still sets its own target when its delay ends,
     * whereas androidx's snapTo cancels it.
     */
    suspend fun snapTo(targetValue: T) {
        this.targetValue = targetValue
        value = targetValue
        isRunning = false
    }

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null) {
        this.targetValue = targetValue
        isRunning = true
        try {
            if (animationSpec is TweenSpec<T>) {
                delay((animationSpec.delay + animationSpec.durationMillis).toLong())
            }
            value = targetValue
        } finally {
            isRunning = false
        }
    }
}
