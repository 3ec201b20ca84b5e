// Stand-in for Compose UI's focusRequester modifier (not served for Android here).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Kept in semantics here; Compose adds a focus-requester node.
 */
fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = semantics(FocusRequester.KEY to focusRequester)
