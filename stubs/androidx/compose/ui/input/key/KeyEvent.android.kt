// Stand-in for Compose UI's key event (not served for Android here): a value class over the
// platform key event (Java sees the platform event), and its type (0 unknown, 1 up, 2 down).
package androidx.compose.ui.input.key

/**
 * A plain class here; in Compose UI, KeyEvent is an inline value class.
 */
class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)

fun getType(nativeKeyEvent: android.view.KeyEvent): Int = when (nativeKeyEvent.action) {
    android.view.KeyEvent.ACTION_DOWN -> 2
    android.view.KeyEvent.ACTION_UP -> 1
    else -> 0
}
