// Stands in for the state pair that ForwardingCollector's kind 0 reads (its library is not
// identified): a current value and another state, both handed to the check kept beside them.
package unnamed

import androidx.compose.runtime.State

interface PairedState {
    fun current(): Any?

    val other: State<*>
}
