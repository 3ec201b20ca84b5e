// Stand-in for Material 3's Scaffold (not served for Android here): a node around the top bar, the
// content (given no insets) and the bottom bar, composed in that order.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

fun Scaffold(
    modifier: Modifier?, topBar: ((Composer, Int) -> Any?)?, bottomBar: ((Composer, Int) -> Any?)?,
    snackbarHost: ((Composer, Int) -> Any?)?, floatingActionButton: ((Composer, Int) -> Any?)?, floatingActionButtonPosition: Int,
    containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: (PaddingValues, Composer, Int) -> Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    Layout({ c, _ ->
        topBar?.invoke(c, 0)
        // The padding is always zero, unlike Compose, and the snackbar host and floating action
        // button are never composed.
        content(PaddingValues(0f), c, 0)
        bottomBar?.invoke(c, 0)
    }, modifier ?: Modifier, { "Scaffold" }, composer, 0)
}
