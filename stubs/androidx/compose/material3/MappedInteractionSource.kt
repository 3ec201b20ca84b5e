// Stand-in for Material 3's MappedInteractionSource (not served for Android here): an interaction
// source whose presses are moved by delta (a packed Offset); the project's StateCollector (kind 3)
// maps them, keeping each original press with its moved one.
package androidx.compose.material3

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.StateCollector

class MappedInteractionSource(private val underlyingInteractionSource: InteractionSource, val delta: Long) : InteractionSource {
    val mappedPresses = mutableMapOf<PressInteraction.Press, PressInteraction.Press>()

    override val interactions: Flow<Interaction> = flow {
        underlyingInteractionSource.interactions.collect(StateCollector(3, this, this@MappedInteractionSource))
    }
}
