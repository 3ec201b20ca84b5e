// Stands in for the shrinker's singleton semantics block of the popup's content layout: marks the
// node as a popup.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

object DefaultCallbacks {
    @JvmField val DEFAULT: SemanticsPropertyReceiver.() -> Unit = { popup() }
}
