// Stands in for the host view's private API 24 helper that shows a Compose pointer icon as the
// view's platform pointer icon (the default arrow for any other icon).
package unnamed

import android.view.View
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import androidx.compose.ui.input.pointer.PointerIcon

object PointerIconApi24 {
    fun setPointerIcon(view: View, icon: PointerIcon?) {
        // AndroidPointerIcon gets the arrow here; Compose shows its wrapped icon.
        val type = (icon as? AndroidPointerIconType)?.type ?: android.view.PointerIcon.TYPE_DEFAULT
        val iconToSet = android.view.PointerIcon.getSystemIcon(view.context, type)
        if (view.pointerIcon != iconToSet) view.pointerIcon = iconToSet
    }
}
