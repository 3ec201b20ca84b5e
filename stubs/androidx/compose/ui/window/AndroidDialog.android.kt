// Stand-in for Compose UI's Dialog (not served for Android here): the dialog's content is a node in
// the same tree, and BACK reaches its dismiss request when it is dismissable.
package androidx.compose.ui.window

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

class DialogProperties(val dismissOnBackPress: Boolean, val dismissOnClickOutside: Boolean, val usePlatformDefaultWidth: Boolean)

fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int) {
    /**
     * dismissOnClickOutside and usePlatformDefaultWidth are ignored; Compose's dialog window
     * applies both.
     */
    BackHandler(properties?.dismissOnBackPress ?: true, onDismissRequest, composer, 0, 0)
    Layout(content, Modifier, { "Dialog" }, composer, 0)
}
