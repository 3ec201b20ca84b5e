// Stands in for the pair of states that ForwardingCollector's kind 0 reads, which no library
// names: the current value of one and the other state, given together to the check it keeps.
package unnamed

import androidx.compose.runtime.State

interface PairedState {
    fun current(): Any?

    val other: State<*>
}
