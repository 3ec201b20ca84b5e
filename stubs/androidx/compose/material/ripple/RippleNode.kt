// Stand-in for material-ripple's RippleNode (not served for Android here): whether its size is
// known, the presses waiting for it, its state layer (made on the first hover, focus or drag) and
// what the layer is made from. Nothing is drawn, so a press is only noted.
package androidx.compose.material.ripple

import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

open class RippleNode(val bounded: Boolean, val rippleAlpha: () -> Any?) : Modifier.Node(), DrawModifierNode {
    var hasValidSize = false
    val pendingInteractions = MutableObjectList<PressInteraction>()
    var stateLayer: StateLayer? = null
    val handledPresses = mutableListOf<PressInteraction>()

    override fun draw(scope: ContentDrawScope) = scope.drawContent()

    open fun handlePressInteraction(interaction: PressInteraction) {
        // Only records the press, where Compose's node starts a ripple for it.
        handledPresses.add(interaction)
    }
}
