// Stand-in for animation-core's Transition (not served for Android here): the target and current
// states, the start time of a running animation (UnspecifiedTime, Long.MIN_VALUE, when none
// runs), whether its children need updating, its animations and child transitions, and its total
// duration: the longest of its animations' and its children's.
package androidx.compose.animation.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Transition<S>(initialState: S) {
    var targetState: S by mutableStateOf(initialState)
    var currentState: S by mutableStateOf(initialState)
    var startTimeNanos: Long by mutableLongStateOf(Long.MIN_VALUE)
    var updateChildrenNeeded: Boolean by mutableStateOf(false)
    val animations: MutableList<Animation<*, *>> = mutableListOf()
    val transitions: MutableList<Transition<*>> = mutableListOf()

    fun calculateTotalDurationNanos(): Long {
        var maxDurationNanos = 0L
        animations.forEach { maxDurationNanos = maxOf(maxDurationNanos, it.durationNanos) }
        transitions.forEach { maxDurationNanos = maxOf(maxDurationNanos, it.calculateTotalDurationNanos()) }
        return maxDurationNanos
    }
}
