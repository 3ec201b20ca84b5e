// Stand-in for Material 3's AlertDialog (not served for Android here): a dialog node (BACK reaches
// its dismiss request) holding the icon, title and text slots, then a row with the dismiss and
// confirm buttons. Shape, colours and elevation are kept only as given.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

fun AlertDialog(
    onDismissRequest: () -> Unit, confirmButton: (Composer, Int) -> Any?, modifier: Modifier?, dismissButton: ((Composer, Int) -> Any?)?,
    icon: ((Composer, Int) -> Any?)?, title: ((Composer, Int) -> Any?)?, text: ((Composer, Int) -> Any?)?, shape: Shape?,
    containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, tonalElevation: Float,
    properties: DialogProperties?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // The modifier, shape, colours and elevation go unused, where Compose applies them to the
    // dialog's surface.
    Dialog(onDismissRequest, properties, { c, _ ->
        slot(icon, 0, c)
        slot(title, 1, c)
        slot(text, 2, c)
        Layout({ row, _ ->
            slot(dismissButton, 3, row)
            slot(confirmButton, 4, row)
        }, Modifier, { "Row" }, c, 0)
    }, composer, 0, 0)
}

/** One optional slot in a group of its own, so a slot that comes or goes keeps the others in place. */
private fun slot(content: ((Composer, Int) -> Any?)?, key: Int, composer: Composer) {
    composer.startReplaceGroup(key)
    content?.invoke(composer, 0)
    composer.endReplaceGroup()
}
