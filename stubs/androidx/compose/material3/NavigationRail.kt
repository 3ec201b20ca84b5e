// Stand-in for Material 3's NavigationRail (not served for Android here): a column node around its
// items; an item is a clickable node that carries its label and whether it is selected.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics

fun NavigationRail(
    modifier: Modifier?, containerColor: Long, contentColor: Long, header: ((ColumnScope, Composer, Int) -> Any?)?,
    windowInsets: Any?, content: (ColumnScope, Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    Layout({ c, _ ->
        header?.invoke(ColumnScopeInstance, c, 0)
        content(ColumnScopeInstance, c, 0)
    }, modifier ?: Modifier, { "NavigationRail" }, composer, 0)
}

fun NavigationRailItem(
    selected: Boolean, onClick: () -> Unit, icon: (Composer, Int) -> Any?, modifier: Modifier?, enabled: Boolean,
    label: ((Composer, Int) -> Any?)?, alwaysShowLabel: Boolean, colors: Any?, interactionSource: Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    val base = modifier ?: Modifier
    // enabled and alwaysShowLabel are ignored, where Compose would block a disabled item's clicks
    // and fade an unselected item's label.
    Layout({ c, _ ->
        icon(c, 0)
        label?.invoke(c, 0)
    }, base.semantics(SemanticsKeys.ON_CLICK to onClick, "Selected" to selected), { if (selected) "NavigationRailItem [selected]" else "NavigationRailItem" }, composer, 0)
}
