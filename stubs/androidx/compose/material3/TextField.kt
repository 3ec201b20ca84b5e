// Stand-in for Material 3's TextField (not served for Android here): a node that carries its value
// as text, takes typed text through onValueChange and gets the focus when clicked; the label (and
// the placeholder while the value is empty) and the icons are its children. Bit 3 of defaults
// means the default enabled (true).
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle

fun TextField(
    value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?,
    leadingIcon: ((Composer, Int) -> Any?)?, trailingIcon: ((Composer, Int) -> Any?)?, prefix: ((Composer, Int) -> Any?)?,
    suffix: ((Composer, Int) -> Any?)?, supportingText: ((Composer, Int) -> Any?)?, isError: Boolean, visualTransformation: Any?,
    keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
    interactionSource: MutableInteractionSource?, shape: Shape?, colors: Any?, composer: Composer, changed: Int, changed1: Int,
    changed2: Int, defaults: Int,
) {
    // Prefix, suffix, visual transformation, keyboard options and line limits are dropped, unlike
    // Compose.
    textFieldNode("TextField", value, onValueChange, modifier, defaults and 8 != 0 || enabled, readOnly, label, placeholder, leadingIcon,
        trailingIcon, supportingText, composer)
}

/** The node of a text field of the given kind: its value, typed text (while enabled and editable), and its parts as children. */
internal fun textFieldNode(
    kind: String, value: String, onValueChange: (String) -> Any?, modifier: Modifier?, isEnabled: Boolean, readOnly: Boolean,
    label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?, leadingIcon: ((Composer, Int) -> Any?)?,
    trailingIcon: ((Composer, Int) -> Any?)?, supportingText: ((Composer, Int) -> Any?)?, composer: Composer,
) {
    // The click action is empty, where Compose's field takes the focus and opens the keyboard when
    // clicked.
    val semantics = (modifier ?: Modifier).semantics(
        SemanticsKeys.TEXT to value,
        SemanticsKeys.SET_TEXT to { typed: String -> if (isEnabled && !readOnly) onValueChange(typed) },
        SemanticsKeys.ON_CLICK to {},
        SemanticsKeys.DISABLED to !isEnabled,
    )
    Layout({ c, _ ->
        listOf(leadingIcon, label, if (value.isEmpty()) placeholder else null, trailingIcon, supportingText).forEachIndexed { slot, part ->
            c.startReplaceGroup(slot)
            part?.invoke(c, 0)
            c.endReplaceGroup()
        }
    }, semantics, { kind }, composer, 0)
}
