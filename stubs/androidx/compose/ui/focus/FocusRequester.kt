// Stand-in for Compose UI's FocusRequester (not served for Android here): the modifier puts the
// requester into its node's semantics, and the host moves focus to that node on request.
package androidx.compose.ui.focus

class FocusRequester {
    /** Set by the host for the node that carries this requester. */
    @JvmField var onRequest: (() -> Boolean)? = null

    fun requestFocus(): Boolean = onRequest?.invoke() ?: false

    companion object {
        const val KEY = "FocusRequester"
    }
}
