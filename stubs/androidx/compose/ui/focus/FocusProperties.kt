// Stand-in for Compose UI's focusProperties modifier (not served for Android here): the block fills
// the node's focus properties (whether it can take focus, where each arrow key sends focus), which
// go into the node's semantics for the host to read.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

interface FocusProperties {
    var canFocus: Boolean
    var up: FocusRequester?
    var down: FocusRequester?
    var left: FocusRequester?
    var right: FocusRequester?

    companion object {
        const val KEY = "FocusProperties"
    }
}

private class FocusPropertiesImpl : FocusProperties {
    override var canFocus = true
    override var up: FocusRequester? = null
    override var down: FocusRequester? = null
    override var left: FocusRequester? = null
    override var right: FocusRequester? = null
}

/**
 * Stored as semantics here, and unset directions stay null; Compose adds a node and defaults them
 * to FocusRequester.Default.
 */
fun Modifier.focusProperties(scope: FocusProperties.() -> Unit): Modifier =
    semantics(FocusProperties.KEY to FocusPropertiesImpl().apply(scope))
