// Stand-in for Material 3's Text (not served for Android here): a node that carries its text.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.SemanticsKeys
import androidx.compose.ui.semantics.semantics

fun Text(text: String, modifier: Modifier, composer: Composer, changed: Int) {
    Layout(null, modifier.semantics(SemanticsKeys.TEXT to text), { "Text" }, composer, changed)
}
