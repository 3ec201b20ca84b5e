// Stands in for the merged collector of Material 3's elevation effects (an R8-merged flow
// collector, missing from the slice): it keeps the interactions that are still active in a list,
// adding each start and removing it at its end. Kind 0 follows hover, focus and press (buttons);
// kind 1 also drags (cards and chips).
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

class Collector(private val interactions: MutableList<Interaction>, private val kind: Int) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is HoverInteraction.Enter -> interactions.add(value)
            is HoverInteraction.Exit -> interactions.remove(value.enter)
            is FocusInteraction.Focus -> interactions.add(value)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
            is DragInteraction.Start -> if (kind == 1) interactions.add(value)
            is DragInteraction.Stop -> if (kind == 1) interactions.remove(value.start)
            is DragInteraction.Cancel -> if (kind == 1) interactions.remove(value.start)
        }
    }
}
