// Stand-in for Material 3's IconButton and OutlinedIconButton (not served for Android here): a node
// that carries the click handler and the disabled flag, with the icon content as its child. Bit 1
// of defaults means the default modifier, bit 2 the default enabled (true).
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics

class IconButtonColors(val containerColor: Long, val contentColor: Long, val disabledContainerColor: Long, val disabledContentColor: Long)

fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
    content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    buttonNode("IconButton", onClick, modifier, enabled, content, composer, defaults)
}

fun OutlinedIconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?, border: BorderStroke?,
    interactionSource: MutableInteractionSource?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    buttonNode("OutlinedIconButton", onClick, modifier, enabled, content, composer, defaults)
}

/** A clickable node named [kind] around [content]; Button shares it. */
internal fun buttonNode(kind: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, content: (Composer, Int) -> Any?, composer: Composer, defaults: Int) {
    val isEnabled = defaults and 4 != 0 || enabled
    val base = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    // Colours and interaction source are dropped, where Compose paints the colours and shows
    // ripples for the source's presses.
    Layout(content, base.semantics(SemanticsKeys.ON_CLICK to onClick, SemanticsKeys.DISABLED to !isEnabled), { kind }, composer, 0)
}
