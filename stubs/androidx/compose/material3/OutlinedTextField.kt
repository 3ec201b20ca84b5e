// Stand-in for Material 3's OutlinedTextField (not served for Android here): a node that carries its
// value as text, takes typed text through onValueChange and gets the focus when clicked; the label
// (and the placeholder while the value is empty) and the supporting text are its children. Bit 3 of
// defaults means the default enabled (true).
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

fun OutlinedTextField(
    value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?,
    leadingIcon: ((Composer, Int) -> Any?)?, trailingIcon: ((Composer, Int) -> Any?)?, prefix: ((Composer, Int) -> Any?)?,
    suffix: ((Composer, Int) -> Any?)?, supportingText: ((Composer, Int) -> Any?)?, isError: Boolean, visualTransformation: Any?,
    keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
    interactionSource: MutableInteractionSource?, shape: Shape?, colors: Any?, composer: Composer, changed: Int, changed1: Int,
    changed2: Int, defaults: Int,
) {
    // Prefix, suffix and the visual transformation are dropped, so the node shows the raw value,
    // unlike Compose.
    textFieldNode("OutlinedTextField", value, onValueChange, modifier, defaults and 8 != 0 || enabled, readOnly, label, placeholder, leadingIcon,
        trailingIcon, supportingText, composer)
}
