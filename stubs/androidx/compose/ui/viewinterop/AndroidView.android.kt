// Stand-in for Compose UI's AndroidView (not served for Android here): a node that creates its
// view once with the factory, keeps it on the node and runs the update block on every pass.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics

fun <T : View> AndroidView(
    factory: (Context) -> T, modifier: Modifier?, update: ((T) -> Unit)?, composer: Composer, changed: Int, defaults: Int,
) {
    val context = composer.consume(LocalContext) as Context
    var view = composer.rememberedValue()
    if (view === Composer.Empty) {
        view = factory(context)
        composer.updateRememberedValue(view)
    }
    @Suppress("UNCHECKED_CAST")
    update?.invoke(view as T)
    Layout(null, (modifier ?: Modifier).semantics("View" to view), { "AndroidView" }, composer, 0)
}
