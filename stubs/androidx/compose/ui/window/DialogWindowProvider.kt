// Stand-in for Compose UI's DialogWindowProvider (not served for Android here): the view that
// hosts a dialog's content and gives access to the dialog's window.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
