// Stand-in for Material 3's Icon (not served for Android here): a node that carries the icon's
// description. Its image is the project's own copy of ImageVector (StyleKey); drawing is a no-op.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics
import unnamed.StyleKey

fun Icon(imageVector: StyleKey, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    // A null description is still set here, where Compose then adds no description.
    Layout(null, (modifier ?: Modifier).semantics(SemanticsKeys.CONTENT_DESCRIPTION to contentDescription), { "Icon" }, composer, changed)
}
