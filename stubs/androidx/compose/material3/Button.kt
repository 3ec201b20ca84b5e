// Stand-in for Material 3's Button, OutlinedButton and TextButton (not served for Android here): a
// clickable node whose label runs in a row scope as its children. Defaults as for IconButton.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class ButtonColors(val containerColor: Long, val contentColor: Long, val disabledContainerColor: Long, val disabledContentColor: Long)

class ButtonElevation(val defaultElevation: Float, val pressedElevation: Float, val focusedElevation: Float, val hoveredElevation: Float, val disabledElevation: Float)

fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
    content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    /**
     * Shape, colours, elevation, border, padding and interaction source are dropped, and no Row
     * node is made. The label's nodes sit straight under the button, unlike Compose's Surface
     * around a Row.
     */
    buttonNode("Button", onClick, modifier, enabled, { c, _ -> content(RowScopeInstance, c, 0) }, composer, defaults)
}

fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
    content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    buttonNode("OutlinedButton", onClick, modifier, enabled, { c, _ -> content(RowScopeInstance, c, 0) }, composer, defaults)
}

fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
    content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    buttonNode("TextButton", onClick, modifier, enabled, { c, _ -> content(RowScopeInstance, c, 0) }, composer, defaults)
}
