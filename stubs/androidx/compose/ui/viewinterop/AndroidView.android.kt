// Stand-in for Compose UI's AndroidView (not served for Android here): a node that creates its
// view once with the factory, keeps it on the node and runs the update block on every pass. The
// view joins the host view (LocalView), which lays it out over its whole area, and leaves it when
// the node leaves the composition.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics

fun <T : View> AndroidView(
    factory: (Context) -> T, modifier: Modifier?, update: ((T) -> Unit)?, composer: Composer, changed: Int, defaults: Int,
) {
    val context = composer.consume(LocalContext)
    var view = composer.rememberedValue()
    if (view === Composer.Empty) {
        view = factory(context)
        composer.updateRememberedValue(view)
    }
    val host = composer.consume(LocalView) as? ViewGroup
    val holder = composer.rememberedValue()
    if (holder === Composer.Empty && host != null) {
        // Joins the host as a MATCH_PARENT child; Compose's AndroidView measures it to the node's
        // constraints instead.
        composer.updateRememberedValue(HostedView(host, view as View))
    }
    // Update runs every pass; Compose reruns it only when the lambda or a state it read changes.
    @Suppress("UNCHECKED_CAST")
    update?.invoke(view as T)
    Layout(null, (modifier ?: Modifier).semantics("View" to view), { "AndroidView" }, composer, 0)
}

/** Keeps the view in the host while the node is in the composition. */
private class HostedView(private val host: ViewGroup, private val view: View) : RememberObserver {
    override fun onRemembered() {
        if (view.parent == null) host.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onForgotten() {
        host.removeView(view)
    }

    override fun onAbandoned() {}
}
