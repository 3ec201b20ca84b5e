// Stand-in for Compose UI's key input modifiers (not served for Android here): the handler goes
// into a semantics element; the host hands key events to the focused node and its ancestors.
package androidx.compose.ui.input.key

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics

/**
 * The handler receives the platform KeyEvent rather than Compose UI's wrapper, and it is stored as
 * a semantics entry instead of a key input node.
 */
fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): Modifier = semantics(SemanticsKeys.ON_KEY to onKeyEvent)

/** The stand-in has no separate preview pass: a preview handler sees the event as the node's own. */
fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean): Modifier =
    semantics(SemanticsKeys.ON_KEY to onPreviewKeyEvent)
